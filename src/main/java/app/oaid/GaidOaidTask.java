/*
 * Runs as a PriorityTask that loads the locally cached GAID and OAID into OaidHelper's static
 * fields, then starts the GMS lookup and the OAID getter through the same helper. A cached value
 * that is non-empty and does not start with "KWE" releases its matching latch on the helper right
 * away. Any throwable still releases the OAID latch.
 */
package app.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

import app.common.ResourceLoadInfo;
import app.threads.PriorityTask;

public class GaidOaidTask extends PriorityTask {

    public final OaidHelper helper;
    public final Context context;
    public final OaidCallback callback;

    public GaidOaidTask(OaidHelper helper, Context context, OaidCallback callback) {
        this.helper = helper;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void execute() {
        try {
            // Below Android Q the task only continues when the current process name equals the
            // package name; in any other process it returns without releasing either latch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //28级以下只适用在主进程中
                if (!context.getPackageName().equals(ResourceLoadInfo.getProcessName())) {
                    return;
                }
            }
            // 不受限时读取本地缓存的GAID/OAID，已有有效值则提前释放计数器
            if (!ResourceLoadInfo.isRestricted(helper.mContext)) {
                OaidHelper.GAID = helper.mPre.sharedPreferences.getString("gai_ll_sn_d", "");
                OaidHelper.OAID = helper.mPre.getOaid();
            }
            // A value beginning with "KWE" is not counted as valid, so its latch is left held
            // here.
            if (!TextUtils.isEmpty(OaidHelper.GAID) && !OaidHelper.GAID.startsWith("KWE")) {
                helper.releaseGaidCountDownLatch();
            }
            if (!TextUtils.isEmpty(OaidHelper.OAID) && !OaidHelper.OAID.startsWith("KWE")) {
                helper.releaseCountDownLatch();
            }
            helper.doGetGms(false);
            helper.oaidGetterImpl(context, callback);
        } catch (Throwable ignore) {
            helper.releaseCountDownLatch();
        }
    }
}
