/*
 * Builds and opens a forward share panel when the observable is subscribed. It rejects a builder
 * without a type and creates the fragment with an emitter-backed listener. It then picks where the
 * panel data comes from: an empty response, a local one, or a server load. Loading runs on the io
 * scheduler and the result is handled on the main scheduler. ShareResultConsumer builds and shows
 * the panel, SwitchConsumer built with the builder and 2 takes errors, and FragmentListenerRemover
 * detaches the listener when the stream ends.
 */
package app.share.forward;

import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.zygote.share.SharePanelEmitter;
import com.velbeno.gifshow.zygote.share.SharePanels;
import com.velbeno.gifshow.zygote.share.fragment.SharePlatformsFragment;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.utility.TextUtils;

import yoda.handlers.SwitchConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;
import java.util.Objects;

import app.response.SharePanelResponse;

import schedulers.AppSchedulers;

public final class ShareSubscriber implements ObservableOnSubscribe {
    /**
     * Carries every option read here, and is handed on to ShareResultConsumer and SwitchConsumer.
     */
    public final SharePanels.SharePanelBuilder builder;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Observable observable;
        SharePanels.SharePanelBuilder builder = this.builder;
        boolean hasType = builder.type != null;
        // A null type goes to CrashReporter.throwException. If that returns, nothing else runs and
        // this subscribe sends no event to the emitter.
        if (!hasType) {
            CrashReporter.throwException(new IllegalArgumentException("builder.mType is null"));
        }
        if (hasType) {
            SharePlatformsFragment fragment = new SharePlatformsFragment();
            // Wraps the Rx emitter together with the fragment. The same object is later registered
            // as the fragment's listener and removed in doFinally.
            SharePanelEmitter sharePanelEmitter = new SharePanelEmitter(emitter, fragment);
            fragment.layoutOverride = -1;
            if (!TextUtils.isEmpty(builder.extraText)) {
                fragment.shareToFriendsText = builder.extraText;
            }
            // Checked in order, so useEmptyPanel wins over useLocalPanel, and the server load is
            // used only when both are false.
            if (builder.useEmptyPanel) {
                observable = Observable.just(new SharePanelResponse.SharePanelData());
            } else if (builder.useLocalPanel) {
                String bizType = builder.shareItemType;
                Map<String, SharePanelResponse.SharePanelData> panelDataCache = SharePlatformUtils.panelDataByKey;
                // The local path requires shareItemType, and null throws NullPointerException
                // here. mini_game gets four fixed channel names, and any other type gets an empty
                // response.
                Objects.requireNonNull(bizType);
                if (bizType.equals("mini_game")) {
                    SharePanelResponse.SharePanelData sharePanelData = new SharePanelResponse.SharePanelData();
                    sharePanelData.mChannelList = new String[]{"whatsapp", "facebook", "telegram", "messenger"};
                    observable = Observable.just(sharePanelData);
                } else {
                    observable = Observable.just(new SharePanelResponse.SharePanelData());
                }
            } else {
                String bizType = builder.shareItemType;
                Object shareObject = builder.extraData;
                String photoId = "";
                // A photo id is sent only for type photo with a QPhoto extra. Any other case,
                // including an empty type or a null extra, sends an empty string.
                if (!(TextUtils.isEmpty(bizType) || shareObject == null)) {
                    Objects.requireNonNull(bizType);
                    if (bizType.equals("photo") && (shareObject instanceof QPhoto)) {
                        photoId = ((QPhoto) shareObject).getPhotoId();
                    }
                }
                observable = SharePlatformUtils.loadPanelData(builder.type, builder.shareItemType, photoId);
            }
            // The subscription made here is not kept, so the chain runs to completion, error or
            // disposal. Its doFinally is the only step that removes the emitter listener.
            observable.subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main).doFinally(new FragmentListenerRemover(fragment, sharePanelEmitter)).subscribe(new ShareResultConsumer(builder, fragment, sharePanelEmitter), new SwitchConsumer(builder, 2));
        }
    }

    public ShareSubscriber(SharePanels.SharePanelBuilder sharePanelBuilder) {
        this.builder = sharePanelBuilder;
    }
}
