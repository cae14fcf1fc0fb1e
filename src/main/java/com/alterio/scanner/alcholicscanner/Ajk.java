/*
 * Inflates the ajk layout and wires its only button, b1, so that a tap finishes this activity; it
 * keeps no other state.
 */
package com.alterio.scanner.alcholicscanner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown after leaving the scanner; "Exit" closes it.
 */
public class Ajk extends Activity {
	Button b1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajk);

		b1 = findViewById(R.id.b1);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
