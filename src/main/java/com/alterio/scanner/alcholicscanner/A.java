/*
 * Shows a full-screen, title-less picture screen and sends the user on to the Ajm screen when Back
 * is pressed. Each time the activity is created, its background is picked at random from six
 * photos. A RevMob listener asks for a fullscreen ad once the RevMob session reports that it has
 * started.
 */
package com.alterio.scanner.alcholicscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class A extends Activity {
	/**
	 * Static, so one generator serves every instance of this screen.
	 */
	private static final Random rgenerator = new Random();
	Button b1;
	ProgressBar pb;
	private RevMob revmob;
	private RevMobFullscreen fullscreen;
	RevMobAdsListener revmobListener = new RevMobAdsListener() {
		private boolean adIsLoaded;

		@Override
		public void onRevMobSessionIsStarted() {
			loadFullscreen();
		}

		@Override
		public void onRevMobAdReceived() {
			adIsLoaded = true;
		}
	};
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Six entries, so nextInt(6) yields an index from 0 to 5 and each photo is equally likely.
	 */
	private int[] mPhotoIds = {

	   R.drawable.alcohol_10, R.drawable.alcohol_15,
			   R.drawable.alcohol_2, R.drawable.alcohol_5,
			   R.drawable.alcohol_8 , R.drawable.alcohol_0


	};

	public void loadFullscreen() {
		fullscreen = revmob.createFullscreen(this,
				this.revmobListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.aj);

		final ImageView ima = findViewById(R.id.ima);

		// Show a randomly chosen photo as the background
		int photoId = mPhotoIds[rgenerator.nextInt(mPhotoIds.length)];
		ima.setBackgroundResource(photoId);
	}

	@Override
	public void onBackPressed() {
		// Starts Ajm first, then lets super.onBackPressed finish this screen so that Ajm takes its
		// place.
		Intent i = new Intent(getApplicationContext(), Ajm.class);
		startActivity(i);
		super.onBackPressed();
	}
}
