/*
 * Manages bubble popups through a priority queue ordered by BubbleOrderComparator, plus a record
 * of bubble ids already shown. getOption resolves each bubble's BubbleOption, whose level,
 * priority and group settings drive every decision. dispatchBubbles shows eligible pending LEVEL_1
 * bubbles at once. Then, unless another bubble is already showing, it shows one other pending
 * bubble, preferring LEVEL_S, and records its id. The recorded id keeps LEVEL_2 bubbles that share
 * it from showing again.
 */
package app.bubble;

import android.util.SparseBooleanArray;

import popupmanager.BasePopupManager;
import popupmanager.BubbleGroup;
import popupmanager.PopupStrategy;

import com.kwai.library.widget.popup.bubble.Bubble;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kwaibubble.BubbleOption;
import kwaibubble.KwaiBubbleBuilder;

import popupqueue.PopupQueue;
import popupqueue.PriorityPopupQueue;

import checks.NullChecks;

public final class BubbleQueueManager extends BasePopupManager<BubbleOption> implements PopupStrategy {
    /**
     * Keyed by getBubbleId. Only dispatchBubbles sets an entry, and only canShow reads it, for
     * LEVEL_2 bubbles.
     */
    public final SparseBooleanArray shownFlags = new SparseBooleanArray();

    @Override
    public PopupQueue<Bubble> createQueue() {
        return new PriorityPopupQueue<>(new BubbleOrderComparator<>(this));
    }

    @Override
    public String getBubbleKey(Popup popup) {
        // The key is the builder's string form, so bubbles whose builders render the same string
        // share a key.
        Popup bubblePopup = (Bubble) popup;
        NullChecks.checkParamNotNull(bubblePopup, "p");
        String key = ((Bubble.Builder) bubblePopup.builder).toString();
        NullChecks.checkValueNotNull(key, "p.builder.toString()");
        return key;
    }

    /**
     * Non-LEVEL_2 bubbles can always show. A LEVEL_2 bubble can show only while its id has no true
     * entry in shownFlags; a missing id counts as false.
     */
    public final boolean canShow(Bubble bubble) {
        return (getOption(bubble).level == BubbleOption.Level.LEVEL_2 ? 1 : 0) == 0 || !this.shownFlags.get(getBubbleId(bubble), false);
    }

    /**
     * A KwaiBubbleBuilder with a group yields the group's hashCode, so all bubbles of one group
     * share an id. Any other bubble uses its builder host's hashCode.
     */
    public final int getBubbleId(Bubble bubble) {
        Popup.Builder builder = bubble.builder;
        Bubble.Builder bubbleBuilder = (Bubble.Builder) builder;
        KwaiBubbleBuilder kwaiBuilder = (KwaiBubbleBuilder) (!(bubbleBuilder instanceof KwaiBubbleBuilder) ? null : bubbleBuilder);
        if (kwaiBuilder != null) {
            BubbleGroup group = kwaiBuilder.group;
            if (group != null) {
                return group.hashCode();
            }
        }
        return builder.host.hashCode();
    }

    /**
     * Only a grouped KwaiBubbleBuilder can report a non-cancelable bubble; every other bubble
     * counts as cancelable.
     */
    public final boolean isCancelable(Bubble bubble) {
        Bubble.Builder bubbleBuilder = (Bubble.Builder) bubble.builder;
        KwaiBubbleBuilder kwaiBuilder = (KwaiBubbleBuilder) (!(bubbleBuilder instanceof KwaiBubbleBuilder) ? null : bubbleBuilder);
        if (kwaiBuilder != null) {
            BubbleGroup group = kwaiBuilder.group;
            if (group != null) {
                return group.cancelable;
            }
        }
        return true;
    }

