/*
 * Drives the feedback screen through Robolectric. A whitespace-only content field is refused with
 * a toast and the activity stays open. Once the second field holds text, the same submit button
 * succeeds and finishes the activity.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import poster.make.software.R;
import poster.make.software.TestSupport;

/** The feedback form. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void blankFieldsAreRefusedAndAnyTextIsSubmitted() {
        TestSupport.resetApp();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("   ");
        TestSupport.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent2)).setText("13800000000");
        // The content field still holds only spaces, so this success comes from the second field
        // alone: any text there is enough.
        TestSupport.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
