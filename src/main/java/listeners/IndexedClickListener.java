package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click handlers the shrinker merged into one class; the index picks the handler. Index 3: a
 * click on a sheet's backdrop (outside its panel) dismisses the sheet.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 3 && target instanceof DialogFragment) {
            ((DialogFragment) target).dismissAllowingStateLoss();
        }
    }
}
