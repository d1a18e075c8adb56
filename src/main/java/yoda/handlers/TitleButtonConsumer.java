/*
 * Single consumer with two modes. Mode 0 sets the right title-bar button of a web view from
 * ButtonParams. Any other mode records a cache cleaner's app cache size and the free disk space,
 * both converted from bytes to mebibytes. The target and received value are cast to the types the
 * chosen mode expects.
 */
package yoda.handlers;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.utility.ProcessStats;

import app.connection.Intrinsics;
import diskclean.CacheCleaner;
import app.store.StorageSizer;
import app.webcontainer.ManagerProvider;
import app.webcontainer.TitleBarManager;

import io.reactivex.functions.Consumer;

import java.util.Objects;

// type selects which action is run on the target
public final class TitleButtonConsumer implements Consumer {
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                YodaBaseWebView yodaBaseWebView = (YodaBaseWebView)this.target;
                ButtonParams buttonParams = (ButtonParams) obj;
                // A null web view is rejected here, while a missing manager provider or title bar
                // manager is skipped without error.
                Intrinsics.throwIllegalArgumentIfNull(yodaBaseWebView, "$this$addTitleButton");
                ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
                if (managerProvider != null) {
                    TitleBarManager titleBarManager = managerProvider.getTitleBarManager();
                    if (titleBarManager != null) {
                        titleBarManager.setRightButton(buttonParams);
                    }
                }
                return;
            default:
                CacheCleaner cacheCleaner = (CacheCleaner)this.target;
                StorageSizer.StorageSize storageSize = (StorageSizer.StorageSize) obj;
                CacheCleaner cacheCleaner2 = CacheCleaner.instance;
                // A null cleaner throws NullPointerException here, before either field is written.
                Objects.requireNonNull(cacheCleaner);
                // Shifting right by 20 divides by 1,048,576 and drops the remainder, so a cache of
                // 52,428,800 bytes is stored as 50.
                cacheCleaner.appSizeBefore = storageSize.cacheSize >> 20;
                // Free disk bytes are converted the same way and stored next to appSizeBefore in
                // the same units.
                cacheCleaner.availableDiskBefore = ProcessStats.getAvailableDiskBytes() >> 20;
        }
    }

    /**
     * The target comes first and the mode second, as in new TitleButtonConsumer(webView, 0) from
     * TitleButtonHandler.
     */
    public TitleButtonConsumer(final Object o, final int type) {
        this.type = type;
        this.target = o;
    }
}
