// Stand-in for the RevMob ad SDK's listener: its callbacks do nothing unless overridden.
package com.revmob;

public abstract class RevMobAdsListener {
	public void onRevMobSessionIsStarted() {
	}

	public void onRevMobAdReceived() {
	}
}
