/*
 * Keeps the last interstitial index in a private SharedPreferences file named after this class.
 * InterstialAdController reads it to send as the request id, then saves the index from a response
 * that passes validation. reset sets it back to "0".
 */
package com.in.house.sdk.interstitial.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.in.house.sdk.util.Log;

public class InterstitialPreference {

    private SharedPreferences mPref;

    public InterstitialPreference(Context context) {
        mPref = context.getSharedPreferences(InterstitialPreference.class.getName(), Context.MODE_PRIVATE);
    }

    public InterstitialModel read() {
        if (mPref == null) {
            Log.w("null shared preference");
            return null;
        }

        InterstitialModel model = new InterstitialModel();
        // Defaults to "0" when nothing has been saved yet, so the first request sends id "0".
        model.index = mPref.getString(InterstitialModel.INDEX, "0");

        return model;
    }

    public void save(InterstitialModel model) {
        if (mPref == null) {
            Log.w("null shared preference");
        } else {
            SharedPreferences.Editor ed = mPref.edit();
            ed.putString(InterstitialModel.INDEX, model.index);
            // commit is synchronous, so the index is stored before save returns.
            ed.commit();
        }
    }

    public void reset() {
        Log.w("reset preference");

        SharedPreferences.Editor ed = mPref.edit();
        ed.putString(InterstitialModel.INDEX, "0");
        ed.commit();
    }
}
