package classifyresult;

import androidx.fragment.app.Fragment;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;
import com.torrotra.prirobex.pages.classify.result.ClassifyResultAdapter;
import com.torrotra.prirobex.pages.classify.result.ClassifyResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs a click on a button of the category results as a category event of the hosting categories
 * page, with the category shown.
 */
public final class ClassifyResultTagCallback implements Function1<Object, Unit> {
    public final ClassifyResultFragment fragment;

    public ClassifyResultTagCallback(ClassifyResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object buttonType) {
        Fragment parent = fragment.getParentFragment();
        ClassifyResultAdapter adapter = fragment.getClassifyAdapter();
        if (parent instanceof ClassifyFragment) {
            ((ClassifyFragment) parent).trackCategoryEvent(null,
                adapter != null ? adapter.categoryId : null,
                adapter != null ? adapter.categoryName : null,
                String.valueOf(buttonType));
        }
        return Unit.INSTANCE;
    }
}
