/*
 * Turns one input of type T into an image file in the background. doInBackground passes the first
 * parameter to loadBitmap, which builds a thumbnail request based on the input's runtime class,
 * fetches it through ImageFetcher and unwraps a Bitmap; that bitmap is then written to
 * mOutputFile. onPostExecute reports the outcome through the two abstract callbacks, so subclasses
 * only supply onLoadSucceeded and onLoadFailed. A failure inside doInBackground ends as a null
 * result, not a thrown exception.
 */
package com.velbeno.gifshow.zygote.share.misc;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import imagefetch.ImageFetcher;
import imagefetch.ImageResultHolder;
import imageoptions.FetchOptions;
import imagerequest.ThumbnailRequest;
import app.game.layout.ItemSize;
import app.game.layout.ScreenRatio;
import priority.ImagePriority;
import app.thumbnail.ThumbnailRequestFactory;
import app.util7.DrawableConverter;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.entity.FamilyInfo;
import com.velbeno.gifshow.entity.UserInfo;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.util.Box;
import com.velbeno.utility.TextUtils;

import java.io.File;

/**
 * Loads the image of a URL, photo, user avatar or family badge and saves it as a JPEG-like file.
 */
public abstract class BitmapToFileTask<T> extends Box.ActivityAsyncTask<T, Void, File> {
    /**
     * Destination chosen by the caller: the bitmap is written here, and the same File is handed
     * back on success.
     */
    public final File mOutputFile;

    public BitmapToFileTask(KwaiActivity activity, File to) {
        super(activity);
        this.mOutputFile = to;
    }

    /**
     * Branches on the runtime class of data: a String is fetched as a plain URL, a QPhoto as its
     * large cover, a UserInfo as its avatar and a FamilyInfo as its badge. Any other class, and
     * null, throws UnsupportedOperationException. Each branch returns null when the fetched
     * Drawable is not a BitmapDrawable or reading the holder throws.
     */
    public final Bitmap loadBitmap(T data) {
        if (data instanceof String) {
            // The third request argument is the URL behind a web_thumb_ prefix, e.g.
            // web_thumb_a.jpg for a.jpg; no CDN list, priority or size is given, so nulls and
            // zeros fill the rest.
            String url = (String) data;
            // Request
            ThumbnailRequest[] imageRequests = ThumbnailRequestFactory.createThumbnailRequests(null, url, "web_thumb_" + url,
                    null, null, 0, 0, 0, null);

            // Options
            ImageResultHolder rawZygoteHolder = new ImageResultHolder();
            FetchOptions.Builder optionsBuilder = FetchOptions.newBuilder();
            optionsBuilder.mSourceFeature = ":ks-features:ft-ug:zygote-share";
            // Only the first request in the returned array is fetched, and its result goes into
            // rawZygoteHolder, which is read right below.
            ImageFetcher.fetchImage(imageRequests[0], rawZygoteHolder, optionsBuilder.build());

            // Transform result
            Bitmap bitmap = null;
            try {
                Drawable drawable = rawZygoteHolder.get();
                // A Drawable of any other type, or none, leaves bitmap null, and doInBackground
                // treats that as failure.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
                // ignore.
                e.printStackTrace();
            }

            return bitmap;
        }
        // Cover requests come from the photo itself at ScreenRatio.LARGE; fetching and unwrapping
        // then match the String branch.
        if (data instanceof QPhoto) {
            // Request
            ThumbnailRequest[] imageRequests = ThumbnailRequestFactory.createCoverThumbnailRequests((QPhoto) data, ScreenRatio.LARGE);

            // Options
            ImageResultHolder rawZygoteHolder = new ImageResultHolder();
            FetchOptions.Builder optionsBuilder = FetchOptions.newBuilder();
            optionsBuilder.mSourceFeature = ":ks-features:ft-ug:zygote-share";
            ImageFetcher.fetchImage(imageRequests[0], rawZygoteHolder, optionsBuilder.build());

            // Transform result
            Bitmap bitmap = null;
            try {
                Drawable drawable = rawZygoteHolder.get();
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
                // ignore.
                e.printStackTrace();
            }

            return bitmap;
        }
        if (data instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) data;
            ItemSize zygoteSize = ItemSize.BIG;

            // Request
            CDNUrl[] cdnUrl = (userInfo.mHeadUrls == null) ? null : userInfo.mHeadUrls.toArray(new CDNUrl[userInfo.mHeadUrls.size()]);
            // The URL used in the key is the first CDN entry, or mHeadUrl when the list is null or
            // empty or its first URL is empty; the full CDN array and mHeadUrl are still passed
            // separately.
            String fallbackUrl = userInfo.mHeadUrl;
            String firstAvatarUrl = null;
            if (userInfo.mHeadUrls != null && !userInfo.mHeadUrls.isEmpty()) {
                firstAvatarUrl = userInfo.mHeadUrls.get(0).getUrl();
            }
            if (TextUtils.isEmpty(firstAvatarUrl)) {
                firstAvatarUrl = fallbackUrl;
            }
            // With first URL a.jpg and a BIG size of, say, 200, the third argument is
            // user_avatar_a.jpg_200; with no URL at all it is the empty string. The same size
            // fills all three size parameters.
            ThumbnailRequest[] imageRequests = ThumbnailRequestFactory.createThumbnailRequests(
                    cdnUrl,
                    fallbackUrl,
                    TextUtils.isEmpty(firstAvatarUrl) ? "" : "user_avatar_" + firstAvatarUrl + "_" + zygoteSize.getSize(),
                    ImagePriority.MEDIUM, null, zygoteSize.getSize(), zygoteSize.getSize(), zygoteSize.getSize(), null);

            // Options
            ImageResultHolder rawZygoteHolder = new ImageResultHolder();
            FetchOptions.Builder optionsBuilder = FetchOptions.newBuilder();
            optionsBuilder.mSourceFeature = ":ks-features:ft-ug:zygote-share";
            ImageFetcher.fetchImage(imageRequests[0], rawZygoteHolder, optionsBuilder.build());

            // Transform result
            Bitmap bitmap = null;
            try {
                Drawable drawable = rawZygoteHolder.get();
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
                // ignore.
                e.printStackTrace();
            }

            return bitmap;
        }

