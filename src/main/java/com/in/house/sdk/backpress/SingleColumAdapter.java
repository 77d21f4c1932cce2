/*
 * Turns a list of FullScreenBackModel entries into list rows, each showing a remotely loaded icon
 * beside the app name and a short description, with a two-band divider at the bottom. The
 * constructor reads the bundled icon's intrinsic size once. getView then scales every downloaded
 * image to that size and shows the same icon while loading. Rows are built fresh on each call;
 * convertView is never reused.
 */
package com.in.house.sdk.backpress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.in.house.sdk.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SingleColumAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<FullScreenBackModel> listUrl;
	private int height;
	private int width;

	public SingleColumAdapter(Activity activity,
			ArrayList<FullScreenBackModel> listOfUrl) {
		this.activity = activity;
		this.listUrl = listOfUrl;

		// If the drawable cannot be read, height and width stay 0 and the exception is only
		// printed.
		try {
			Drawable icon = activity.getResources().getDrawable(R.drawable.icon);
			height = icon.getIntrinsicHeight();
			width = icon.getIntrinsicWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return listUrl.size();
	}

	/**
	 * Returns the position itself, not the model, so the entry has to be taken from the list
	 * passed to the constructor.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//set icon id according to position
		int app_icon_id = 20001 + position;

		RelativeLayout myReturnView = new RelativeLayout(activity);
		myReturnView.setBackgroundColor(Color.parseColor("#2486a2"));

		ImageView app_icon = new ImageView(activity);
		// Picasso loads asynchronously, so the placeholder shows until the image arrives, and the
		// result is resized to the bundled icon's width and height.
		Picasso.with(activity).load(listUrl.get(position).getUrl()).resize(width, height)
				.placeholder(R.drawable.icon).into(app_icon);
		app_icon.setId(app_icon_id);
		app_icon.setPadding(5, 5, 0, 5);
		myReturnView.addView(app_icon);
		myReturnView.invalidate();

		LinearLayout myLinearLayout = new LinearLayout(activity);
		myLinearLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams myRelativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placing the text column to the icon's right works only because the icon received its id
		// above.
		myRelativeParams.addRule(RelativeLayout.RIGHT_OF, app_icon_id);
		myLinearLayout.setLayoutParams(myRelativeParams);

		TextView app_name = new TextView(activity);
		app_name.setTextColor(Color.WHITE);
		app_name.setTextSize(18f);
		app_name.setPadding(15, 5, 0, 0);
		app_name.setMaxLines(1);
		app_name.setText(listUrl.get(position).getApp_name());

		TextView short_desc = new TextView(activity);
		short_desc.setTextColor(Color.BLACK);
		short_desc.setTextSize(12f);
		short_desc.setPadding(15, 5, 0, 15);
		// The description is capped at four lines and the name at one, which keeps row heights
		// bounded.
		short_desc.setMaxLines(4);
		short_desc.setText(listUrl.get(position).getShort_desc());

		myLinearLayout.addView(app_name);
		myLinearLayout.addView(short_desc);
		myReturnView.addView(myLinearLayout);

		LinearLayout mLineSeprator = new LinearLayout(activity);
		mLineSeprator.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams mLineSepratorParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The divider is placed below the icon and is also aligned to the row's bottom edge.
		mLineSepratorParams.addRule(RelativeLayout.BELOW, app_icon_id);
		mLineSepratorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mLineSeprator.setLayoutParams(mLineSepratorParams);

		View mColorDividerLine = new View(activity);
		mColorDividerLine.setMinimumHeight(5);
		mColorDividerLine.setBackgroundColor(Color.parseColor("#35cae9"));

		mColorDividerLine.setBackgroundColor(Color.parseColor("#4dbede"));

		// Inside the vertical container, a band with a minimum height of 5 pixels sits above a
		// white band with a minimum height of 10 pixels.
		View mWhiteDividerLine = new View(activity);
		mWhiteDividerLine.setMinimumHeight(10);
		mWhiteDividerLine.setBackgroundColor(Color.WHITE);
		mLineSeprator.addView(mColorDividerLine);
		mLineSeprator.addView(mWhiteDividerLine);
		myReturnView.addView(mLineSeprator);
		myReturnView.invalidate();

		return myReturnView;
	}

	/**
	 * Sets a solid background colour on the given view.
	 */
	public void setShap(View view) {
		ShapeDrawable footerBackground = new ShapeDrawable();
		footerBackground.setShape(new RoundRectShape(new float[] { 10, 10, 10,
				10, 0, 0, 0, 0 }, null, null));
		view.setBackgroundColor(Color.parseColor("#38bfdc"));
	}
}
