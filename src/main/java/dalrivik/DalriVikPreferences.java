package dalrivik;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The preference file that keeps the last web A/B data ("H5AbTestData"), opened on first use.
 */
public final class DalriVikPreferences {
    public static final DalriVikPreferences INSTANCE = new DalriVikPreferences();
    public static final Lazy<SharedPreferences> prefs = LazyKt.lazy(() -> (SharedPreferences) i_2.preferences("DalriVikPreferences"));

    private DalriVikPreferences() {
    }
}
