/*
 * Handles a finished image download: it logs success, shows an icon toast with the ait string and
 * passes the saved file to MediaFileUtils.scanMediaFile. The emitted cost time is not used.
 */
package app.imagesave;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.toast.Toaster;

import com.torrotra.snaplaycoin.R;

import io.reactivex.functions.Consumer;

import java.io.File;

import app.logging2.DownloadLogger;

import app.util7.ActivityContentHelper;
import app.util7.MediaFileUtils;

public final class SaveSuccessConsumer<T> implements Consumer<Long> {

    public final FragmentActivity activity;
    public final File file;

    public SaveSuccessConsumer(FragmentActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void accept(Long costTime) {
        DownloadLogger.INSTANCE.info("SavePicUtl", "downloadImage: success");

        Toaster.makeIconText(ActivityContentHelper.getString(this.activity.getResources(), R.string.ait));
        // The file is the same File object the download was written to, so this runs only after
        // the listener's onNext.
        MediaFileUtils.scanMediaFile(this.file);
    }
    
}
