package clicks;

import com.torrotra.prirobex.pages.classify.ClassifyFragment;

/**
 * Posted once the tag strip is built: by then it has been laid out, so the tags of its collapsed
 * rows are the ones shown and reported.
 */
public final class TagRefreshTask implements Runnable {
    private final ClassifyFragment fragment;

    public TagRefreshTask(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.reportCategoryTabs("collapse");
    }
}
