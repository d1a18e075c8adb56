/*
 * Wraps another PagerAdapter and forwards every page, update, observer and state call to it
 * unchanged. The constructor hooks a DataSetForwarder onto the inner adapter. A change there,
 * including one started by the wrapper's own notifyDataSetChanged, comes back through notifySuper
 * and fires the base-class notification on the wrapper too.
 */
package app.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class WrappedPagerAdapter extends PagerAdapter {
    /**
     * Observer placed on the inner adapter. Each change or invalidation it sees is relayed to its
     * owner through notifySuper.
     */
    public static class DataSetForwarder extends DataSetObserver {
        public final WrappedPagerAdapter owner;

        public DataSetForwarder(WrappedPagerAdapter owner) {
            super();
            this.owner = owner;
        }

        @Override  // android.database.DataSetObserver
        public void onChanged() {
            // A forwarder built with a null owner ignores events instead of throwing.
            if(this.owner != null) {
                this.owner.notifySuper();
            }
        }

        @Override  // android.database.DataSetObserver
        public void onInvalidated() {
            // Invalidation is handled the same as a change, so the wrapper never gets a separate
            // invalidated signal.
            this.onChanged();
        }
    }

    public final PagerAdapter adapter;

    /**
     * The adapter must be non-null, since the observer is registered on it at once. Nothing here
     * unregisters the forwarder.
     */
    public WrappedPagerAdapter(PagerAdapter adapter) {
        super();
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(new DataSetForwarder(this));
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.adapter.getCount();
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        return this.adapter.instantiateItem(container, position);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.adapter.destroyItem(container, position, object);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void notifyDataSetChanged() {
        // Goes to the inner adapter, not super. The base notification then follows through the
        // forwarder, so one call gives one inner and one wrapper notification.
        this.adapter.notifyDataSetChanged();
    }

    public void notifySuper() {
        // Bypasses the override above, which would route back into the inner adapter and the
        // forwarder again.
        super.notifyDataSetChanged();
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are held by the inner adapter, so they hear its changes directly rather than
        // through the wrapper.
        this.adapter.registerDataSetObserver(observer);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.adapter.unregisterDataSetObserver(observer);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup container) {
        this.adapter.finishUpdate(container);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(ViewGroup container) {
        this.adapter.startUpdate(container);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object o) {
        return this.adapter.isViewFromObject(view, o);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void restoreState(Parcelable state, ClassLoader loader) {
        this.adapter.restoreState(state, loader);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public Parcelable saveState() {
        return this.adapter.saveState();
    }

    /**
     * The View-typed overloads are forwarded as well, so either form reaches the inner adapter.
     */
    @Override  // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(View container) {
        this.adapter.finishUpdate(container);
    }

    @Override  // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(View container) {
        this.adapter.startUpdate(container);
    }
}
