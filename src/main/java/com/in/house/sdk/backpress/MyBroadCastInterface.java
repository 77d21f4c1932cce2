package com.in.house.sdk.backpress;

public interface MyBroadCastInterface {	
	public void mLaunch(String packageName);
	public void mDestroy();
}
