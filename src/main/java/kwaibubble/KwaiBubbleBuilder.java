package kwaibubble;

import android.app.Activity;

import com.kwai.library.widget.popup.bubble.Bubble;

import popupmanager.BubbleGroup;

/**
 * A bubble builder that names its queue option, by index into the manager's options or directly,
 * and the group whose bubbles share one shown flag.
 */
public class KwaiBubbleBuilder extends Bubble.Builder {
    public BubbleGroup group;
    /**
     * -1: no indexed option.
     */
    public int optionIndex = -1;
    public BubbleOption option;

    public KwaiBubbleBuilder(Activity activity) {
        super(activity);
    }
}
