/*
 * Holds process-wide static state, the key names used for stored settings, and helpers that read
 * and write booleans and ints in the default SharedPreferences. The writers call commit, which
 * saves synchronously before returning. The readers fall back to a fixed default when a key is
 * absent.
 */
package com.galraro.bassbooster.rone;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utility {
	/**
	 * Starts at 0; because it is static, it is shared by all code in the process and reset when
	 * the process restarts.
	 */
	public static int sAudioSessionId=0;
	/**
	 * Each key's string value equals its field name, so the stored preference names match the
	 * field names.
	 */
	public static String launchDisableKey="launchDisableKey"; 
	public static String sSuffelKey="sSuffelKey"; 
	public static String sSliderKeyZero="sSliderKeyZero"; 
	public static String sSliderKeyOne="sSliderKeyOne"; 
	public static String sSliderKeyTwo="sSliderKeyTwo";
	public static String sSliderKeyThree="sSliderKeyThree"; 
	public static String sSliderKeyFour="sSliderKeyFour"; 
	public static String sSliderKeyFive="sSliderKeyFive";
	public static String sSliderKeySix="sSliderKeySix"; 

	public static String sValuePresetKey="sValuePresetKey";

	public static String sCustomKey="sCustomKey";

	public static String sServiceKey="sServiceKey";

	public static void putBooleanInPreferences(boolean ischeck,String key,Context ctx){
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor= sharedPreferences.edit();
		editor.putBoolean(key, ischeck);
		// commit writes on the calling thread and returns only after the write finishes.
		editor.commit();
	}


	public static boolean getBooleanFromPreferences(String key,Context ctx){
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
		// An absent key reads as true, so a flag that was never stored counts as set. Use the
		// method below when absent must mean false.
		return sharedPreferences.getBoolean(key, true);
	}

	/**
	 * Same lookup as getBooleanFromPreferences, except that an absent key reads as false.
	 */
	public static boolean getBooleanFromPreferencesWithDefaultValueFalse(String key,Context ctx){
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
		return sharedPreferences.getBoolean(key, false);
	}
	
	public static int getIntFromPreferences(String key,Context ctx){
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
		// An absent key reads as 0.
		return sharedPreferences.getInt(key, 0);
	}
	public static void putIntInPreferences(int value,String key,Context ctx){
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor= sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

}
