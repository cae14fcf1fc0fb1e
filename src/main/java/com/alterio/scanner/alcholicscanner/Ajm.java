/*
 * Inflates the ajm layout and wires button b1 to open MainActivity and then close this screen.
 */
package com.alterio.scanner.alcholicscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shown after a result; "Scan again" goes back to the scanner.
 */
public class Ajm extends Activity {
	Button b1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ajm);

		b1 = findViewById(R.id.b1);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				// Finishing after the start keeps this screen off the back stack, so pressing back
				// from the new scanner does not return here.
				finish();
			}
		});
	}
}
