/*
 * Reads ClassifyTagConfig's static tags after pointing AppContextHolder at the Robolectric
 * application, then pins the all-tag, the length and both ends of the base list, and one member.
 */
package app.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.utility.AppContextHolder;
import game.GameTag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fixed tags the Classify tab falls back on, labelled from the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTagConfigTest {

    @Test
    public void fixedTagsCarryTheirIdsAndLabels() {
        // Set before ClassifyTagConfig is first touched in this test, because its labels are
        // resolved through the app's resources.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        assertEquals(new GameTag("0", "All"), ClassifyTagConfig.allTag);
        assertEquals(20, ClassifyTagConfig.baseTags.size());
        // Indexes 0 and 19 are the two ends of the twenty-entry list, so these two checks pin its
        // order at both ends.
        assertEquals("125", ClassifyTagConfig.baseTags.get(0).tagId);
        assertEquals("103", ClassifyTagConfig.baseTags.get(19).tagId);
        assertTrue(ClassifyTagConfig.baseTags.contains(new GameTag("110", "Tag 110")));
    }
}
