/*
 * Country picker that shows a letter-sorted list, filters it as the user types in the search field
 * and returns the chosen item's code and name to the caller as a result. Leaving through the title
 * bar's left button or through a back press logs a LEAVE_BUTTON event that carries the current
 * search words and the codes of the filtered items. A tap on a list item logs a COUNTRY_OPT_BUTTON
 * event, sets RESULT_OK and finishes. The back-press interceptor is added at the end of onCreate
 * and removed in onDestroy.
 */
package com.velbeno.gifshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.appevents.n;
import com.google.gson.JsonArray;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.gifshow.widget.letterlist.LetterItem;
import com.velbeno.gifshow.widget.letterlist.LetterSortedList;
import com.velbeno.gifshow.widget.SimpleTextWatcher;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.AppUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import backpress.BackPressInterceptor;

import app.util7.ElementParamsBuilder;
import app.util7.ActivityContentHelper;

import logevent.LogEventBuilder;

import listadapter.LetterListAdapter;

import com.velbeno.gifshow.util.swip.SwipeBackUtils2;

public class SelectCountryActivity extends GifshowActivity implements View.OnClickListener {
    private EditText mClearEditText;
    public View mClearTextBtn;
    public LetterSortedList mLetterSortedList;
    /**
     * Only logs the leave event and returns false, so the base class still carries out normal back
     * handling and the activity closes.
     */
    private BackPressInterceptor mBackPressable = new BackPressInterceptor() {
        @Override
        public boolean onBackPressed() {
            SelectCountryActivity.this.logLeaveButtonClick();
            return false;
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this pair of animations is used for the closing
        // transition.
        overridePendingTransition(R.anim.an, R.anim.ax);
    }

    @Override
    public void onDestroy() {
        removeBackPressInterceptor(this.mBackPressable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageLoaded(1);
    }

    public void logLeaveButtonClick() {
        ElementParamsBuilder builder = new ElementParamsBuilder();
        String filterStr = this.mLetterSortedList.getFilterStr();
        int i = TextUtils.sFlags;
        // A null filter, which means the search field is empty, is logged as an encoded empty
        // string.
        builder.params.put("search_words", TextUtils.encode(filterStr == null ? "" : filterStr));
        List<LetterItem> list = this.mLetterSortedList.getFilteredDataList();
        // result_content is added only when the filtered list has items, as a JSON array of their
        // codes. After the field is cleared the filtered list is null, so only search_words and a
        // result_num of 0 are sent.
        if (!n.isEmpty(list)) {
            JsonArray resultArray = new JsonArray();
            Iterator<LetterItem> it2 = list.iterator();
            while (it2.hasNext()) {
                resultArray.add(it2.next().code);
            }
            builder.params.put("result_content", TextUtils.encode(resultArray.toString()));
        }
        // Counts the filtered items, not the whole list; a filter that matched three items gives
        // result_num 3.
        Integer num = list == null ? 0 : list.size();
        builder.params.put("result_num", num);
        LogEventBuilder logEvent = new LogEventBuilder();
        logEvent.init();
        logEvent.element.action = "LEAVE_BUTTON";
        logEvent.setParams(builder.build());
        LogManagerHolder.logManager.reportEventPackage(logEvent);
    }

    private void handleLeaveClick(View view) {
        logLeaveButtonClick();
        finish();
    }

    private void logCountryItemClick(String countryCode) {
        ElementParamsBuilder builder = new ElementParamsBuilder();
        builder.params.put("country_content", TextUtils.encode(countryCode));
        LogEventBuilder logEvent = new LogEventBuilder();
        logEvent.init();
        logEvent.element.action = "COUNTRY_OPT_BUTTON";
        logEvent.setParams(builder.build());
        LogManagerHolder.logManager.reportEventPackage(logEvent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_button) {
            // Setting empty text fires the text watcher, which restores the full list and hides
            // the clear button.
            this.mClearEditText.setText("");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SwipeBackUtils2.attach(this);
        ActivityContentHelper.setContentView(this, R.layout.hi);
        KwaiActionBar ml_title_bar = (KwaiActionBar) findViewById(R.id.title_root);
        View leftView = ml_title_bar.leftView;
        if (leftView != null) {
            if (leftView instanceof TextView) {
                ((TextView) leftView).setText(R.drawable.nk);
            } else if (leftView instanceof ImageView) {
                ((ImageView) leftView).setImageResource(R.drawable.nk);
            }
            ml_title_bar.leftView.setVisibility(View.VISIBLE);
        }
        View view = ml_title_bar.middleView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        TextView textView = ml_title_bar.rightText;
        if (textView != null) {
            textView.setText(R.string.e3d);
            ml_title_bar.rightText.setVisibility(View.VISIBLE);
        }
        // Turning off the default left click lets leftClickListener log the leave event before
        // finishing.
        ml_title_bar.defaultLeftClick = false;
        ml_title_bar.leftClickListener = v -> handleLeaveClick(v);
        this.mLetterSortedList = (LetterSortedList) findViewById(R.id.country_list);
        // The list is filled from a string array resource; filtering then reads allDataList,
        // filterStr and filteredDataList on this same object.
        this.mLetterSortedList.setData(getResources().getStringArray(R.array.e));
        this.mLetterSortedList.getListView().setOnItemClickListener(
                (parent, itemView, position, id) -> handleCountryItemClick(parent, itemView, position, id));
        this.mClearTextBtn = findViewById(R.id.clear_button);
        this.mClearTextBtn.setOnClickListener(this);
        this.mClearEditText = (EditText) findViewById(R.id.editor);
        // Typing and deleting both end here. An empty key restores the full list and resets the
        // stored filter; any other key shows the matching items and stores the key with its
        // result.
        this.mClearEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LetterSortedList letterSortedList = SelectCountryActivity.this.mLetterSortedList;
                String key = s != null ? s.toString() : "";
                // Filters the list by the key; when the key extends the previous one, only the previous result is searched
                synchronized (letterSortedList) {
                    List<LetterItem> result = new ArrayList<>();
                    List<LetterItem> shown = result;
                    if (TextUtils.isEmpty(key)) {
                        shown = letterSortedList.allDataList;
                        letterSortedList.filterStr = null;
                        letterSortedList.filteredDataList = null;
                    } else {
                        List<LetterItem> source = letterSortedList.allDataList;
                        String lastKey = letterSortedList.filterStr;
                        // Narrowing reuses the previous result. Typing "a" and then "ab" searches
                        // only the items that matched "a", because "ab" starts with "a". Deleting
                        // back to "a" searches the full list again, because "a" does not start
                        // with "ab".
                        if (lastKey != null && key.startsWith(lastKey)) {
                            List<LetterItem> lastResult = letterSortedList.filteredDataList;
                            if (lastResult != null) {
                                source = lastResult;
                            }
                        }
                        for (LetterItem item : source) {
                            String searchKey = item.searchKey;
                            // An item matches when its searchKey or its extraSearchKey contains
                            // the key as a substring; the comparison is case-sensitive.
                            if (searchKey == null || !searchKey.contains(key)) {
                                String extraSearchKey = item.extraSearchKey;
                                if (extraSearchKey == null || !extraSearchKey.contains(key)) {
                                    continue;
                                }
                            }
                            result.add(item);
                        }
                        letterSortedList.filterStr = key;
                        // At this point shown refers to the same list as result, so the stored
                        // result is also what the adapter displays.
                        letterSortedList.filteredDataList = shown;
                    }
                    LetterListAdapter adapter = letterSortedList.adapter;
                    adapter.items = shown;
                    adapter.notifyDataSetChanged();
                }
                // 0 and 4 are the values of View.VISIBLE and View.INVISIBLE, so the clear button
                // shows only while there is text.
                if (s != null && s.toString().length() > 0) {
                    AppUtils2.setViewVisibility(SelectCountryActivity.this.mClearTextBtn, 0, true);
                } else {
                    AppUtils2.setViewVisibility(SelectCountryActivity.this.mClearTextBtn, 4, true);
                }
            }
        });
        addBackPressInterceptor(this.mBackPressable);
    }

    private void handleCountryItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            LetterSortedList letterSortedList = this.mLetterSortedList;
            // The position is looked up in the adapter, which holds the filtered list, so it maps
            // to the row the user actually sees.
            LetterItem letterItem = (LetterItem) letterSortedList.adapter.getItem(position);
            logCountryItemClick(letterItem.code);
            Intent intent = new Intent();
            intent.putExtra("COUNTRY_CODE", letterItem.code);
            intent.putExtra("COUNTRY_NAME", letterItem.name);
            // The caller receives the code and the name as extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPage2() {
        return "PHONE_COUNTRY_SELECTION";
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public String getUrl() {
        return "ks://selectcountry";
    }
}
