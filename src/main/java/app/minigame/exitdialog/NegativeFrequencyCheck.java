/*
 * Lazy check that returns a Boolean for the negative-behavior rule of one cache key, built from a
 * cycle test and a count test through PopUpDialogFilter.
 */
package app.minigame.exitdialog;

import com.facebook.imageutils.PopUpDialogFilter;
import com.dalrario.oversea.game.MiniGameExitDialogFrequencySp;

import app.popup.DialogBean;

import functions.LazySupplier;

// 根据负面行为的周期与次数配置进行判断
public final class NegativeFrequencyCheck implements LazySupplier {
    public final DialogBean config;
    public final String cacheKey;

    @Override
    public final Object invoke() {

        DialogBean dialogConfig = this.config;
        String cacheKey = this.cacheKey;

        // 负面行为次数配置
        int frequencyByNegativeN = dialogConfig.frequencyByNegativeN;
        // 负面行为周期配置
        int frequencyByNegativeCycle = dialogConfig.frequencyByNegativeCycle;

        PopUpDialogFilter filter = PopUpDialogFilter.INSTANCE;
        // 获取存储的时间
        long s = MiniGameExitDialogFrequencySp.getTimestamp("key_exit_common_dialog_fq_by_negative_time", cacheKey);

        // filter.f receives the cycle config, the stored timestamp, an ElapsedHoursCondition built
        // from the cycle, and a ClearNegativeCountAction for the same key.
        boolean cycleMatched = filter.f(frequencyByNegativeCycle, s, new ElapsedHoursCondition(frequencyByNegativeCycle), new ClearNegativeCountAction(cacheKey, 0));

        // The result is true if either test is true. Because || short-circuits, the count test and
        // its store read run only when the cycle test returns false. That test passes the
        // configured N, the stored negative count and a CountBelowCondition to
        // PopUpDialogFilter.h.
        return Boolean.valueOf(cycleMatched
                || PopUpDialogFilter.h(filter, frequencyByNegativeN, MiniGameExitDialogFrequencySp.getCount("key_exit_common_dialog_fq_by_negative_n", cacheKey), new CountBelowCondition(frequencyByNegativeN), null, 8));
    }

    public NegativeFrequencyCheck(DialogBean dialogBean, String str) {
        this.config = dialogBean;
        this.cacheKey = str;
    }
}
