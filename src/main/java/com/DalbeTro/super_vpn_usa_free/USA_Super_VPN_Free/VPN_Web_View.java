/*
 * Full-screen, title-less screen that reads the "website" extra and passes it as a URI to whatever
 * app handles ACTION_VIEW. It then finishes at once. The WebView is looked up and JavaScript is
 * enabled on it, but no page is loaded into it.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class VPN_Web_View extends Activity {
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.vpnwebview_activity);

		try {
			// If there are no extras, bundle is null and the resulting exception is caught and
			// logged below. The same applies when no app accepts the intent.
			Bundle bundle = this.getIntent().getExtras();
			String s = bundle.getString("website");
			webview = (WebView) findViewById(R.id.vpnwebview);
			webview.getSettings().setJavaScriptEnabled(true);
			Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(s));
			startActivity(intent);
		} catch (Exception e) {
			Log.d("Exception : ", e.toString());
		}
		// This sits outside the try, so the screen closes whether or not the launch succeeded.
		finish();
	}
}
