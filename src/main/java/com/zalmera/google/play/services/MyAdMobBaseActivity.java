/*
 * onCreate builds mLaunch and the exit dialog, then adMobAdd sets up the banner and an
 * interstitial that shows itself once loaded. onPause and onResume keep isPaused current, which
 * the interstitial reads so it only shows in the foreground, and onResume retries a loaded ad.
 * When isLauncher is true, back press toggles the exit dialog instead of finishing. The dialog
 * reports its buttons back through onMoreClick and onExitClick.
 */
package com.zalmera.google.play.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.in.house.sdk.backpress.MyBackIntertialLaunch;
import com.in.house.sdk.backpress.Util;

/**
 * Base activity that sets up banner and interstitial ads and, for launcher
 * activities, shows an exit dialog on back press. Subclasses call one of the
 * adMobAdd methods from onCreate.
 */

public class MyAdMobBaseActivity extends Activity implements  BackPressDialogInterface{
	protected Banner myBanner;
	private boolean isLauncher = false;
	/**
	 * Read by Interstitial to suppress display while the activity is paused.
	 */
	public boolean isPaused;	
	private boolean rateDialog = false;
	private Interstitial interstitial;
    MyBackIntertialLaunch mLaunch;
    private BackPressDialogBox backPressDialog;

    /**
     * Behaves like the six-argument form with rateDialog false.
     */
    public  void adMobAdd(int bannerAdUnitId,int bannerAdLayoutId,int interAdUnitId, boolean isLauncher, boolean interstitial)
	{		
    	this.isLauncher =isLauncher;
        myBanner = new Banner(this,bannerAdUnitId,bannerAdLayoutId);	   
        if(interstitial){
        	// Back-press use off: the ad shows as soon as it loads, unless the activity is paused.
        	this.interstitial =new Interstitial(this, interAdUnitId, false);
        }
		this.rateDialog = false;
		if(rateDialog){
			ratedialogShow();
		}
	}	
	public  void adMobAdd(int bannerAdUnitId,int bannerAdLayoutId,int interAdUnitId, boolean isLauncher, boolean interstitial,boolean rateDialog)
	{		
		this.isLauncher =isLauncher;
        myBanner = new Banner(this,bannerAdUnitId,bannerAdLayoutId);
        if(interstitial){
        	this.interstitial =new Interstitial(this,interAdUnitId, false);
        }
		this.rateDialog = rateDialog;
		if(rateDialog){
			// The rating dialog is shown right away, so calling this from onCreate shows it on
			// every creation, including after a configuration change.
			ratedialogShow();
		}
	}
	public void adMobAddInterstitial(int interAdUnitId)
	{
		interstitial =new Interstitial(this,interAdUnitId, false);
	}
	/**
	 * call rate and review dialog
	 */
	public void ratedialogShow(){		
		AlertDialog.Builder alertDialog= new AlertDialog.Builder(this);
		
		alertDialog.setTitle("Thank you Using this app.");		
		alertDialog.setMessage("We are constantly working to improve this app for.you\nPlease help us by giving your valuable feedback.\n\nHow about sharing your experience?");
		
		// "Later" only dismisses. "Love it!" opens this app's store page and ignores a failed
		// launch.
		alertDialog.setPositiveButton("Later",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						 try{
						    dialog.dismiss();
						   }catch(Exception e){
							   
						   }
					}
		});				
		alertDialog.setNegativeButton("Love it!",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						Uri uri=Uri.parse("market://details?id="+getPackageName());
				    	Intent myAppLinkToMarket=new Intent(Intent.ACTION_VIEW,uri);
				    	 try{
				    		 startActivity(myAppLinkToMarket);
				    	    }catch(Exception e){
				    		
				    	    }
					}
		});
		alertDialog.show();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(myBanner != null)
		{
			myBanner.destroy();
		}
		// mLaunch and backPressDialog are created in onCreate, so they are set here.
		mLaunch.mDestroy();
		backPressDialog.dismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
        mLaunch=new MyBackIntertialLaunch(this);
        // Needs this activity to implement BackPressDialogInterface, which it does. Created here,
        // so onBackPressed finds a dialog on every activity.
        backPressDialog = new BackPressDialogBox(this);      
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if(myBanner != null)
		{
			myBanner.resume();
		}
		isPaused = false;
		if(interstitial !=null){
			// An ad that loaded while the activity was paused was held back, so it appears now.
			interstitial.displayInterstitial();
		}
	}
	
	@Override
	protected void onPause()
	{			      
		super.onPause();
		isPaused = true;
		if(myBanner != null)
		{
			myBanner.pause();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Only launcher activities get the exit dialog; other screens keep the default back
		// behaviour, which finishes the activity.
		if(backPressDialog != null && isLauncher){
			// Toggles: a back press while the dialog is visible closes it instead of leaving.
			if(backPressDialog.isShowing()){
				backPressDialog.dismiss();			}
			else{
				backPressDialog.show();
			}
		}
		else{
			super.onBackPressed();
		}
	}
	
	public void moreApps(String name)
	{
		String mUriText = "market://search?q=pub:"+name;
		Uri mUri = Uri.parse(mUriText);	
		Intent i = new Intent(Intent.ACTION_VIEW, mUri);
		startActivity(i);
	}
	
	@Override
	public void onMoreClick() {
		// Opens a store search for a fixed publisher, then closes the exit dialog.
		String mUriText = "market://search?q=pub: "+"Example Apps";
		Uri mUri = Uri.parse(mUriText);	
		Intent i = new Intent(Intent.ACTION_VIEW, mUri);
		startActivity(i);
		backPressDialog.dismiss();	
	}
	@Override
	public void onExitClick() {
		mLaunch.mLaunch(Util.FINISH_STATE);
		backPressDialog.dismiss();
	}
}
