package com.renrerex.mobmatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupMenu;

import com.alterio.scanner.alcholicscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuryaActivityTest {

	@Test
	public void moreAppsReachesBestApps() {
		SuryaActivity activity = Robolectric.buildActivity(SuryaActivity.class).setup().get();
		activity.findViewById(R.id.b1).performClick();
		// This text matches the toast that MMBestApps.ShowRenreRex shows.
		assertEquals("RenreRex apps would open here.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuInflates() {
		SuryaActivity activity = Robolectric.buildActivity(SuryaActivity.class).setup().get();
		// A PopupMenu is built only to get a real Menu to pass to onCreateOptionsMenu, which must
		// return true.
		assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, activity.findViewById(R.id.b1)).getMenu()));
	}
}
