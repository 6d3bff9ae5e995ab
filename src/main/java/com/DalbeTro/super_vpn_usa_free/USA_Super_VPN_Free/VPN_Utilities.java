/*
 * Static helpers for the network check: one reports whether a connected active network exists, and
 * the other shows a dialog whose OK button closes the calling activity.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VPN_Utilities {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null network info means there is no active network, so it counts as unavailable. A
		// network that exists but is not yet connected also gives false.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void showConnectivityErrorDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("No Internet Connection")
				.setMessage("There is no internet connection. Please check your network and try again.")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Tapping OK ends the calling activity instead of only closing the dialog.
						// noNetworkShowsConnectivityDialog checks this.
						activity.finish();
					}
				}).show();
	}
}