    /**
     * Tries three sources in order: the option looked up by optionIndex (only when the index is 0
     * or more), then the builder's own option, then a default. The default is NOT_AGAINST_DEFAULT
     * for a NOT_AGAINST conflict strategy and AGAINST_DEFAULT otherwise. Non-Kwai builders always
     * get a default.
     */
    public final BubbleOption getOption(Bubble bubble) {
        Bubble.Builder bubbleBuilder = (Bubble.Builder) bubble.builder;
        NullChecks.checkValueNotNull(bubbleBuilder, "bubble.builder");
        BubbleOption option = null;
        boolean isKwaiBuilder = bubbleBuilder instanceof KwaiBubbleBuilder;
        if (isKwaiBuilder) {
            KwaiBubbleBuilder kwaiBuilder = (KwaiBubbleBuilder) bubbleBuilder;
            int optionIndex = kwaiBuilder.optionIndex;
            if (optionIndex > -1) {
                option = (BubbleOption) lookupOption(null, optionIndex);
            }
            if (option == null) {
                option = kwaiBuilder.option;
            }
        }
        if (option == null) {
            option = bubble.builder.conflictStrategy == PopupInterface.ConflictStrategy.NOT_AGAINST ? BubbleOption.NOT_AGAINST_DEFAULT : BubbleOption.AGAINST_DEFAULT;
            NullChecks.checkValueNotNull(option, "KwaiBubbleBuilder.getDefaultOption(bubble)");
        }
        return option;
    }

    @Override
    public void dispatchBubbles(List list) {
        // A null or empty list returns without showing anything.
        if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        boolean hasShowing = false;
        while (it.hasNext()) {
            Bubble bubble2 = (Bubble) it.next();
            // Pending LEVEL_1 bubbles skip the single-slot selection. They show at once when they
            // can show and are cancelable, and they never set shownFlags.
            if ((getOption(bubble2).level == BubbleOption.Level.LEVEL_1 ? 1 : 0) != 0 && bubble2.isPending()) {
                boolean showNow;
                if (canShow(bubble2) && isCancelable(bubble2)) {
                    showNow = true;
                } else {
                    showNow = false;
                }
                if (showNow) {
                    bubble2.show();
                }
            } else {
                // Any other bubble that is showing blocks the selection phase, while other pending
                // bubbles become candidates in list order.
                if (bubble2.isShowing) {
                    hasShowing = true;
                } else if (bubble2.isPending()) {
                    arrayList.add(bubble2);
                }
            }
        }
        // Only one non-LEVEL_1 bubble is put up at a time, so an already showing one ends dispatch
        // here.
        if (hasShowing) {
            return;
        }
        Object obj;
        Iterator it2 = arrayList.iterator();
        // The first LEVEL_S candidate wins outright, without the canShow or cancelable checks.
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it2.next();
                if ((getOption((Bubble) obj).level == BubbleOption.Level.LEVEL_S ? 1 : 0) != 0) {
                    break;
                }
            }
        }
        Bubble selected = (Bubble) obj;
        if (selected == null) {
            // With no LEVEL_S candidate, the first cancelable candidate that can show is chosen.
            // Cancelable candidates that cannot show are dismissed, and non-cancelable ones stay
            // pending. Example: A is cancelable but its id is already flagged, then B and C are
            // cancelable and can show. A is dismissed, B is selected and C is left.
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                Bubble candidate = (Bubble) it3.next();
                if (isCancelable(candidate)) {
                    boolean canShow = canShow(candidate);
                    if (selected != null || !canShow) {
                        if (!canShow) {
                            candidate.dismiss();
                        }
                    } else {
                        selected = candidate;
                    }
                }
            }
        }
        if (selected != null) {
            selected.show();
            // Recording the id makes later LEVEL_2 bubbles with the same group or host fail
            // canShow.
            this.shownFlags.put(getBubbleId(selected), true);
        }
    }

    @Override
    public int getDisplayMode(Popup popup, boolean force, boolean reserved) {
        int i;
        Bubble bubble = (Bubble) popup;
        NullChecks.checkParamNotNull(bubble, "bubble");
        if (canShow(bubble)) {
            if (!force) {
                boolean isLevelOne;
                if (getOption(bubble).level == BubbleOption.Level.LEVEL_1) {
                    isLevelOne = true;
                } else {
                    isLevelOne = false;
                }
                if (!isLevelOne) {
                    i = 2;
                    return i;
                }
            }
            i = 3;
            return i;
        }
        return 1;
    }

    @Override
    public int getPriority() {
        return 500;
    }
}
