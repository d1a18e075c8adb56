package com.velbeno.gifshow.model.searchmodel;

import androidx.navigation.fragment.b_2;

import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.SearchSecondTag;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.response.CursorResponse;

import annotation.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixed search result page. Only mPhotos feeds the paged item list; users, music, tags, tabs and
 * cards are read from the fields directly.
 */
public class SearchAllResponse implements CursorResponse<Object>, Serializable {

    public static final String TYPE = "type";

    @c_2("index")
    public List<String> mIndex;

    @c_2("photos")
    public List<QPhoto> mPhotos;

    @c_2("users")
    public List<QUser> mUsers;

    @c_2("music")
    public List<Music> mMusics;

    @c_2("tags")
    public List<TagItem> mTags;

    @c_2("pcursor")
    public String mCursor;

    @c_2("llsid")
    public String mLlsid;

    @c_2("ussid")
    public String mUssid;

    @c_2("sensitive")
    public int mSensitive;

    @c_2("cards")
    public List<Object> mCards;

    @c_2("searchRequestId")
    public String mSearchRequestId;

    /**
     * Stays "all" unless the payload or a caller assigns another value.
     */
    @c_2(TYPE)
    public String mType = "all";

    @c_2("innerStreamThreshold")
    public int mInnerStreamThreshold;

    @c_2("tabs")
    public List<SearchSecondTag> tags;

    @c_2("ads")
    public List<Object> mBanners;

    public String mKeyWord;
    public String mSource;

    @java.lang.Override
    public List<Object> getItems() {
        // Returns a fresh copy, so callers may change it without touching mPhotos. mPhotos must
        // not be null here, because the ArrayList copy constructor throws on null.
        return new ArrayList<>(mPhotos);
    }

    @java.lang.Override
    public boolean hasMore() {
        return b_2.z(mCursor);
    }

    @java.lang.Override
    public String getCursor() {
        return mCursor;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public boolean isSensitiveSearch() {
        // Only exactly 1 counts; 0 and any other value mean not sensitive.
        return mSensitive == 1;
    }
}
