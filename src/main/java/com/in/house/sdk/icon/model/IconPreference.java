/*
 * Keeps the last icon index in a private SharedPreferences file named after this class. read
 * builds a model holding only that index, save writes it, and reset sets it to "0".
 */
package com.in.house.sdk.icon.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.in.house.sdk.util.Log;

public class IconPreference {

    private SharedPreferences mPref;

    public IconPreference(Context context) {
        mPref = context.getSharedPreferences(IconPreference.class.getName(), Context.MODE_PRIVATE);
    }

    public IconModel read() {
        if (mPref == null) {
            Log.w("null shared preference");
            return null;
        }

        IconModel model = new IconModel();
        // A missing key yields "0", and every field except index stays null.
        model.index = mPref.getString(IconModel.INDEX_SAVE, "0");

        return model;
    }

    public void save(IconModel model) {
        if (mPref == null) {
            Log.w("null shared preference");
        } else {
            SharedPreferences.Editor ed = mPref.edit();
            ed.putString(IconModel.INDEX_SAVE, model.index);
            // commit is synchronous, so the index is stored before save returns.
            ed.commit();
        }
    }

    public void reset() {
        Log.w("reset preference");

        SharedPreferences.Editor ed = mPref.edit();
        ed.putString(IconModel.INDEX_SAVE, "0");
        ed.commit();
    }
}
