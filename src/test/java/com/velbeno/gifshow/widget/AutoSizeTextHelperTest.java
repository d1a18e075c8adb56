package com.velbeno.gifshow.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Auto-sized text keeps its own size when it fits the view. */
@RunWith(RobolectricTestRunner.class)
public class AutoSizeTextHelperTest {

    @Test
    public void lineLimitLeavesFittingTextAtItsSize() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("Hello");
        AutoSizeTextHelper helper = new AutoSizeTextHelper(view, RuntimeEnvironment.getApplication(), null);
        float size = helper.originalTextSize;
        helper.enabled = true;
        helper.maxLines = 2;

        helper.onLayout(true, 0, 0, 1000, 400);

        assertEquals(size, view.getTextSize(), 0f);
    }
}
