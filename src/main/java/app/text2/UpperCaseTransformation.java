/*
 * Text transformation that shows a view's text in upper case using the locale captured when it was
 * created. It changes only the displayed form; the stored text keeps its case.
 */
package app.text2;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UpperCaseTransformation implements TransformationMethod {
    public Locale locale;

    public UpperCaseTransformation(final Context context) {
        // The locale is read once here, so a later configuration change does not affect an
        // existing instance.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(final CharSequence charSequence, final View view) {
        // Case mapping follows the locale, so a Turkish locale maps i to a dotted capital I; null
        // text stays null, and any spans are lost through toString.
        return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
    }

    /**
     * Focus changes need no handling, since the transformation does not depend on focus.
     */
    @Override
    public void onFocusChanged(final View view, final CharSequence charSequence, final boolean b, final int n, final Rect rect) {
    }
}
