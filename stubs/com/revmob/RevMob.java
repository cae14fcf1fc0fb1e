// Stand-in for the RevMob ad SDK: ad services are not rebuilt here, so no ad is ever fetched.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.interstitial.RevMobFullscreen;

public class RevMob {
	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen();
	}
}
