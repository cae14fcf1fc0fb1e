/*
 * Runs a mock alcohol test by starting a SoundMeter and sampling its amplitude as a level from 0
 * to 10. The first sample comes 250 ms after creation and the rest follow about every 3.5 seconds.
 * When the level is 4, 6, 7, 8 or 9, it starts the police-light frame animation and opens screen A
 * 3 seconds later. The scan button only plays a sound and fades itself. One Handler carries both
 * the sampling loop and the delayed launches, so onDestroy clears all of its callbacks before
 * stopping the sensor.
 */
package com.alterio.scanner.alcholicscanner;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.OutputStream;
import java.util.Random;

public class MainActivity extends Activity {
	AnimationDrawable animation;
	Animation animationScale;
	private TextView policeScreen;
	private ImageView imgs;
	private SoundMeter mSensor;

	private static final String TAG = "bluetooth1";
	private static String address = "00:06:66:49:54:31";
	private static String volumeVisual = "";
	private TextView status;
	private TextView volumeLevel;
	private PowerManager.WakeLock wl;

	private BluetoothAdapter btAdapter = null;
	private BluetoothSocket btSocket = null;
	private OutputStream outStream = null;
	private Handler handler;

	private static final Random rgenerator = new Random();
	/**
	 * Nine entries, so nextInt(9) gives an index from 0 to 8, and every entry is the same
	 * drawable.
	 */
	private int[] mPhotoIds = {

	R.drawable.alcohol_0, R.drawable.alcohol_0, R.drawable.alcohol_0, R.drawable.alcohol_0,
			R.drawable.alcohol_0, R.drawable.alcohol_0, R.drawable.alcohol_0,
			R.drawable.alcohol_0, R.drawable.alcohol_0,

	};
	/**
	 * Fades a view from full to 20% opacity, and one instance is shared by every click.
	 */
	private AlphaAnimation buttonclick = new AlphaAnimation(1F, 0.2F);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		final ImageView ima = findViewById(R.id.imageView2);
		final ImageButton scanButton = findViewById(R.id.aa);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");

		final TextView volumeLevel = findViewById(R.id.volumeLevel);
		final TextView status = findViewById(R.id.status);
		final TextView volumeBars = findViewById(R.id.volumeBars);
		policeScreen = findViewById(R.id.policescreen);
		imgs = findViewById(R.id.ims);
		policeScreen.setBackgroundResource(R.drawable.imagesa);
		// The cast holds only if imagesa is an animation-list drawable; any other kind throws
		// ClassCastException here.
		final AnimationDrawable policeAnimation = (AnimationDrawable) policeScreen
				.getBackground();

		btAdapter = BluetoothAdapter.getDefaultAdapter();
		scanButton.setOnClickListener(new View.OnClickListener() {

			private MediaPlayer mp;

			@Override
			public void onClick(View v) {
				// A new player is created on each click and released when it has played.
				mp = MediaPlayer.create(getApplicationContext(),
						R.raw.brainscan_ring_part);
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
				mp.start();
				// Gives click feedback by fading the button while the sound plays.
				v.startAnimation(buttonclick);
			}
		});

