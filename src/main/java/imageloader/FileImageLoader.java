/*
 * Supplies Lottie image assets by decoding files from one fixed directory: baseDir /sdcard/anim
 * and asset img_0.png give /sdcard/anim/img_0.png, and BitmapFactory returns null when the file is
 * missing or can't be decoded.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

public final class FileImageLoader implements ImageAssetDelegate {
    public final String baseDir;

    public FileImageLoader(String baseDir) {
        this.baseDir = baseDir;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset asset) {
        return BitmapFactory.decodeFile(this.baseDir + File.separator + asset.getFileName());
    }
}
