package goods;

import com.velbeno.utility.TextUtils;

import java.io.Serializable;

import annotation.c_2;

public class GoodsInfo implements Serializable {

    @c_2("activeStatus")
    public int mActiveStatus;

    @c_2("currency")
    public String mCurrency;

    @c_2("description")
    public String mDescription;

    @c_2("detailUrl")
    public String mDetailUrl;

    @c_2("display")
    public boolean mDisplay;

    @c_2("displayItemPrice")
    public String mDisplayItemPrice;

    @c_2("displayMarketPrice")
    public String mDisplayMarketPrice;

    @c_2("imageUrl")
    public String mImageUrl;

    @c_2("imageUrls")
    public String[] mImageUrls;

    @c_2("itemId")
    public String mItemId;

    @c_2("itemPrice")
    public String mItemPrice;

    @c_2("marketPrice")
    public String mMarketPrice;

    @c_2("title")
    public String mTitle;

    @c_2("type")
    public String mType;

    /**
     * mDescription and mType are not copied. mImageUrls is assigned by reference, so both objects
     * then share one array. A null or empty source detail URL keeps the current one.
     */
    public void updateBy(GoodsInfo source) {
        this.mItemId = source.mItemId;
        this.mTitle = source.mTitle;
        this.mImageUrl = source.mImageUrl;
        this.mImageUrls = source.mImageUrls;
        this.mItemPrice = source.mItemPrice;
        this.mMarketPrice = source.mMarketPrice;
        this.mDisplayItemPrice = source.mDisplayItemPrice;
        this.mDisplayMarketPrice = source.mDisplayMarketPrice;
        this.mCurrency = source.mCurrency;
        this.mActiveStatus = source.mActiveStatus;
        this.mDisplay = source.mDisplay;
        if (!TextUtils.isEmpty(source.mDetailUrl)) {
            this.mDetailUrl = source.mDetailUrl;
        }
    }

    /**
     * Prefers mImageUrl, then the first array entry. Returns null when both are empty; later array
     * entries are never checked, even when the first is empty.
     */
    public String getCoverUrl() {
        if (!TextUtils.isEmpty(this.mImageUrl)) {
            return this.mImageUrl;
        }
        String[] imageUrls = this.mImageUrls;
        if (imageUrls == null || imageUrls.length <= 0 || TextUtils.isEmpty(imageUrls[0])) {
            return null;
        }
        return this.mImageUrls[0];
    }
}
