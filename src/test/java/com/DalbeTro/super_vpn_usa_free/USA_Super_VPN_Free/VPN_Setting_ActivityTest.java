/*
 * Robolectric tests for the settings screen, which is reached by clicking the main screen's
 * settings icon and replaying the captured intent. They check that default-proxy mode disables the
 * country spinner at position 0 with the first IP and port 8080. They check that manual mode shows
 * each chosen country's IP and offers ports from the port array. They also check that Save stores
 * the country and port, so both the main screen's site list and a newly opened settings screen
 * reflect them.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VPN_Setting_ActivityTest {

	/** Opens the settings screen from the main screen's settings icon. */
	static Activity openSettings(Activity main) {
		main.findViewById(R.id.setting).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(VPN_Setting_Activity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(VPN_Setting_Activity.class, intent).setup().get();
	}

	static void chooseCountry(Activity settings, int position) {
		((Spinner) settings.findViewById(R.id.country_spinner)).setSelection(position);
		// Idling after setSelection lets the spinner's selection callback run, and that callback
		// is what updates the IP and port fields.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void manualProxyShowsChosenCountry() throws Exception {
		Activity settings = openSettings(ActivityVPNTest.launch().get());
		Spinner countries = (Spinner) settings.findViewById(R.id.country_spinner);
		String[] ips = settings.getResources().getStringArray(R.array.ipaddresses);
		assertEquals(0, countries.getSelectedItemPosition());
		assertFalse(countries.isEnabled());
		assertEquals(ips[0], text(settings, R.id.proxyip));
		assertEquals("8080", text(settings, R.id.proxyport));

		settings.findViewById(R.id.manualproxy).performClick();
		assertTrue(countries.isEnabled());
		String[] ports = settings.getResources().getStringArray(R.array.port);
		Set<String> offered = new HashSet<String>();
		// The port shown after a pick varies, so the loop gathers ports over 60 picks and expects
		// the gathered set to equal the whole port array.
		for (int i = 0; i < 60; i++) {
			// i % 2 alternates the picks: i=0 selects 3 and i=1 selects 4. Each call is therefore
			// a real change of selection, which a spinner needs before it calls its listener.
			chooseCountry(settings, 3 + i % 2);
			assertEquals(ips[3 + i % 2], text(settings, R.id.proxyip));
			offered.add(text(settings, R.id.proxyport));
		}
		assertEquals(new HashSet<String>(Arrays.asList(ports)), offered);

		settings.findViewById(R.id.defaultproxy).performClick();
		assertFalse(countries.isEnabled());
	}

	@Test
	public void saveKeepsCountryAndPortForTheMainScreen() throws Exception {
		ActivityController<Activity> main = ActivityVPNTest.launch();
		Activity settings = openSettings(main.get());
		settings.findViewById(R.id.manualproxy).performClick();
		chooseCountry(settings, 3);
		((EditText) settings.findViewById(R.id.proxyport)).setText("9000");
		settings.findViewById(R.id.save).performClick();
		assertTrue(settings.isFinishing());

		// Pausing and resuming the main activity makes it apply the saved settings before the VPN
		// is enabled.
		main.pause().resume();
		ActivityVPNTest.enableVpn(main.get(), 2);
		// With country 3 saved, site 1 is expected to come from the usa array.
		String usa = settings.getResources().getStringArray(R.array.usa)[1];
		assertEquals(usa, ActivityVPNTest.startSite(main.get(), 1).getStringExtra("website"));

		// A fresh launch and settings screen show that the country and port were stored, not just
		// held by the old activity.
		settings = openSettings(ActivityVPNTest.launch().get());
		assertEquals(3, ((Spinner) settings.findViewById(R.id.country_spinner)).getSelectedItemPosition());
		assertEquals("9000", text(settings, R.id.proxyport));
	}
}