        if (data instanceof FamilyInfo) {
            FamilyInfo familyInfo = (FamilyInfo) data;
            ItemSize zygoteSize = ItemSize.BIG;

            // Request
            CDNUrl[] cdnUrl = familyInfo.mFamilyBadgeUrls;
            // The URL is chosen the same way as in the avatar branch, but from the
            // mFamilyBadgeUrls array and mFamilyBadgeUrl.
            String fallbackUrl = familyInfo.mFamilyBadgeUrl;
            String firstAvatarUrl = null;
            if (familyInfo.mFamilyBadgeUrls != null && familyInfo.mFamilyBadgeUrls.length > 0) {
                firstAvatarUrl = familyInfo.mFamilyBadgeUrls[0].getUrl();
            }
            if (TextUtils.isEmpty(firstAvatarUrl)) {
                firstAvatarUrl = fallbackUrl;
            }
            // Unlike the avatar key, this one has no size suffix: badge b.png gives
            // user_family_avatar_b.png.
            ThumbnailRequest[] imageRequests = ThumbnailRequestFactory.createThumbnailRequests(
                    cdnUrl,
                    fallbackUrl,
                    TextUtils.isEmpty(firstAvatarUrl) ? "" : "user_family_avatar_" + firstAvatarUrl,
                    ImagePriority.MEDIUM, null, zygoteSize.getSize(), zygoteSize.getSize(), zygoteSize.getSize(), null);

            // Options
            ImageResultHolder rawZygoteHolder = new ImageResultHolder();
            FetchOptions.Builder optionsBuilder = FetchOptions.newBuilder();
            optionsBuilder.mSourceFeature = ":ks-features:ft-ug:zygote-share";
            ImageFetcher.fetchImage(imageRequests[0], rawZygoteHolder, optionsBuilder.build());

            // Transform result
            Bitmap bitmap = null;
            try {
                Drawable drawable = rawZygoteHolder.get();
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (Exception e) {
                // ignore.
                e.printStackTrace();
            }

            return bitmap;
        }

        // doInBackground catches this and logs it, so an unmatched input is reported through
        // onLoadFailed.
        throw new UnsupportedOperationException("Unrecognized params class: " + data);
    }

    /**
     * Receives mOutputFile after a successful write, and only if the task was not cancelled.
     */
    public abstract void onLoadSucceeded(File toFile);

    /**
     * Runs whenever no file was produced, even after cancellation, because the null branch does
     * not check isCancelled.
     */
    public abstract void onLoadFailed();

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public File doInBackground(T[] params) {
        File outFile = null;
        try {
            // Only the first parameter is used. An empty array throws here, and the catch below
            // turns that into a null result.
            Bitmap bitmap = loadBitmap(params[0]);
            if (bitmap != null) {
                // outFile is set only after the save returns, so a save that throws leaves the
                // result null.
                DrawableConverter.saveBitmapWithFormat(bitmap, mOutputFile.getAbsolutePath(), 85);
                outFile = this.mOutputFile;
            }
        } catch (Exception e) {
            LogManagerHolder.logManager.logException("loadbitmap", e);
        }

        return outFile;
    }

    @Override
    public void onPostExecute(File toFile) {
        super.onPostExecute(toFile);
        if (toFile == null) {
            onLoadFailed();
        } else if (!isCancelled()) {
            onLoadSucceeded(toFile);
        }
    }
}
