/*
 * Adapts an array of preset names to list rows: for each position, getView inflates
 * preset_name_layout and shows the name at that index.
 */
package com.galraro.bassbooster.rone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PresetArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] musicStyleName;

	public PresetArrayAdapter(Context context, String[] values) {
		super(context, R.layout.preset_name_layout , values);
		this.context = context;
		// Kept so getView can index names directly, so position must stay within the bounds of
		// values.
		this.musicStyleName = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		@SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.preset_name_layout, parent, false);

		TextView textView = rowView.findViewById(R.id.txt_preset_name);
		String presetName = musicStyleName[position];
		textView.setText(presetName);

		// The float overload takes scaled pixels, so this sets 25 sp.
		textView.setTextSize(25);
		return rowView;
	}
}
