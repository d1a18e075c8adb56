package listadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbeno.gifshow.widget.letterlist.LetterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of a letter-sorted list as "name  code" rows.
 */
public final class LetterListAdapter extends BaseAdapter {
    public List<LetterItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        LetterItem item = items.get(position);
        row.setText(item.name + "  " + item.code);
        return row;
    }
}
