package storage;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The share panel's preference file, where panel data is kept between runs; opened on first use.
 */
public final class ProtoModel {
    public static final Lazy<SharedPreferences> preferences =
            LazyKt.lazy(() -> (SharedPreferences) aegon.chrome.base.i_2.preferences("SharePreferenceHelper"));

    private ProtoModel() {
    }
}
