/*
 * Main screen of the app. onCreate checks connectivity, reads the saved country index from
 * preferences and loads that country's website list, then wires the buttons. Tapping the enable
 * image shows a progress bar for three seconds and then picks one of three messages at random.
 * Only the "VPN Connected" outcome fills and enables the site spinner and the start button. Start
 * sends the website string at the spinner's position to VPN_Web_View. onResume reloads the index
 * and list so a country saved in VPN_Setting_Activity applies on return, and the interstitial
 * field is replaced with a freshly loaded ad after each show.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class ActivityVPN extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	String[] siteName;
	/**
	 * Per-country website strings, read by the same position as siteName in the spinner. It stays
	 * null when no country name below matches.
	 */
	private String[] websitedata;
	private Spinner siteSpinner;
	private ImageView btn_vpnenable, btn_start;
	site_adapter_vpn customAdapter;
	private boolean networkCheck;
	private ProgressBar progressBar;
	private Random random;
	private TextView indicator;
	private AdView mAdView;
	/**
	 * Index into countryNames, stored under key "pos" by the settings screen; 0 when nothing has
	 * been saved yet.
	 */
	private int pos;
	private String[] countryNames;

	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vpn_activity);

		initializeAds();

		websitedata = null;
		networkCheck = false;
		// When this is false, initialized() never runs, so the view fields and listeners stay
		// unset.
		networkCheck = VPN_Utilities.isNetworkAvailable(this);
		if (networkCheck) {
			Shared_Vpn_Preferences_Util.init(ActivityVPN.this);
			pos = Shared_Vpn_Preferences_Util.getInt("pos");

			countryNames = getResources().getStringArray(
					R.array.countries);
			Log.e("country", "" + countryNames[1]);

			initialized();

		} else {
			VPN_Utilities.showConnectivityErrorDialog(ActivityVPN.this);
		}
	}

	private void initializeAds() {
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(ActivityVPN.this);
		interstitial.setAdUnitId(getString(R.string.interstitial_key));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
	}

	private void initialized() {

		siteName = getResources().getStringArray(R.array.websites);
		customAdapter = new site_adapter_vpn(ActivityVPN.this, siteName);

		Log.e("shared", "" + pos);

		// Matching is by exact, case-sensitive string, and the first equal name wins. Example: pos
		// 3 with countryNames[3] equal to "USA" selects R.array.usa.
		if (countryNames[pos].equals("Canada")) {
			websitedata = getResources().getStringArray(R.array.canada);
		} else if (countryNames[pos].equals("Korea")) {
			websitedata = getResources().getStringArray(R.array.korea);
		} else if (countryNames[pos].equals("USA")) {
			websitedata = getResources().getStringArray(R.array.usa);
		} else if (countryNames[pos].equals("Australia")) {
			websitedata = getResources().getStringArray(R.array.australia);
		} else if (countryNames[pos].equals("France")) {
			websitedata = getResources().getStringArray(R.array.france);
		} else if (countryNames[pos].equals("Germany")) {
			websitedata = getResources().getStringArray(R.array.germany);
		} else if (countryNames[pos].equals("Russia")) {
			websitedata = getResources().getStringArray(R.array.russia);
		} else if (countryNames[pos].equals("Suid Arabia")) {
			websitedata = getResources().getStringArray(R.array.sudi);
		} else if (countryNames[pos].equals("qatar")) {
			websitedata = getResources().getStringArray(R.array.qatar);
		}

		random = new Random();

		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		btn_vpnenable = (ImageView) findViewById(R.id.vpnenable);
		btn_start = (ImageView) findViewById(R.id.start);
		// Start and the spinner stay disabled until the random outcome in onClick is "VPN
		// Connected".
		btn_start.setEnabled(false);
		indicator = (TextView) findViewById(R.id.indication);
		siteSpinner = (Spinner) findViewById(R.id.sitespinner);
		siteSpinner.setEnabled(false);

		btn_vpnenable.setOnClickListener(this);
		btn_start.setOnClickListener(this);
		findViewById(R.id.setting).setOnClickListener(this);
		siteSpinner.setOnItemSelectedListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vpnenable:

			progressBar.setVisibility(View.VISIBLE);
			// The Runnable is posted to the main thread and runs 3000 ms later, so the UI is only
			// touched from that thread.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					progressBar.setVisibility(View.INVISIBLE);
					String[] vpnMessages = { "Internet Connection Error",
							"VPN Connected", "Check Proxy Setting" };
					// value is 0, 1 or 2, each with a one-in-three chance, and the branches below
					// compare on the chosen string.
					int value = random.nextInt(vpnMessages.length);
					if (vpnMessages[value].equals("Internet Connection Error")) {

						Toast.makeText(getApplicationContext(),
								vpnMessages[value], Toast.LENGTH_LONG).show();
					} else if (vpnMessages[value].equals("VPN Connected")) {

						interstitial.show();
						// The shown ad object is replaced by a new one that starts loading now, so
						// the next show() call has a fresh request behind it.
						interstitial = new InterstitialAd(ActivityVPN.this);
						interstitial.setAdUnitId(getString(R.string.interstitial_key));
						AdRequest adRequest1 = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest1);

						Toast.makeText(getApplicationContext(),
								vpnMessages[value], Toast.LENGTH_LONG).show();
						indicator.setText("VPN Enabled");

						btn_vpnenable.setEnabled(false);
						siteSpinner.setEnabled(true);
						// The adapter is attached only here, so the spinner lists no sites before
						// a "VPN Connected" outcome.
						siteSpinner.setAdapter(customAdapter);

						btn_start.setEnabled(true);

					} else if (vpnMessages[value].equals("Check Proxy Setting")) {

						interstitial.show();
						interstitial = new InterstitialAd(ActivityVPN.this);
						interstitial.setAdUnitId(getString(R.string.interstitial_key));
						AdRequest adRequest1 = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest1);

						Toast.makeText(getApplicationContext(),
								vpnMessages[value], Toast.LENGTH_LONG).show();
					}

				}
			}, 3000);

			break;
		case R.id.start:

			interstitial.show();

			// From here on, interstitial refers to the new ad just requested, and the isLoaded()
			// check below is made on that object.
			interstitial = new InterstitialAd(ActivityVPN.this);
			interstitial.setAdUnitId(getString(R.string.interstitial_key));
			AdRequest adRequest1 = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest1);

			if (interstitial.isLoaded()) {

				// In this branch, opening the site waits for the new ad's closed callback.
				interstitial.setAdListener(new AdListener() {
					public void onAdClosed() {
						super.onAdClosed();
						String s_site = websitedata[siteSpinner
								.getSelectedItemPosition()];
						Intent it = new Intent(ActivityVPN.this,
								VPN_Web_View.class);
						it.putExtra("website", s_site);
						startActivity(it);
					}
				});
				
			} else {
				// The spinner position picks the matching URL. Example: the third site selected
				// gives position 2, so websitedata[2] is sent as extra "website".
				String s_site = websitedata[siteSpinner.getSelectedItemPosition()];
				Intent it = new Intent(ActivityVPN.this, VPN_Web_View.class);
				it.putExtra("website", s_site);
				startActivity(it);
			}

			break;
		case R.id.setting:
			startActivity(new Intent(ActivityVPN.this, VPN_Setting_Activity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * This also runs right after onCreate, and again on each return from the settings screen, so
	 * the country chosen there is picked up.
	 */
	@Override protected void onResume() {
		super.onResume();
		Shared_Vpn_Preferences_Util.init(ActivityVPN.this);
		pos = Shared_Vpn_Preferences_Util.getInt("pos");
		
		countryNames = getResources().getStringArray(
				R.array.countries);		
		// The list is cleared first, so a name that matches no branch leaves it null rather than
		// holding the previous country's list.
		websitedata = null;
		if (countryNames[pos].equals("Canada")) {
			websitedata = getResources().getStringArray(R.array.canada);
		} else if (countryNames[pos].equals("Korea")) {
			websitedata = getResources().getStringArray(R.array.korea);
		} else if (countryNames[pos].equals("USA")) {
			websitedata = getResources().getStringArray(R.array.usa);
		} else if (countryNames[pos].equals("Australia")) {
			websitedata = getResources().getStringArray(R.array.australia);
		} else if (countryNames[pos].equals("France")) {
			websitedata = getResources().getStringArray(R.array.france);
		} else if (countryNames[pos].equals("Germany")) {
			websitedata = getResources().getStringArray(R.array.germany);
		} else if (countryNames[pos].equals("Russia")) {
			websitedata = getResources().getStringArray(R.array.russia);
		} else if (countryNames[pos].equals("Suid Arabia")) {
			websitedata = getResources().getStringArray(R.array.sudi);
		} else if (countryNames[pos].equals("Qatar")) {
			websitedata = getResources().getStringArray(R.array.qatar);
		}
	
	
	}
	
	@Override
	public void onBackPressed() {
		interstitial.show();
		super.onBackPressed();
	}
}
