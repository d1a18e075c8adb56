/*
 * Static helper holding notifySelect, which takes a PageSelectListener and a selection flag.
 */
package rx;

import com.velbeno.gifshow.fragment.PageSelectListener;

public final class PageSelectHelper {

    public static void notifySelect(PageSelectListener listener, boolean select) {
        
    }

}
