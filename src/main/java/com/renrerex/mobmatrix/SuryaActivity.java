/*
 * Shows the activity_main layout and calls MMBestApps.ShowRenreRex with this activity whenever the
 * b1 button is clicked. The helper is built once in onCreate and reused on every click, and the
 * options menu is filled from the main menu resource.
 */
package com.renrerex.mobmatrix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.alterio.scanner.alcholicscanner.R;

public class SuryaActivity extends Activity {

	Button b1;
	MMBestApps mm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mm = new MMBestApps(SuryaActivity.this);
		b1 = findViewById(R.id.b1);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mm.ShowRenreRex(SuryaActivity.this);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
