/*
 * Common view over platform and legacy locale lists: indexed lookup plus the wrapped object.
 */
package app.compat3;

import java.util.Locale;

public interface LocaleListImpl {
    Locale get(int ind);

    Object unwrap();
}
