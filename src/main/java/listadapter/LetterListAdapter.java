/*
 * Backs an adapter view with the public items list, drawing each entry as a plain TextView that
 * reads name, two spaces, then code.
 */
package listadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbeno.gifshow.widget.letterlist.LetterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the entries of a letter-sorted list, one line each: the name, then the code.
 */
public class LetterListAdapter extends BaseAdapter {
    public List<LetterItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // 16 dp turned into pixels and truncated by the cast, so at density 1.33 the 21.28 becomes
        // 21. It is set on every call because a recycled view is reused as is.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        LetterItem item = items.get(position);
        view.setText(item.name + "  " + item.code);
        return view;
    }
}
