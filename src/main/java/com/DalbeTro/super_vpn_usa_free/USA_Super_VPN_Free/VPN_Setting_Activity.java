/*
 * Settings screen for choosing a country and showing a proxy IP and port. It reads the stored
 * index and fills a flag spinner, then sets the IP from ipaddresses[pos] and the port from the
 * stored "port" value. The radio group enables the spinner for manual proxy, and only then
 * attaches the listener that refreshes the IP and picks a random port. Save writes the spinner
 * position as "pos" and the port text, shows an interstitial and closes. ActivityVPN reads "pos"
 * back in its onResume.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class VPN_Setting_Activity extends Activity implements AdapterView.OnItemSelectedListener {
	int pos;
	private RadioGroup radiogroup;
	private RadioButton defaultproxy, manualproxy;
	private Spinner countryspinner;
	ImageView save;
	private EditText ipproxy, portproxy;
	String[] countryNames, ipaddress, port;
	Shared_Vpn_Preferences_Util sharedPref;
	InterstitialAd interstitial;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vpnsetting_activity);


		MobileAds.initialize(this, getString(R.string.app_id));


		initializeAds();

		// The helper keeps its state in static fields, so this instance only routes calls to the
		// static methods.
		sharedPref = new Shared_Vpn_Preferences_Util();
		initialized();
	}

	private void initializeAds() {
		mAdView = (AdView) findViewById(R.id.adView);


		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(VPN_Setting_Activity.this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getString(R.string.interstitial_key));

		// Create ad request for the interstitial ad
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Begin loading the interstitial ad
		interstitial.loadAd(adRequest1);
	}

	private void initialized() {
		sharedPref.init(VPN_Setting_Activity.this);
		pos = sharedPref.getInt("pos");

		countryNames = getResources().getStringArray(R.array.countries);
		// Flags are paired with R.array.countries by index, so this order must match that
		// resource's order.
		int[] flags = { R.drawable.canada, R.drawable.korea,
				R.drawable.sudi, R.drawable.america, R.drawable.australia,
				R.drawable.qatter, R.drawable.france, R.drawable.germany,
				R.drawable.russia };

		ipaddress = getResources().getStringArray(R.array.ipaddresses);
		port = getResources().getStringArray(R.array.port);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		defaultproxy = (RadioButton) findViewById(R.id.defaultproxy);
		manualproxy = (RadioButton) findViewById(R.id.manualproxy);
		countryspinner = (Spinner) findViewById(R.id.country_spinner);
		// This sets the initial spinner state from whichever radio button the layout has checked,
		// before any change listener exists.
		changeValue(radiogroup);
		save = (ImageView) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position is stored as the index that ActivityVPN later uses to look up the
				// country name.
				sharedPref.setInt("pos", countryspinner.getSelectedItemPosition());
				sharedPref.setPort("port", portproxy
						.getText().toString());

				interstitial.show();

				// When the ad is loaded, finish waits for its closed callback. Otherwise the
				// screen closes at once.
				if (interstitial.isLoaded()) {
					// Set the Listener to execute code when the ad is closed
					interstitial.setAdListener(new AdListener() {
						public void onAdClosed() {
							super.onAdClosed();
							finish();
						}
					});

				}else {
					finish();
				}
			}
		});
		ipproxy = (EditText) findViewById(R.id.proxyip);
		portproxy = (EditText) findViewById(R.id.proxyport);
		countryspinner.setAdapter(new Custom_adapter(getApplicationContext(),
				flags, countryNames));
		countryspinner.setSelection(pos);
		// ipaddresses is read with the country index, so it needs an entry for every country
		// position.
		ipproxy.setText(ipaddress[pos]);
		portproxy.setText(sharedPref.getPort("port"));

		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (radiogroup.getCheckedRadioButtonId() == R.id.defaultproxy) {
							ipproxy.setClickable(false);
							portproxy.setClickable(false);
							changeOption(false);
						} else {
							changeOption(true);
							// Until manual is chosen, no item listener is attached, so changing
							// the spinner does not update the fields.
							countryspinner.setOnItemSelectedListener(VPN_Setting_Activity.this);
						}
					}
				});
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Random random = new Random();
		// Any entry of the port array may be picked. Example: with four ports, nextInt(4) gives 0
		// to 3.
		portproxy.setText(port[random.nextInt(port.length)]);
		ipproxy.setText(ipaddress[position]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void changeOption(boolean value) {
		if (value) {
			countryspinner.setEnabled(true);
		} else {
			countryspinner.setEnabled(false);
		}
	}

	public void changeValue(RadioGroup id) {
		if (id.getCheckedRadioButtonId() == R.id.defaultproxy) {
			countryspinner.setEnabled(false);
		} else {
			countryspinner.setEnabled(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Leaving the screen resets the fields to the stored values, so edits that were not saved
		// are dropped.
		pos = sharedPref.getInt("pos");
		countryspinner.setSelection(pos);
		ipproxy.setText(ipaddress[pos]);
		portproxy.setText(sharedPref.getPort("port"));
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		interstitial.show();
		super.onBackPressed();
	}
}
