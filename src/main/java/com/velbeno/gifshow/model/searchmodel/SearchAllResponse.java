/*
 * Holds the result of a combined search request as deserialized by Gson, with each field filled
 * from the JSON key named in its annotation. Paging goes through the CursorResponse methods.
 * getItems exposes only the photo list, and getCursor and hasMore both read the pcursor value.
 * Users, music, tags, cards and ads are therefore read directly from their fields.
 */
package com.velbeno.gifshow.model.searchmodel;

import androidx.navigation.fragment.b_2;

import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.SearchSecondTag;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.response.CursorResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchAllResponse implements CursorResponse<Object>, Serializable {

    public static final String TYPE = "type";

    @SerializedName("index")
    public List<String> mIndex;

    @SerializedName("photos")
    public List<QPhoto> mPhotos;

    @SerializedName("users")
    public List<QUser> mUsers;

    @SerializedName("music")
    public List<Music> mMusics;

    @SerializedName("tags")
    public List<TagItem> mTags;

    @SerializedName("pcursor")
    public String mCursor;

    @SerializedName("llsid")
    public String mLlsid;

    @SerializedName("ussid")
    public String mUssid;

    @SerializedName("sensitive")
    public int mSensitive;

    @SerializedName("cards")
    public List<Object> mCards;

    @SerializedName("searchRequestId")
    public String mSearchRequestId;

    /**
     * Set by the field initializer. When the JSON omits the type key and Gson builds the object
     * through the implicit no-arg constructor, the value stays "all".
     */
    @SerializedName(TYPE)
    public String mType = "all";

    @SerializedName("innerStreamThreshold")
    public int mInnerStreamThreshold;

    @SerializedName("tabs")
    public List<SearchSecondTag> tags;

    @SerializedName("ads")
    public List<Object> mBanners;

    public String mKeyWord;
    public String mSource;

    @java.lang.Override
    public List<Object> getItems() {
        // Returns a fresh copy, so callers may change it without touching mPhotos. A null mPhotos
        // yields an empty list, because the ArrayList copy constructor throws on null.
        if (mPhotos == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mPhotos);
    }

    @java.lang.Override
    public boolean hasMore() {
        // Whether another page exists is decided only from the cursor string; the number of items
        // received plays no part.
        return b_2.hasMore(mCursor);
    }

    @java.lang.Override
    public String getCursor() {
        return mCursor;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    /**
     * Only the exact value 1 marks the search as sensitive; 0, 2 or a missing key (left at 0) all
     * give false.
     */
    public boolean isSensitiveSearch() {
        return mSensitive == 1;
    }
}
