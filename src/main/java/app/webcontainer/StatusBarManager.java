/*
 * Applies StatusBarParams to a page's status bar.
 */
package app.webcontainer;

import com.kwai.yoda.model.StatusBarParams;

public interface StatusBarManager {

    void updateStatusBar(StatusBarParams statusBarParams);
}
