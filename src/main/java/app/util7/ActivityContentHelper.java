/*
 * Reads strings, colors, drawables and dimensions, and inflates layouts, each by passing straight
 * to the Android call it wraps. The overloads without a Resources or Context go through
 * appContext, which finds the running application by reflection and keeps it in a static field for
 * later calls. Overloads given a Resources, Context, inflater or activity use only what they are
 * given.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Resource and layout helpers; the forms without a context read the application's resources.
 */
public final class ActivityContentHelper {

    /**
     * Set only by appContext, and only once a lookup gives a non-null application; until then each
     * call tries the lookup again.
     */
    private static Context sAppContext;

    /**
     * The current application, found once through ActivityThread.
     */
    public static Context appContext() {
        if (sAppContext == null) {
            try {
                // ActivityThread.currentApplication is static, hence invoke with a null receiver;
                // it can return null, which leaves the field unset.
                sAppContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                // Any failure of the reflective lookup yields null without caching anything, so a
                // later call retries.
                return null;
            }
        }
        return sAppContext;
    }

    public static Resources appResources() {
        // Needs appContext to be non-null: when the lookup gave null, this call and every
        // context-free read built on it throw NullPointerException.
        return appContext().getResources();
    }

    public static String getString(int resId) {
        return appResources().getString(resId);
    }

    /** The app's string resId formatted with the args. */
    public static String getString(int resId, Object... args) {
        return appResources().getString(resId, args);
    }

    public static String getString(Resources resources, int resId) {
        return resources.getString(resId);
    }

    public static String getString(Context context, int resId, Object... args) {
        // With no args the string is read unformatted, so a resource holding "%" comes back as
        // written; with args it is formatted, e.g. "%1$d items" with 3 gives "3 items".
        return args.length == 0 ? context.getString(resId) : context.getString(resId, args);
    }

    public static String getResString(Resources resources, int resId) {
        return resources.getString(resId);
    }

    public static String getStringRes(int resId) {
        // Java resolves this to getString(int), not the varargs form, so the application's string
        // is read unformatted.
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static int getColor(int resId) {
        return appResources().getColor(resId);
    }

    public static int getColor(Resources resources, int resId) {
        return resources.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return appResources().getDrawable(resId);
    }

    public static Drawable getDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static float getDimension(Resources resources, int resId) {
        return resources.getDimension(resId);
    }

    public static int getDimensionPixelSize(Resources resources, int resId) {
        return resources.getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(Resources resources, int resId) {
        return resources.getDimensionPixelOffset(resId);
    }

    public static View inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static View inflateLayout(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static View inflateInto(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflater.inflate(layoutId, root);
    }

    public static void setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setContentViewLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
