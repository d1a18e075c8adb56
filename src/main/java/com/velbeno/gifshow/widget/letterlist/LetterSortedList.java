package com.velbeno.gifshow.widget.letterlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listadapter.LetterListAdapter;

/**
 * A list of entries sorted by name. Entries come as "name,code" texts; the owner filters them by
 * setting filterStr / filteredDataList and the adapter's items.
 */
public class LetterSortedList extends FrameLayout {
    public final ListView listView;
    public final LetterListAdapter adapter = new LetterListAdapter();
    public List<LetterItem> allDataList = new ArrayList<>();
    /** The last search text, null when the whole list shows. */
    public String filterStr;
    /** The entries the last search found. */
    public List<LetterItem> filteredDataList;

    public LetterSortedList(Context context) {
        this(context, null);
    }

    public LetterSortedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the entries ("name,code" each; one without a comma is skipped), sorted by name. */
    public void setData(String[] entries) {
        List<LetterItem> items = new ArrayList<>();
        for (String entry : entries) {
            int comma = entry.lastIndexOf(',');
            if (comma > 0) {
                items.add(new LetterItem(entry.substring(0, comma).trim(), entry.substring(comma + 1).trim()));
            }
        }
        Collections.sort(items, (a, b) -> a.name.compareToIgnoreCase(b.name));
        allDataList = items;
        filterStr = null;
        filteredDataList = null;
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        return listView;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public List<LetterItem> getFilteredDataList() {
        return filteredDataList;
    }
}
