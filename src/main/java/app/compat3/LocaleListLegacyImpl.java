/*
 * Wraps the given locales array and answers lookups, unwrap and equality straight from it, so two
 * lists match when their arrays hold equal locales in the same order.
 */
package app.compat3;

import java.util.Arrays;
import java.util.Locale;

/**
 * The list before API 24: the locales in an array, as given.
 */
public final class LocaleListLegacyImpl implements LocaleListImpl {
    public final Locale[] mLocales;

    public LocaleListLegacyImpl(Locale... locales) {
        mLocales = locales;
    }

    @Override
    public Locale get(int index) {
        // An out-of-range index gives null, not an exception: with two locales, get(2) and get(-1)
        // return null.
        return index >= 0 && index < mLocales.length ? mLocales[index] : null;
    }

    @Override
    public Object unwrap() {
        return mLocales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListLegacyImpl
                && Arrays.equals(mLocales, ((LocaleListLegacyImpl) other).mLocales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mLocales);
    }
}
