/*
 * Callbacks the exit dialog uses to hand its more-apps and exit taps to the host activity.
 */
package com.zalmera.google.play.services;

public interface BackPressDialogInterface {
	public void onMoreClick();
	public void onExitClick();
}
