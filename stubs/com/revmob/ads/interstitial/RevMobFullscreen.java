// Stand-in for the RevMob ad SDK's full-screen ad: it holds no ad.
package com.revmob.ads.interstitial;

public class RevMobFullscreen {
}
