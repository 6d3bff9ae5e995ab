/*
 * Static wrapper around the private preferences file "VPN_DATA", shared by both activities. init
 * must run before any getter, because the getters call mPref.edit() when the key is missing. The
 * getters store a default (0 for ints, "8080" for strings) the first time a key is read. The
 * setters return without writing when the key or the preferences object is null.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

public class Shared_Vpn_Preferences_Util {
	private static final String NAME = "VPN_DATA";
	private static SharedPreferences mPref;
	
	public static void init(Activity activity) {
		mPref = activity.getSharedPreferences(NAME,
				Activity.MODE_PRIVATE);
		
	}
	
	public static int getInt(String pos){
		// On a fresh install, getInt("pos") writes 0, commits it synchronously and returns 0.
		if(mPref==null||!mPref.contains(pos)){
			SharedPreferences.Editor editor=mPref.edit();
			editor.putInt(pos, 0);
			editor.commit();
		}
		return mPref.getInt(pos, 0);
	}
	
	public static String getPort(String port) {
		if (mPref == null || !mPref.contains(port)) {
			SharedPreferences.Editor edit = mPref.edit();
			edit.putString(port, "8080");
			edit.commit();
		}
		return mPref.getString(port, "8080");
	}

	public static void setInt(String pos, int selectedItemPosition) {
		Log.e("shared",""+selectedItemPosition);
		// The non-short-circuit | evaluates both checks. Either one being null skips the write.
		if(pos==null|mPref==null){ return;}
		SharedPreferences.Editor edit = mPref.edit();
		edit.putInt(pos, selectedItemPosition);
		edit.commit();
		
	}
	
	public static void setPort(String port,String s) {
		Log.e("shared",""+s);
		if(port==null|mPref==null){ return;}
		SharedPreferences.Editor edit = mPref.edit();
		edit.putString(port, s);
		edit.commit();
		
	}
	
		
}