		mSensor = new SoundMeter();
		// If the meter cannot start, the IllegalStateException is logged and the screen still
		// opens, only without the toast.
		try {
			mSensor.start();
			Toast.makeText(getBaseContext(), "Sound sensor initiated.",
					Toast.LENGTH_SHORT).show();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Created on the main thread, so everything posted to it, both the sampling loop and the
		// delayed launches, runs on the UI thread.
		handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				Log.d("Amplify", "HERE");
				// Shown only once, because the repeat below re-posts the inner runnable and not
				// this outer one.
				Toast.makeText(getBaseContext(), "Blow Now!", Toast.LENGTH_LONG)
						.show();

				// This already runs on the UI thread, so runOnUiThread runs the inner runnable at
				// once.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Scale the amplitude (0..32768) to a 0..10 level
						double amp = 10 * mSensor.getTheAmplitude() / 32768;

						// The cast truncates toward zero, so an amplitude of 29000 gives
						// 10*29000/32768 ≈ 8.85 and prog becomes 8. Levels 0 to 3, 5 and 10 match
						// no block and only schedule the next sample.
						int prog = (int) amp;

						Log.e("Msg", prog + "");

						// At the top of the scale the lights start, and 3 seconds later screen A
						// opens and the lights stop.
						if (prog == 9) {
							policeAnimation.start();
							ImageView kk = findViewById(R.id.imageView1);

							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];
							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {
									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);

									policeAnimation.stop();
								}
							};

							// The 3000 ms delay lets the lights run before A opens, and it ends
							// before the next 3500 ms sample is due.
							handler.postDelayed(runnableforadd, 3000);

						}
						if (prog == 6) {
							policeAnimation.start();
							ImageView kk = findViewById(R.id.imageView1);

							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];

							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {

									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);

									policeAnimation.stop();
								}
							};
							handler.postDelayed(runnableforadd, 3000);
						}
						if (prog == 7) {

							policeAnimation.start();
							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {

									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);
								}
							};

							handler.postDelayed(runnableforadd, 3000);

							ImageView kk = findViewById(R.id.imageView1);

							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];
						}
						if (prog == 4) {

							policeAnimation.start();
							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {

									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);
								}
							};

							handler.postDelayed(runnableforadd, 3000);

							ImageView kk = findViewById(R.id.imageView1);

							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];
						}
						
						if (prog == 6) {

							policeAnimation.start();
							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {

									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);
								}
							};

							handler.postDelayed(runnableforadd, 3000);

							ImageView kk = findViewById(R.id.imageView1);

							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];
						}
						
						
						if (prog == 8) {

							policeAnimation.start();
							Runnable runnableforadd = new Runnable() {
								@Override
								public void run() {

									Intent i = new Intent(
											getApplicationContext(),
											A.class);
									startActivity(i);
								}
							};

							handler.postDelayed(runnableforadd, 3000);

							ImageView kk = findViewById(R.id.imageView1);

						
							int a = mPhotoIds[rgenerator
									.nextInt(mPhotoIds.length)];
						}

						// Sample the microphone again
						handler.postDelayed(this, 3500);
					}
				});
			}
		};
		// Starts the loop 250 ms after creation, and it then repeats every 3500 ms until onDestroy
		// clears the handler.
		handler.postDelayed(runnable, 250);
	}

	@Override
	protected void onStop() {
		// Finishing on stop means that opening A or leaving the app destroys this screen, so
		// onDestroy ends the sampling and a later visit starts a new test.
		this.finish();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Ends the sampling and frees the microphone; the screen that opened next lives on.
		handler.removeCallbacksAndMessages(null);
		mSensor.stop();

	}

	/**
	 * Shows "title - message" as a long toast and then closes this screen; for example, the title
	 * Bluetooth and the message off give "Bluetooth - off".
	 */
	private void errorExit(String title, String message) {
		Toast.makeText(getBaseContext(), title + " - " + message,
				Toast.LENGTH_LONG).show();
		finish();
	}

	/** CALLBACK THAT SETS THE TEXT IN A TEXTVIEW ELEMENT IN THE UI */
	public void updateTextView(final int text_id, final String toThis) {
		// text_id must name a TextView in the current layout, because findViewById returns null
		// otherwise and setText then throws NullPointerException.
		TextView textView = findViewById(text_id);
		textView.setText(toThis);
	}

	@Override
	public void onBackPressed() {
		// Opens Ajk with the int extra flag set to 0, then lets super.onBackPressed finish this
		// screen.
		Intent i = new Intent(getApplicationContext(), Ajk.class);
		Bundle extras = new Bundle();
		extras.putInt("flag", 0);
		i.putExtras(extras);
		startActivity(i);

		super.onBackPressed();
	}

}
