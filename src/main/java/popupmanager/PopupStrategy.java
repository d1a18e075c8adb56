package popupmanager;

import com.kwai.library.widget.popup.common.Popup;

/**
 * Decides how a popup of one kind is shown.
 */
public interface PopupStrategy {
    /**
     * 1: it may not show and is dropped; 2: it waits its turn in the queue; 3: it shows now.
     * force asks to skip the wait where the kind allows it.
     */
    int getDisplayMode(Popup popup, boolean force, boolean reserved);

    /**
     * Higher goes first when several managers act on one activity.
     */
    int getPriority();
}
