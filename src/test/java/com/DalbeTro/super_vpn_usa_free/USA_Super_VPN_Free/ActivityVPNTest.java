/*
 * Robolectric tests for the main VPN screen, started from the launcher intent that the manifest
 * names. The helpers launch the app and force the outcome of the "enable VPN" tap by replacing the
 * activity's random field with one that returns a fixed offset from the bound. They also pick a
 * site and capture the intent that Start fires. The tests cover the starting button states, the
 * no-network dialog, the success and error outcomes of enabling, and the hand-off of the chosen
 * site through VPN_Web_View to an outside browser.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ActivityVPNTest {

	/** Starts the app as Android does: the launcher activity that the manifest names. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher class is looked up at run time rather than named, so the tests follow
		// whichever activity the manifest marks as launcher. launcherStartsMainScreen then checks
		// that it is ActivityVPN.
		Class<Activity> main = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(main, intent).setup();
	}

	/** Taps "enable VPN" with the outcome picked at fromEnd places before the end of the messages, and waits the 3 s. */
	static void enableVpn(Activity activity, final int fromEnd) throws Exception {
		// Reflection reaches the field named random declared on ActivityVPN, and setAccessible
		// allows the write whatever its access modifier. Renaming that field breaks every test
		// that uses this helper.
		Field random = ActivityVPN.class.getDeclaredField("random");
		random.setAccessible(true);
		random.set(activity, new Random() {
			@Override
			public int nextInt(int bound) {
				// For a bound of N, this returns N - fromEnd. The tests use 2 for "VPN Connected",
				// 3 for "Internet Connection Error" and 1 for "Check Proxy Setting".
				return bound - fromEnd;
			}
		});
		View progress = activity.findViewById(R.id.progressbar);
		activity.findViewById(R.id.vpnenable).performClick();
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Advancing the main looper by 3000 ms runs the delayed work that hides the progress bar.
		// The assertions before and after check that it is visible and then invisible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.INVISIBLE, progress.getVisibility());
	}

	/** Picks a site after "VPN Connected", taps Start and answers the intent it starts. */
	static Intent startSite(Activity activity, int site) {
		((Spinner) activity.findViewById(R.id.sitespinner)).setSelection(site);
		activity.findViewById(R.id.start).performClick();
		// This returns null if the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherStartsMainScreen() throws Exception {
		Activity activity = launch().get();
		assertTrue(activity instanceof ActivityVPN);
		assertFalse(activity.findViewById(R.id.start).isEnabled());
		assertFalse(((Spinner) activity.findViewById(R.id.sitespinner)).isEnabled());
		assertTrue(activity.findViewById(R.id.vpnenable).isEnabled());
	}

	@Test
	public void noNetworkShowsConnectivityDialog() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Clearing the shadow ConnectivityManager's active network before launch makes
		// isNetworkAvailable return false during startup.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity activity = launch().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets queued main-thread work run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void enableVpnConnects() throws Exception {
		Activity activity = launch().get();
		enableVpn(activity, 2);
		assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());
		assertEquals("VPN Enabled", ((TextView) activity.findViewById(R.id.indication)).getText().toString());
		assertFalse(activity.findViewById(R.id.vpnenable).isEnabled());
		Spinner sites = (Spinner) activity.findViewById(R.id.sitespinner);
		assertTrue(sites.isEnabled());
		// The spinner should hold exactly one entry per string in the websites array.
		assertEquals(activity.getResources().getStringArray(R.array.websites).length, sites.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.start).isEnabled());
	}

	@Test
	public void enableVpnReportsErrorsWithoutConnecting() throws Exception {
		// Each error offset gets a fresh launch, so nothing from the first activity carries into
		// the second.
		for (int fromEnd : new int[] { 3, 1 }) {
			Activity activity = launch().get();
			enableVpn(activity, fromEnd);
			assertEquals(fromEnd == 3 ? "Internet Connection Error" : "Check Proxy Setting", ShadowToast.getTextOfLatestToast());
			assertEquals("VPN Disabled", ((TextView) activity.findViewById(R.id.indication)).getText().toString());
			assertFalse(activity.findViewById(R.id.start).isEnabled());
		}
	}

	@Test
	public void startOpensSavedCountrySiteInBrowser() throws Exception {
		Activity activity = launch().get();
		enableVpn(activity, 2);
		Intent site = startSite(activity, 2);
		// With no settings changed, the expected URL comes from the canada array at the same index
		// as the chosen site.
		String url = activity.getResources().getStringArray(R.array.canada)[2];
		assertEquals(VPN_Web_View.class.getName(), site.getComponent().getClassName());
		assertEquals(url, site.getStringExtra("website"));

		// The captured intent is replayed into VPN_Web_View, which is expected to pass the URL on
		// as an ACTION_VIEW intent and then finish.
		Activity webView = Robolectric.buildActivity(VPN_Web_View.class, site).setup().get();
		Intent browser = shadowOf(webView).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(url, browser.getDataString());
		assertTrue(webView.isFinishing());
	}

	@Test
	public void webViewWithoutSiteOnlyFinishes() {
		// Without a website extra, VPN_Web_View is expected to start nothing and only finish.
		Activity webView = Robolectric.buildActivity(VPN_Web_View.class).setup().get();
		assertNull(shadowOf(webView).getNextStartedActivity());
		assertTrue(webView.isFinishing());
	}
}
