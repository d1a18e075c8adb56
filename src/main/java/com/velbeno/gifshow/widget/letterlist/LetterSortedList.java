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
 * A list of items sorted by their name's first letter; a search narrows what it shows (the
 * search itself is run by the page, which keeps its last key and result here).
 */
public class LetterSortedList extends FrameLayout {
    public final LetterListAdapter adapter = new LetterListAdapter();
    public List<LetterItem> allDataList = new ArrayList<>();
    /** The key of the last search; null while everything is shown. */
    public String filterStr;
    /** The result of the last search; null while everything is shown. */
    public List<LetterItem> filteredDataList;
    private final ListView mListView;

    public LetterSortedList(Context context) {
        this(context, null);
    }

    public LetterSortedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        mListView.setAdapter(adapter);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the entries ("name|code|extra"), sorted by name; unreadable entries are left out. */
    public void setData(String[] entries) {
        List<LetterItem> items = new ArrayList<>();
        for (String entry : entries) {
            LetterItem item = LetterItem.parse(entry);
            if (item != null) {
                items.add(item);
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
        return mListView;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public List<LetterItem> getFilteredDataList() {
        return filteredDataList;
    }
}
