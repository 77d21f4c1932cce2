/*
 * Contract with one call that takes a state string and one with no arguments.
 */
package com.in.house.sdk.backpress;

public interface MyBroadCastInterface {	
	public void mLaunch(String state);
	public void mDestroy();
}
