/*
 * Wraps a SharedPreferences so that reads, getAll and listener registration go straight to the
 * wrapped instance, while edit() hands out a LoggingEditor around the real editor. That editor
 * writes a log line under the tag "Router" before putInt, putString and putStringSet, and forwards
 * every other editor call without logging. The only state is the two delegates, so stored values
 * and their visibility after apply or commit are those of the wrapped preferences.
 */
package tortafen;

import android.content.SharedPreferences;

import com.kuaishou.godzilla.Godzilla;

import java.util.Map;
import java.util.Set;

import app.connection.Intrinsics;

public final class LoggingSharedPreferences implements SharedPreferences {

    public final SharedPreferences delegate;

    public LoggingSharedPreferences(SharedPreferences delegate) {
        // The delegate is null-checked before it is stored, with mRealPreferences as the label.
        Intrinsics.throwNullPointerIfNull(delegate, "mRealPreferences");
        this.delegate = delegate;
    }

    @Override
    public boolean contains(String str) {
        return delegate.contains(str);
    }

    @Override
    public SharedPreferences.Editor edit() {
        SharedPreferences.Editor edit = this.delegate.edit();
        Intrinsics.throwNullPointerWithPrefix(edit, "mRealPreferences.edit()");
        // Each call wraps a fresh real editor. Edits made through the wrapped preferences' own
        // edit() are never logged.
        return new LoggingSharedPreferences.LoggingEditor(edit);
    }

    @Override
    public Map<String, ?> getAll() {
        return this.delegate.getAll();
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        return delegate.getBoolean(str, z);
    }

    @Override
    public float getFloat(String str, float f) {
        return delegate.getFloat(str, f);
    }

    @Override
    public int getInt(String key, int defValue) {
       return delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return delegate.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return delegate.getString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        return delegate.getStringSet(str, set);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public static final class LoggingEditor implements SharedPreferences.Editor {

        public final SharedPreferences.Editor delegate;

        public LoggingEditor(SharedPreferences.Editor realEditor) {
            this.delegate = realEditor;
        }

        @Override
        public void apply() {
            delegate.apply();
        }

        @Override
        public SharedPreferences.Editor clear() {
            // Like every editor method here, it returns the real editor's result rather than this
            // wrapper. So in edit().clear().putInt("a", 1) the putInt goes to the real editor and
            // is not logged.
            return delegate.clear();
        }

        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @Override
        public SharedPreferences.Editor putBoolean(String str, boolean z) {
            return delegate.putBoolean(str, z);
        }

        @Override
        public SharedPreferences.Editor putFloat(String str, float f) {
            return delegate.putFloat(str, f);
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            Intrinsics.throwNullPointerIfNull(key, "key");
            // For key "a" and value 3 the line reads key = a, value = 3. It is written before the
            // value is handed to the real editor.
            Godzilla.logi("Router", "key = " + key + ", value = " + value);
            SharedPreferences.Editor putInt = this.delegate.putInt(key, value);
            Intrinsics.throwNullPointerWithPrefix(putInt, "mRealEditor.putInt(key, value)");
            return putInt;
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return delegate.putLong(key, value);
        }

        @Override
        public SharedPreferences.Editor putString(String str, String value) {
            Intrinsics.throwNullPointerIfNull(str, "key");
            // String concatenation logs a null value as the text null.
            Godzilla.logi("Router", "key = " + str + ", value = " + value);
            SharedPreferences.Editor putString = this.delegate.putString(str, value);
            Intrinsics.throwNullPointerWithPrefix(putString, "mRealEditor.putString(key, value)");
            return putString;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String str, Set<String> value) {
            Intrinsics.throwNullPointerIfNull(str, "key");
            // The set appears through its toString, for example [x, y] for a set holding x and y.
            Godzilla.logi("Router", "key = " + str + ", value = " + value);
            SharedPreferences.Editor putStringSet = this.delegate.putStringSet(str, value);
            Intrinsics.throwNullPointerWithPrefix(putStringSet, "mRealEditor.putStringSet(key, values)");
            return putStringSet;
        }

        @Override
        public SharedPreferences.Editor remove(String str) {
            // Removal is forwarded without a log line.
            return delegate.remove(str);
        }
    }
}
