/*
 * An accessibility delegate that drops the host's own events and, by returning false, stops child
 * events from propagating through a view group.
 */
package app.util7;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * @description 无障碍服务的空实现，View不再发送无障碍事件
 */
public class NoOpAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        // do nothing
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return false;
    }
}
