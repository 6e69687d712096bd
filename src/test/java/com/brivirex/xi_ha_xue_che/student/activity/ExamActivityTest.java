/*
 * Checks the theory-exam screen: its title, the toast its image shows instead of opening anything,
 * and that the back button finishes it.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {

	@Test
	public void theExamImageTellsTheExamIsNotReadyAndBackCloses() {
		// setupActivity takes the screen through create, start and resume with no extras.
		ExamActivity activity = Robolectric.setupActivity(ExamActivity.class);
		assertEquals("理论考试", ((TextView) activity.findViewById(R.id.titlebar_tv)).getText().toString());
		activity.findViewById(R.id.examimage).performClick();
		assertEquals("理论考试正在研发当中，敬请期待", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.titlebar_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
