package c50;

import com.velbeno.gifshow.webview.yoda.LiveLaunchParams;

import io.reactivex.subjects.PublishSubject;

/**
 * The live shopping-cart notice over a draggable half page: it is told each drag state of the page
 * (0 half, 1 closed, 2 full screen).
 */
public class LiveCartTradeNotice {
    public final LiveLaunchParams launchParams;
    public final int initTopOffsetPx;
    public final PublishSubject<Integer> dragStateSubject = PublishSubject.create();

    public LiveCartTradeNotice(LiveLaunchParams launchParams, int initTopOffsetPx) {
        this.launchParams = launchParams;
        this.initTopOffsetPx = initTopOffsetPx;
    }
}
