/*
 * Lazy check that returns true while the stored total exposure count for the cache key is below
 * frequencyByTotalN.
 */
package app.minigame.exitdialog;

import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;

import app.popup.DialogBean;

import functions.LazySupplier;

public final class TotalCountFrequencyCheck implements LazySupplier {
    public final DialogBean config;
    public final String cacheKey;

    @Override
    public final Object invoke() {

        // 配置中获取配置的曝光次数
        DialogBean dialogConfig = this.config;
        String cacheKey = this.cacheKey;

        int frequencyByTotalN = dialogConfig.frequencyByTotalN;
        long total = MiniGameExitDialogFrequencySp.getCount("key_exit_common_dialog_fq_by_total_n", cacheKey);
        boolean z = true;
        // A config of -2 returns false. A config of 0 or a stored -1 returns true. Any other
        // negative stored count returns false.
        if (frequencyByTotalN != -2) {
            if (frequencyByTotalN != 0 && total != -1) {
                boolean z2 = total == -2 || total == -3;
                if (z2 || total < 0) {
                    return Boolean.valueOf(false);
                }
                // Example: with a limit of 5, a count of 4 returns true and a count of 5 returns
                // false.
                if (Long.valueOf(total) >= frequencyByTotalN) {
                    z = false;
                }
            }
            return Boolean.valueOf(z);
        }

        return Boolean.valueOf(false);
    }

    public TotalCountFrequencyCheck(DialogBean dialogBean, String str) {
        this.config = dialogBean;
        this.cacheKey = str;
    }
}
