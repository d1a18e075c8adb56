/*
 * Click handler that casts its stored target to SearchLayout and turns searching off.
 */
package dialog;

import android.view.View;

import com.velbeno.gifshow.widget.search.SearchLayout;

public final class SearchClickListener implements View.OnClickListener {

    public final Object target;

    @Override
    public final void onClick(View view) {
        SearchLayout searchLayout = (SearchLayout) this.target;
        int defaultState = SearchLayout.DEFAULT_STATE;
        searchLayout.setSearching(false);

    }

    /**
     * The int argument is ignored; only the target is kept.
     */
    public SearchClickListener(Object target, int i) {
        this.target = target;
    }

}
