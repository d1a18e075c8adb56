/*
 * Reads the photo id from a player listener's current photo. It returns an empty string when there
 * is no photo or when TextUtils.isEmpty reports the id empty.
 */
package fission.util;

import com.velbeno.gifshow.api.fission.FloatTimerPlayerListener;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.utility.TextUtils;

public final class FissionPhotoUtils {
    public static String getPhotoId(FloatTimerPlayerListener floatTimerPlayerListener) {
        QPhoto photo = floatTimerPlayerListener.getPhoto();
        if (photo != null && !TextUtils.isEmpty(photo.getPhotoId())) {
            return photo.getPhotoId();
        }
        return "";
    }
}
