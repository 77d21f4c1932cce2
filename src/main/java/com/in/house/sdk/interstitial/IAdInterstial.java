/*
 * Contract for an interstitial ad that can be created, shown and queried for loading, and also run
 * as a Runnable.
 */
package com.in.house.sdk.interstitial;

public interface IAdInterstial extends Runnable {

	public void create();

	public void show();

	public boolean isLoaded();
}
