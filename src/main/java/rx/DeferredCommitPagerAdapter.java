/*
 * Pager adapter base whose finishUpdate commits the inherited field c through
 * commitNowAllowingStateLoss.
 */
package rx;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

public abstract class DeferredCommitPagerAdapter extends androidx.fragment.app.m_2 {

    public DeferredCommitPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Commits the pending transaction immediately, swallowing any failure
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            if (c != null) {
                c.commitNowAllowingStateLoss();
                // c is cleared only after the commit returns. If the commit throws, the exception
                // is printed and c keeps its value.
                c = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
