/*
 * Decides, as a Boolean, whether the exit dialog may show again under a once-per-N-hours rule,
 * using the last timestamp stored for cacheKey. A frequency of -2 always gives false, and 0 always
 * gives true. A stored value of -1 gives true; -2, -3 or any other negative gives false.
 */
package app.minigame.exitdialog;

import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;

import app.popup.DialogBean;

import functions.LazySupplier;

public final class OnceTimeFrequencyCheck implements LazySupplier {
    public final DialogBean config;
    public final String cacheKey;

    @Override
    public final Object invoke() {
        // 获取配置及上一次记录的时间
        DialogBean dialogConfig = this.config;
        String cacheKey = this.cacheKey;

        int frequencyByOnceTime = dialogConfig.frequencyByOnceTime;

        long preTime = MiniGameExitDialogFrequencySp.getTimestamp("key_exit_common_dialog_fq_by_once_time", cacheKey);
        boolean z = true;
        if (frequencyByOnceTime != -2) {
            if (frequencyByOnceTime != 0 && preTime != -1) {
                boolean z2 = preTime == -2 || preTime == -3;
                if (z2 || preTime < 0) {
                    return Boolean.valueOf(false);
                }

                long preTimeInMills = Long.valueOf(preTime);
                // 判断距上一次是否已超过配置的小时数
                long l = frequencyByOnceTime * 1000L * 60 * 60;
                long currentTimeMills = System.currentTimeMillis() - preTimeInMills;
                if (currentTimeMills <= l) {
                    z = false;
                }
            }
            return Boolean.valueOf(z);
        } else {
            return Boolean.valueOf(false);
        }
    }

    public OnceTimeFrequencyCheck(DialogBean dialogConfig, String str) {
        this.config = dialogConfig;
        this.cacheKey = str;
    }
}
