/*
 * Keeps the last banner index in a private SharedPreferences file named after this class. read
 * builds a model that holds only that index, save writes a model's index, and reset sets it back
 * to "0".
 */
package com.in.house.sdk.banner.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.in.house.sdk.util.Log;

public class BannerPreference {

    private SharedPreferences mPref;

    public BannerPreference(Context context) {
        mPref = context.getSharedPreferences(BannerPreference.class.getName(), Context.MODE_PRIVATE);
    }

    public BannerModel read() {
        if (mPref == null) {
            Log.w("null shared preference");
            return null;
        }

        BannerModel model = new BannerModel();
        // Only index is restored and the other fields stay null; a missing key yields "0".
        model.index = mPref.getString(BannerModel.INDEX, "0");

        return model;
    }

    public void save(BannerModel model) {
        if (mPref == null) {
            Log.w("null shared preference");
        } else {
            SharedPreferences.Editor ed = mPref.edit();
            ed.putString(BannerModel.INDEX, model.index);
            // commit writes synchronously, so the value is stored before save returns.
            ed.commit();
        }
    }

    public void reset() {
        Log.w("reset preference");

        SharedPreferences.Editor ed = mPref.edit();
        ed.putString(BannerModel.INDEX, "0");
        ed.commit();
    }
}
