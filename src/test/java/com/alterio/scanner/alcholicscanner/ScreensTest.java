/*
 * Robolectric tests build A, Ajm and Ajk on their own and check what each one opens or closes. The
 * started helper reads the intent that an activity fired.
 */
package com.alterio.scanner.alcholicscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result screen A and the screens that back opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String started(Activity activity) {
		// getNextStartedActivity consumes the recorded intent; if nothing was started, this throws
		// a NullPointerException and fails the test.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void resultOpensFullScreenWithAnAlcoholPicture() {
		A a = Robolectric.buildActivity(A.class).setup().get();
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Which picture A shows is not fixed, so the test accepts any of these six drawables.
		List<Integer> pictures = Arrays.asList(R.drawable.alcohol_0, R.drawable.alcohol_2,
				R.drawable.alcohol_5, R.drawable.alcohol_8, R.drawable.alcohol_10, R.drawable.alcohol_15);
		// getCreatedFromResId gives the resource the background drawable was loaded from.
		int shown = shadowOf(a.findViewById(R.id.ima).getBackground()).getCreatedFromResId();
		assertTrue(pictures.contains(shown));
	}

	@Test
	public void backOnResultOpensAjm() {
		A a = Robolectric.buildActivity(A.class).setup().get();
		a.onBackPressed();
		assertEquals(Ajm.class.getName(), started(a));
	}

	@Test
	public void scanAgainOpensScanner() {
		Ajm ajm = Robolectric.buildActivity(Ajm.class).setup().get();
		ajm.findViewById(R.id.b1).performClick();
		assertEquals(MainActivity.class.getName(), started(ajm));
		// Ajm must also finish itself after opening the scanner.
		assertTrue(ajm.isFinishing());
	}

	@Test
	public void exitFinishesAjk() {
		Ajk ajk = Robolectric.buildActivity(Ajk.class).setup().get();
		ajk.findViewById(R.id.b1).performClick();
		assertTrue(ajk.isFinishing());
	}
}
