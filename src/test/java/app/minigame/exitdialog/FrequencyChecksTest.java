/*
 * Checks TotalCountFrequencyCheck and OneDayFrequencyCheck against counts and times stored by
 * MiniGameExitDialogFrequencySp under a key and a scope string, with limits read from one shared
 * DialogBean; invoke returns true when the dialog may show.
 */
package app.minigame.exitdialog;

import static org.junit.Assert.assertEquals;

import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;
import com.velbeno.utility.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.popup.DialogBean;

/** The exit dialog's frequency rules over the stored counts and times. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyChecksTest {
    /**
     * A single config object whose limits are changed between assertions.
     */
    private final DialogBean config = new DialogBean();

    @Before
    public void setUp() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void totalCountBlocksAtTheLimitAndOnMinusTwo() {
        // With a limit of 2, stored counts 0 and 1 pass and a count of 2 blocks.
        config.frequencyByTotalN = 2;
        TotalCountFrequencyCheck check = new TotalCountFrequencyCheck(config, "scope");
        assertEquals(true, check.invoke());
        MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_total_n", "scope");
        assertEquals(true, check.invoke());
        MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_total_n", "scope");
        assertEquals(false, check.invoke());
        // A limit of 0 lets it show even with a count of 2 stored.
        config.frequencyByTotalN = 0;
        assertEquals(true, check.invoke());
        // A limit of -2 blocks even on a fresh scope whose count is 0.
        config.frequencyByTotalN = -2;
        assertEquals(false, new TotalCountFrequencyCheck(config, "other").invoke());
        config.frequencyByTotalN = 2;
        // An empty scope string blocks even with a limit of 2.
        assertEquals(false, new TotalCountFrequencyCheck(config, "").invoke());
    }

    @Test
    public void oneDayCountResetsAfterADay() {
        config.frequencyByOneDayN = 1;
        MiniGameExitDialogFrequencySp.increaseCount("key_exit_common_dialog_fq_by_one_day_n", "day");
        // A count of 1 against a limit of 1, with the time just saved, blocks.
        MiniGameExitDialogFrequencySp.saveTime("key_exit_common_dialog_fq_by_one_day_time", "day");
        assertEquals(false, new OneDayFrequencyCheck(config, "day").invoke());
        // Moves the saved time back 25 hours (25 * 60 * 60 * 1000 ms), so more than a day has
        // passed.
        MiniGameExitDialogFrequencySp.update("key_exit_common_dialog_fq_by_one_day_time", "day",
                System.currentTimeMillis() - 25L * 60 * 60 * 1000, false);
        assertEquals(true, new OneDayFrequencyCheck(config, "day").invoke());
        // The check that passed also reset the scope's day count to 0.
        assertEquals(0L, MiniGameExitDialogFrequencySp.getCount("key_exit_common_dialog_fq_by_one_day_n", "day"));
    }
}
