/*
 * Works like MyAdMobBaseActivity, except that the interstitials from adMobAdd are created for
 * back-press use. They never show on load, reload after every close, and appear only when a
 * subclass calls showFullPage. The fullPage flag of the seven-argument adMobAdd turns showFullPage
 * into a no-op. adMobAddInterstitial instead makes an ad that shows itself when loaded while the
 * activity is not paused. Launcher activities get the exit dialog on back press.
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

public class MyAdMobUpdateBaseActivity extends Activity implements  BackPressDialogInterface{
	protected Banner myBanner;
	private boolean isLauncher = false;
	public boolean isPaused;
	private boolean rateDialog = false;
	private Interstitial interstitial;
	/**
	 * When true, showFullPage does nothing. Only the seven-argument adMobAdd can set it; the other
	 * two reset it to false.
	 */
	private boolean currentFullPage;
	MyBackIntertialLaunch mLaunch;
	private BackPressDialogBox backPressDialog;
	public void adMobAdd(int bannerAdUnitId, int bannerAdLayoutId,
			int interAdUnitId, boolean isLauncher, boolean interstitial)
	{
		this.isLauncher =isLauncher;
        myBanner = new Banner(this,bannerAdUnitId,bannerAdLayoutId); 
        if(interstitial){
        	// true means the ad does not show itself on load and is reloaded after each close, so
        	// it is shown only through showFullPage.
        	this.interstitial =new Interstitial(this,interAdUnitId, true);
        }
		this.rateDialog = false;
		if(rateDialog){
			ratedialogShow();
		}
		this.currentFullPage = false;
		
	}	
	
	public  void adMobAdd(int bannerAdUnitId,int bannerAdLayoutId,int interAdUnitId, boolean isLauncher, boolean interstitial,boolean rateDialog)
	{
		this.isLauncher =isLauncher;
        myBanner = new Banner(this,bannerAdUnitId,bannerAdLayoutId);
        
        
        if(interstitial){
        	this.interstitial =new Interstitial(this,interAdUnitId, true);
        }
		this.rateDialog = rateDialog;
		if(rateDialog){
			ratedialogShow();
		}
		
		this.currentFullPage = false;
		
	}	
	
	public void adMobAdd(int bannerAdUnitId, int bannerAdLayoutId,
			int interAdUnitId, boolean isLauncher,
			boolean interstitial,boolean rateDialog,boolean fullPage)
	{
		this.isLauncher =isLauncher;
        myBanner = new Banner(this,bannerAdUnitId,bannerAdLayoutId);
        
        
        if(interstitial){
        	this.interstitial =new Interstitial(this,interAdUnitId, true);
        }
        
		this.rateDialog = rateDialog;
		if(rateDialog){
			ratedialogShow();
		}
		
		// Example: fullPage true with interstitial true still loads the ad, but showFullPage never
		// shows it.
		this.currentFullPage = fullPage;
		
	}	
	
	
	public void adMobAddInterstitial(int interAdUnitId)
	{
		// Unlike adMobAdd, this passes false. The ad shows as soon as it loads while the activity
		// is not paused, and it is not reloaded after closing.
		interstitial =new Interstitial(this,interAdUnitId, false);
	}
	public void ratedialogShow(){		
		AlertDialog.Builder alertDialog= new AlertDialog.Builder(this);
		
		alertDialog.setTitle("Thank you Using this app.");		
		alertDialog.setMessage("We are constantly working to improve this app for.you\nPlease help us by giving your valuable feedback.\n\nHow about sharing your experience?");
		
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
		// Unlike MyAdMobBaseActivity, no display is retried here. An ad from adMobAdd waits for
		// showFullPage, and one from adMobAddInterstitial that loaded while the activity was
		// paused stays unshown.
		isPaused = false;
	}
	
	/**
	 * Nothing happens while the ad is still loading. showFullPageAdd ignores isPaused.
	 */
	public void showFullPage(){
		if(interstitial !=null && !currentFullPage){
			interstitial.showFullPageAdd();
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
		// Only launcher activities toggle the exit dialog; a back press while it is visible closes
		// it, and other screens finish as usual.
		if(backPressDialog != null && isLauncher){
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
		String mUriText = "market://search?q=pub:"+ "+ Example Apps";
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
