/*
 * Robolectric tests drive MainActivity against a shadowed MediaRecorder whose reported amplitude
 * and busy state are static fields, set before each activity is built. Time is advanced by idling
 * the main looper, so delayed callbacks fire at known points. The tests then check the toasts, the
 * started intents, the samples logged under the tag "Msg", and the activity's own lifecycle.
 * Because the statics outlive a single test, each test either sets them through start or clears
 * them itself.
 */
package com.alterio.scanner.alcholicscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The scanner screen; running this class starts the app: mvn -B test -Dtest=MainActivityTest */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Microphone.class)
public class MainActivityTest {

	/** The microphone's part: the amplitude the recorder reports, and whether another app holds it. */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		/**
		 * Static because Robolectric creates a separate shadow for each recorder the activity
		 * makes, so the tests cannot reach the instance directly.
		 */
		static int amplitude;
		/**
		 * While true, start throws as if another app held the microphone; the one test that sets
		 * it clears it right after setup.
		 */
		static boolean busy;

		@Implementation
		protected void start() {
			if (busy) {
				throw new IllegalStateException("microphone busy");
			}
			super.start();
		}

		@Implementation
		protected int getMaxAmplitude() {
			// Reading from a recorder that is not recording fails loudly instead of returning a
			// value, so any read after a failed start or a release would break the test.
			if (getState() != STATE_RECORDING) {
				throw new IllegalStateException("not recording");
			}
			return amplitude;
		}
	}

	private ActivityController<MainActivity> controller;

	private MainActivity start(int amplitude) {
		Microphone.amplitude = amplitude;
		// setup runs create, start and resume. The controller is kept so that a test can drive
		// pause, stop and destroy later.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static void waitMs(long ms) {
		// idleFor moves the main looper's clock forward and runs every task posted within that
		// span, in order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void startShowsScannerWithPoliceAnimation() {
		MainActivity activity = start(0);
		TextView police = activity.findViewById(R.id.policescreen);
		assertTrue(police.getBackground() instanceof AnimationDrawable);
		assertEquals("Sound sensor initiated.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scanButtonPlaysToneAndFades() {
		List<DataSource> played = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		MainActivity activity = start(0);
		activity.findViewById(R.id.aa).performClick();
		assertEquals(1, played.size());
		assertNotNull(activity.findViewById(R.id.aa).getAnimation());
	}

	@Test
	public void blowAtLevelNineOpensResult() {
		MainActivity activity = start(30000);
		// After 250 ms the blow prompt is up and the animation is running, but nothing has been
		// launched yet; A appears only after a further 3000 ms.
		waitMs(250);
		assertEquals("Blow Now!", ShadowToast.getTextOfLatestToast());
		TextView police = activity.findViewById(R.id.policescreen);
		assertTrue(((AnimationDrawable) police.getBackground()).isRunning());
		assertNull(shadowOf(activity).getNextStartedActivity());
		waitMs(3000);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(A.class.getName(), next.getComponent().getClassName());

		// Leaving for A ends the scanner alone: the process lives on and sampling stops.
		controller.pause().stop();
		// Pausing and stopping alone leave the activity finishing, so it ended itself once A was
		// started.
		assertTrue(activity.isFinishing());
		controller.destroy();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// Counts the samples logged so far, then waits two 3500 ms periods; an unchanged count
		// shows that sampling stopped with the activity.
		int samples = ShadowLog.getLogsForTag("Msg").size();
		waitMs(3500 * 2);
		assertEquals(samples, ShadowLog.getLogsForTag("Msg").size());
	}

	@Test
	public void blowAtLevelFiveOpensNothing() {
		MainActivity activity = start(16384);
		// The test waits 250 ms plus three 3500 ms periods at amplitude 16384, and still no
		// activity is started.
		waitMs(250 + 3500 * 3);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void busyMicrophoneReadsAsSilence() {
		Microphone.busy = true;
		MainActivity activity = start(30000);
		Microphone.busy = false;
		// No "Sound sensor initiated." toast appears when the recorder fails to start.
		assertNull(ShadowToast.getTextOfLatestToast());
		waitMs(250 + 3500 + 3000);
		// Although the shadow would report 30000, the first logged sample is "0", so the failed
		// recorder reads as silence and no result opens.
		assertEquals("0", ShadowLog.getLogsForTag("Msg").get(0).msg);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backOpensAjkWithFlagZero() {
		MainActivity activity = start(0);
		activity.onBackPressed();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Ajk.class.getName(), next.getComponent().getClassName());
		// The default of -1 tells a missing extra apart from a real 0.
		assertEquals(0, next.getIntExtra("flag", -1));
	}

	@Test
	public void updateTextViewSetsText() {
		MainActivity activity = start(0);
		activity.updateTextView(R.id.status, "ready");
		assertEquals("ready", ((TextView) activity.findViewById(R.id.status)).getText().toString());
	}
}
