/*
 * Lays out a list as headers, then the wrapped adapter's rows, then the visible footers, and maps
 * each position and view type between that layout and the wrapped adapter. Header and footer
 * holders are built from their stored views and never bound. Only wrapped rows reach the wrapped
 * adapter's bind and recycle calls. When forwarding is on, the wrapped adapter's change events are
 * shifted past the headers before they are passed on.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before and footer views after the rows of a wrapped adapter. Each header
 * or footer has a view type of its own; a hidden footer takes no position.
 */
public class HeaderAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A header or footer view with its view type. */
    public static class HeaderEntry {
        public View view;
        public int viewType;
        public boolean visible = true;
    }

    public final RecyclerView.Adapter wrapped;
    public final List<HeaderEntry> headers = new ArrayList<>();
    public final List<HeaderEntry> footers = new ArrayList<>();
    /** The list this adapter is attached to, or null. */
    public RecyclerView recyclerView;

    /**
     * @param forwardChanges whether a change of the wrapped adapter's rows updates this adapter
     */
    public HeaderAdapterWrapper(RecyclerView.Adapter wrapped, boolean forwardChanges) {
        this.wrapped = wrapped;
        // Without forwarding, changes to the wrapped rows reach the list only when this adapter is
        // notified some other way.
        if (forwardChanges) {
            wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Wrapped positions are shifted by the header count: with 2 headers, a change
                    // at wrapped row 0 is reported at position 2.
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is not shifted; the whole list is refreshed instead.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A view type below base that no entry of the list uses yet.
     */
    public int nextType(int base, List<HeaderEntry> entries) {
        // Counts down from base until no entry holds the value. With base -4096 and a footer
        // already using -4097, the first try is taken, so -4098 is returned.
        int type = base;
        boolean used = true;
        while (used) {
            type--;
            used = false;
            for (HeaderEntry entry : entries) {
                if (entry.viewType == type) {
                    used = true;
                    break;
                }
            }
        }
        return type;
    }

    public void addFooterView(View view) {
        HeaderEntry entry = new HeaderEntry();
        entry.view = view;
        // Footer types are negative and below -4096. A wrapped type equal to one of them would be
        // matched to the footer first in onCreateViewHolder.
        entry.viewType = nextType(-4096, footers);
        footers.add(entry);
        notifyDataSetChanged();
    }

    public boolean containsFooterView(View view) {
        for (HeaderEntry entry : footers) {
            if (entry.view == view) {
                return true;
            }
        }
        return false;
    }

    public void removeFooterView(View view) {
        // Only the first entry holding this exact view is removed.
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == view) {
                footers.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setFooterVisible(View view, boolean visible) {
        for (HeaderEntry entry : footers) {
            // Acts only when the state really changes, and also hides the view itself with GONE.
            if (entry.view == view && entry.visible != visible) {
                entry.visible = visible;
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
                notifyDataSetChanged();
            }
        }
    }

    private List<HeaderEntry> visibleFooters() {
        List<HeaderEntry> visible = new ArrayList<>();
        for (HeaderEntry entry : footers) {
            if (entry.visible) {
                visible.add(entry);
            }
        }
        return visible;
    }

    @Override
    public int getItemCount() {
        // Hidden footers add nothing to the count.
        return headers.size() + wrapped.getItemCount() + visibleFooters().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).viewType;
        }
        int row = position - headers.size();
        if (row < wrapped.getItemCount()) {
            return wrapped.getItemViewType(row);
        }
        // Past the wrapped rows, indexes count only visible footers. With 2 headers, 5 rows and
        // footers [hidden A, visible B], position 7 gives row 5, index 0, which is B.
        return visibleFooters().get(row - wrapped.getItemCount()).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are searched before footers. A matching entry's own view goes into a fresh
        // holder, and the wrapped adapter is asked only when no entry matches.
        for (List<HeaderEntry> entries : List.of(headers, footers)) {
            for (HeaderEntry entry : entries) {
                if (entry.viewType == viewType) {
                    return new RecyclerView.ViewHolder(entry.view) {
                    };
                }
            }
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = position - headers.size();
        // A header gives a negative row and a footer gives a row past the wrapped count; their
        // views are shown as they are, without binding.
        if (row >= 0 && row < wrapped.getItemCount()) {
            wrapped.onBindViewHolder(holder, row);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Holders built from header or footer views are kept from the wrapped adapter, which did
        // not create them.
        if (!(holder.itemView != null && isHeaderOrFooter(holder.itemView))) {
            wrapped.onViewRecycled(holder);
        }
    }

    private boolean isHeaderOrFooter(View view) {
        for (List<HeaderEntry> entries : List.of(headers, footers)) {
            for (HeaderEntry entry : entries) {
                if (entry.view == view) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept while attached and cleared on detach, so it is null whenever the adapter is off a
        // list.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
