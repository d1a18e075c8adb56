package h50;

import android.app.Activity;
import android.view.MenuItem;

import com.kwai.library.widget.popup.toast.Toaster;
import com.torrotra.snaplaycoin.R;

import downloader.ApkDownloader;
import io.reactivex.functions.Consumer;
import je.StorageHelper;

/**
 * The "save image" item of a web page's long-press menu: downloads the image into the app's image
 * dir and shows a toast when that fails.
 */
public final class SaveImageMenuClickListener implements MenuItem.OnMenuItemClickListener {
    private final String mImageUrl;
    private final Activity mActivity;

    public SaveImageMenuClickListener(String imageUrl, Activity activity) {
        mImageUrl = imageUrl;
        mActivity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String dir = StorageHelper.storage.getImageDir(mActivity).getAbsolutePath();
        ApkDownloader.download(mImageUrl, dir, ApkDownloader.getFileName(mImageUrl))
            .subscribe(event -> {
                if (event.getMStatus() == 4) {
                    Toaster.makeTextRes(R.string.e18);
                }
            }, (Consumer<Throwable>) e -> Toaster.makeTextRes(R.string.e18));
        return true;
    }
}
