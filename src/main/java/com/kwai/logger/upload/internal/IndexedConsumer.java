package com.kwai.logger.upload.internal;

import com.kwai.library.widget.popup.toast.Toaster;
import com.kwai.yoda.model.ToastParams;

import io.reactivex.functions.Consumer;

/**
 * A consumer the shrinker shared between several app jobs; index selects the job and target is its
 * object. Index 2: show a page's toast (ToastParams) for the web view in target.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final Object target;
    public final int index;

    public IndexedConsumer(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        switch (index) {
            case 2:
                ToastParams params = (ToastParams) value;
                if (params.mText != null && !params.mText.isEmpty()) {
                    Toaster.makeText(params.mText);
                }
                return;
            default:
                throw new IllegalArgumentException("unknown index " + index);
        }
    }
}
