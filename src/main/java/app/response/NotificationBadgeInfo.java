/*
 * Extends the promotion login response with a notification count and a red-dot flag, 0 and false
 * when absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.response.PromotionLoginResponse;

public class NotificationBadgeInfo extends PromotionLoginResponse {
    @SerializedName("count")
    public int mCount;
    @SerializedName("notification_red_dot")
    public boolean mNotificationRedDot;
}
