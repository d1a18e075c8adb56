package app.game.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A cover's size is a share of the screen's width, capped by the cover's own width. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class ScreenRatioTest {

    @Test
    public void sizeIsAShareOfTheScreenWidth() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenRatio.resetScreenWidth(context);

        assertEquals(200, ScreenRatio.MIDDLE.getWidth(context, 1000));
        assertEquals(150, ScreenRatio.MIDDLE.getWidth(context, 150));
        assertEquals(300, ScreenRatio.MIDDLE.getHeight(context, 1000, 1500));
    }
}
