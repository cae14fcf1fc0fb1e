package com.alterio.scanner.alcholicscanner;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into /dev/null so that its loudness can be read.
 */
public class SoundMeter {
	private MediaRecorder mRecorder = null;

	public void start() {
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile("/dev/null");
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IOException | IllegalStateException e) {
			// A recorder that did not start is let go, so that it reads as silence.
			stop();
			throw new IllegalStateException(e);
		}
	}

	public void stop() {
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	/** The maximum amplitude (0..32767) since the last call, 0 without a recorder. */
	public double getTheAmplitude() {
		if (mRecorder != null) {
			return mRecorder.getMaxAmplitude();
		}
		return 0;
	}
}
