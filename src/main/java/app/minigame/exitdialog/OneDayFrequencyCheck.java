/*
 * Lazy check for the daily popup limit of one cache key. If more than 24 hours have passed since
 * the stored day timestamp, it calls update on the daily count and returns true. Otherwise it
 * returns whether the stored daily count is below frequencyByOneDayN. Both stored values are read
 * with the same sentinel rules.
 */
package app.minigame.exitdialog;

import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;

import app.popup.DialogBean;

import functions.LazySupplier;

public final class OneDayFrequencyCheck implements LazySupplier {
    public final DialogBean config;
    public final String cacheKey;

    @Override
    public final Object invoke() {
        // 配置中获取每日最大弹窗次数
        DialogBean dialogConfig = this.config;
        String cacheKey = this.cacheKey;

        int frequencyByOneDayN = dialogConfig.frequencyByOneDayN;

        long t = MiniGameExitDialogFrequencySp.getTimestamp("key_exit_common_dialog_fq_by_one_day_time", cacheKey);
        boolean shouldAllow = true;

        // 判断上一次记录是否在24小时前, 是则将当日次数置0
        if (frequencyByOneDayN != -2) {
            // A config of 0 or a stored -1 leaves shouldAllow true, which skips both the time
            // check and the count check below.
            if (frequencyByOneDayN != 0 && t != -1L) {
                boolean hasError = t == -2L || t == -3L;
                if (hasError || t < 0L) {
                    shouldAllow = false;
                } else {
                    long lastTime = t;
                    long elapsedTime = System.currentTimeMillis() - lastTime;
                    long twentyFourHours = 1000L * 60 * 60 * 24;
                    // More than 86,400,000 ms must have passed; at exactly 24 hours the check
                    // falls through to the count.
                    shouldAllow = elapsedTime > twentyFourHours;
                    if (shouldAllow) {
                        MiniGameExitDialogFrequencySp.update("key_exit_common_dialog_fq_by_one_day_n", cacheKey, null, true);
                    }
                }
            }
        } else {
            // With a config of -2, the count block below also forces false, so the result is
            // false.
            shouldAllow = false;
        }

        // 否则判断当日次数是否小于配置的值
        if (!shouldAllow) {
            long n = MiniGameExitDialogFrequencySp.getCount("key_exit_common_dialog_fq_by_one_day_n", cacheKey);
            shouldAllow = true;
            if (frequencyByOneDayN != -2) {
                if (frequencyByOneDayN != 0 && n != -1L) {
                    boolean hasError = n == -2L || n == -3L;
                    shouldAllow = false;
                    if (!hasError && n >= 0L) {
                        // Example: with a limit of 3, a stored count of 2 returns true and a count
                        // of 3 returns false. A negative count other than -1 returns false.
                        shouldAllow = n < frequencyByOneDayN;
                    }
                }
            } else {
                shouldAllow = false;
            }
        }

        return shouldAllow;
    }

    public OneDayFrequencyCheck(DialogBean dialogConfig, String str) {
        this.config = dialogConfig;
        this.cacheKey = str;
    }
}
