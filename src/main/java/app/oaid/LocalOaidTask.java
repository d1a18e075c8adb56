/*
 * Sets OaidHelper.LOCAL_OAID from the locally cached OAID. It substitutes a fixed "KWE_"
 * placeholder when the cache is empty or the context is restricted. An exception leaves the field
 * unchanged.
 */
package app.oaid;

import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

import app.common.ResourceLoadInfo;
import app.threads.PriorityTask;

public class LocalOaidTask extends PriorityTask {

    public final OaidHelper helper;

    public LocalOaidTask(OaidHelper helper) {
        this.helper = helper;
    }

    @Override
    public void execute() {
        try {
            if (!ResourceLoadInfo.isRestricted(helper.mContext)) {
                //本地缓存取不到，置为默认值
                String localOaid = helper.mPre.getOaid();
                if (TextUtils.isEmpty(localOaid))
                    OaidHelper.LOCAL_OAID = "KWE_NS";
                else
                    OaidHelper.LOCAL_OAID = localOaid;
            } else {
                //受限的容器 置为N状态
                OaidHelper.LOCAL_OAID = "KWE_N";
            }
        } catch (Throwable ignore) {
        }
    }
}
