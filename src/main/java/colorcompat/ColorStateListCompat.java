/*
 * Resolves color state lists and drawables for a Context by resource id. On API 23 and later,
 * colors come straight from the platform. On older releases, XML-defined color state lists are
 * inflated against the context theme and cached per Context and resource id. Each cached entry is
 * checked against the current Configuration before reuse. Plain color values and failed inflations
 * fall back to ResourcesCompat, and drawables are handed to ResourceManagerInternal.
 */
package colorcompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.WeakHashMap;

public final class ColorStateListCompat {
    /**
     * Guards every read and write of colorStateListCache, since neither WeakHashMap nor
     * SparseArray is synchronized.
     */
    public static final Object cacheLock = new Object();
    /**
     * Per-thread scratch TypedValue reused by getValue, so no lock is needed around it.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context and its cached lists be dropped once the Context is otherwise
     * unreachable.
     */
    public static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateListCache = new WeakHashMap<>(0);

    public static class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList colorStateList = null;
        synchronized (cacheLock) {
            SparseArray<CacheEntry> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CacheEntry cacheEntry = sparseArray.get(resId);
                if (cacheEntry != null) {
                    // An entry made under a different Configuration, such as before a rotation or
                    // night-mode change, is removed so that it is re-inflated below.
                    if (cacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                        colorStateList = cacheEntry.colorStateList;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        Resources resources = context.getResources();
        ThreadLocal<TypedValue> threadLocal = typedValueCache;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        boolean isColorInt = true;
        // Types 28 to 31 are the TypedValue color-int range. Such a value has no XML to inflate,
        // so colorStateList stays null and the ResourcesCompat fallback at the end handles it
        // without caching.
        if (!(typedValue.type >= 28 && typedValue.type <= 31)) {
            isColorInt = false;
        }
        if (!isColorInt) {
            XmlResourceParser xml = context.getResources().getXml(resId);
            // Any inflation error is swallowed, leaving colorStateList null so the call falls
            // through to ResourcesCompat.
            try {
                colorStateList = ColorStateListInflaterCompat.createFromXml(context.getResources(), xml, context.getTheme());
            } catch (Exception e) {
            }
        }
        if (colorStateList != null) {
            synchronized (cacheLock) {
                SparseArray<CacheEntry> sparseArray = colorStateListCache.get(context);
                if (sparseArray == null) {
                    sparseArray = new SparseArray<>();
                    colorStateListCache.put(context, sparseArray);
                }
                sparseArray.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
            }
            return colorStateList;
        }
        // Reading the field makes sure ColorResources is initialized.
        Object ignored = ResourcesCompat.class;
        return ResourcesCompat.getColorStateList(context.getResources(), resId, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
