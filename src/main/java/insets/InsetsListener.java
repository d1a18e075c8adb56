/*
 * Each time insets are dispatched, the system bars' insets are read again, so the popup root's
 * padding follows bars that appear, hide or change size; its left and right padding are kept as
 * they were.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.kwai.library.widget.popup.common.PopupRootLayout;

/**
 * Keeps the popup root's top and bottom padding at the system bars' insets.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {
    public final PopupRootLayout mRootLayout;

    public InsetsListener(PopupRootLayout rootLayout) {
        mRootLayout = rootLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        mRootLayout.setPadding(mRootLayout.getPaddingLeft(), bars.top, mRootLayout.getPaddingRight(), bars.bottom);
        // The insets go back unchanged and unconsumed, so views further down the hierarchy still
        // receive them.
        return insets;
    }
}
