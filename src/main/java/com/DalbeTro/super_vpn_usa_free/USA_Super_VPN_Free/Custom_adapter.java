/*
 * Spinner adapter that shows one row per country, pairing flags[i] with countryNames[i] by index.
 * getCount comes from flags, so countryNames needs at least as many entries. Rows come from
 * country_flag_row and are recycled: a Holder kept in the view's tag saves repeated findViewById
 * calls.
 */
package com.DalbeTro.super_vpn_usa_free.USA_Super_VPN_Free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Custom_adapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	int flags[];
	String[] countryNames;

	public Custom_adapter(Context applicationContext, int[] flags,
			String[] countryNames) {
		context = applicationContext;
		this.flags = flags;
		this.countryNames = countryNames;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return flags.length;
	}

	@Override
	public Object getItem(int i) {
		// Item and id are not provided, and callers work from positions only.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View v = view;
		Holder holder = new Holder();
		// A row is inflated only when the spinner offers no recycled view. Otherwise the Holder
		// stored on the earlier inflation is reused.
		if (view == null) {
			v = inflater.inflate(R.layout.country_flag_row, null);
			holder.textView = (TextView) v.findViewById(R.id.textView);
			holder.img = (ImageView) v.findViewById(R.id.imageView);
			v.setTag(holder);

		} else {
			holder = (Holder) v.getTag();

		}
		holder.img.setImageResource(flags[i]);
		holder.textView.setText(countryNames[i]);

		return v;
	}

	public class Holder {
		ImageView img;
		TextView textView;
	}

}
