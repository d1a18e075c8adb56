/*
 * Handles the web bridge command view.requestDisallowInterceptTouchEvent, which lets a page turn
 * the enclosing pager's touch handling on or off. It finds the yoda_root layout, looks one or two
 * parents up for an IViewPagerProvider to get the pager, and then writes the private flag by
 * reflection. Each failure reports code 412 with a message to the callback and stops; otherwise a
 * success result is sent.
 */
package touch

import utils.RequestUtils as ReflectUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.kwai.yoda.bridge.YodaBaseWebView
import com.torrotra.snaplaycoin.R
import com.velbeno.gifshow.webview.yoda.ViewPagerProvider as IViewPagerProvider
import com.velbeno.gifshow.webview.yoda.bridge.function.GsonFunction

class DisallowInterceptTouchFunction : GsonFunction<TouchParams?>() {
    override fun command(): String = "requestDisallowInterceptTouchEvent"

    override fun nameSpace(): String = "view"

    override fun handle(
        activity: FragmentActivity,
        baseWebView: YodaBaseWebView?,
        nameSpace: String?,
        command: String?,
        param: TouchParams?,
        callback: String?,
    ) {
        if (param == null) {
            generateErrorResult(baseWebView, nameSpace, command, 412, "param error", callback)
            return
        }
        val rootView = activity.findViewById<LinearLayout>(R.id.yoda_root)
        if (rootView == null) {
            generateErrorResult(baseWebView, nameSpace, command, 412, "root view not found", callback)
            return
        }

        // If neither parent provides a pager, the flag is written on the direct parent itself.
        var targetView = rootView.parent
        if (rootView.parent is IViewPagerProvider) {
            targetView = (rootView.parent as IViewPagerProvider).getViewPager()
        } else {
            if (rootView.parent != null && rootView.parent.parent is IViewPagerProvider) {
                targetView = (rootView.parent.parent as IViewPagerProvider).getViewPager()
            }
        }
        // toggle the pager's touch handling through its private flag
        try {
            // The value is inverted: interceptTouchEvent true sets mEnableTouchEvent to false.
            ReflectUtils.setField(targetView, "mEnableTouchEvent", !param.interceptTouchEvent)
        } catch (e: Throwable) {
            generateErrorResult(baseWebView, nameSpace, command, 412, "reflection Error\t${e.message}", callback)
            return
        }
        generateSuccessResult(baseWebView, nameSpace, command, callback)
    }
}
