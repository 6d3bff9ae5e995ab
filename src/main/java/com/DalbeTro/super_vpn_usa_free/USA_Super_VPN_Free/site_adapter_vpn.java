/*
 * Feeds a fixed array of site names into a list or spinner, one row per element, and shows each
 * name in the row layout's text view.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class site_adapter_vpn extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	String[] siteName;

	public site_adapter_vpn(Context applicationContext, String[] siteName) {
		context = applicationContext;
		this.siteName = siteName;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count is exactly the array length, so an empty array gives no rows.
		return siteName.length;
	}

	@Override
	public Object getItem(int i) {
		return siteName[i];
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an id matches a name only while the array stays
		// unchanged.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View v = view;
		// A recycled row is reused when one is passed in, and site_row is inflated only when none
		// is. The text is set on every call either way.
		if (view == null) {
			v = inflater.inflate(R.layout.site_row, null);
		}
		TextView name = (TextView) v.findViewById(R.id.textView);
		name.setText(siteName[i]);

		return v;
	}

}
