package androidx.fragment.app;

import android.graphics.Typeface;
import android.widget.TextView;

import app.switches2.ExperimentClient;
import app.switches2.FlagKey;
import yoda.inject.Bindings;
import yoda.inject.InjectorFactory;

/**
 * App helpers the shrinker moved into this package: boolean switch reads, button text styling, and
 * the bindings an injector factory makes for a target.
 */
public final class g_2 {

    /**
     * The switch's experiment value, or defaultValue when it has none.
     */
    public static Boolean booleanValue(FlagKey key, ExperimentClient client, boolean defaultValue) {
        return client.getValue(key.getKey(), Boolean.class, defaultValue);
    }

    /**
     * Sets a button text's size (in the given TypedValue unit), font family and style, and
     * background; a background of 0 leaves it unset.
     */
    public static void styleButtonText(TextView view, int unit, float size, String fontFamily, int style, int backgroundRes) {
        view.setTextSize(unit, size);
        view.setTypeface(Typeface.create(fontFamily, style));
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * New bindings, filled by factory from target.
     */
    public static Bindings newBindings(InjectorFactory factory, Object target) {
        Bindings bindings = new Bindings();
        factory.bind(bindings, target);
        return bindings;
    }
}
