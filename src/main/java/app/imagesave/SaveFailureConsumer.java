/*
 * Reacts to a failed image save by logging the error under "SavePicUtl" and showing a custom-text
 * toast built from the ais string in the activity's resources.
 */
package app.imagesave;

import androidx.fragment.app.FragmentActivity;

import com.kwai.library.widget.popup.toast.Toaster;

import com.torrotra.snaplaycoin.R;

import io.reactivex.functions.Consumer;

import app.logging2.DownloadLogger;

import app.util7.ActivityContentHelper;

public final class SaveFailureConsumer<T> implements Consumer<Throwable> {
    public final FragmentActivity activity;

    public SaveFailureConsumer(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        DownloadLogger.INSTANCE.info("SavePicUtl", "downloadImage: failed " + error);
        // The text is read through the activity's resources, so the activity must still be usable
        // when the error arrives.
        Toaster.makeCustomText(ActivityContentHelper.getString(this.activity.getResources(), R.string.ais));
    }

}
