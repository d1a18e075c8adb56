/*
 * Sets a page's style and its left, right and center buttons from parameter models.
 */
package app.webcontainer;

import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.PageStyleParams;

public interface TitleBarManager {
    void setPageStyle(PageStyleParams pagestyle);
    void setLeftButton(ButtonParams leftButtonParams);
    void setRightButton(ButtonParams rightButtonParams);
    void setCenterButton(ButtonParams centerButtonParams);
}
