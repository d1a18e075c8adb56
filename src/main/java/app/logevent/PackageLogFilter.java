/*
 * Carries eight optional lists of package entries that Gson fills from JSON, one per content kind
 * such as photo, tag, live stream, comment or collection. toString prints only the lists that pass
 * the n.isEmpty check, as "key : list" pairs inside braces, and UserRouteRule embeds that text in
 * its own output when it holds one of these filters.
 */
package app.logevent;

import com.facebook.appevents.n;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PackageLogFilter {

    /**
     * Each SerializedName gives the JSON key Gson reads into the field below, and a field whose
     * key is missing from the JSON stays null.
     */
    @SerializedName("photo_package")
    public List<String> mPhotoPackage;

    @SerializedName("tag_package")
    public List<String> mTagPackage;

    @SerializedName("live_stream_package")
    public List<String> mLiveStreamPackage;

    @SerializedName("target_user_package")
    public List<String> mTargetUserPackage;

    @SerializedName("commodity_detail_package")
    public List<String> mCommodityDetailPackage;

    @SerializedName("district_rank_package")
    public List<String> mDistrictRankPackage;

    @SerializedName("comment_package")
    public List<String> mCommentPackage;

    @SerializedName("collection_package")
    public List<String> mCollectionPackage;

    @Override
    public String toString() {
        // Keys are printed with the JSON names from the annotations above, in field order, so the
        // text can be matched against the source JSON.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // A list is printed only when n.isEmpty returns false for it. Only this first entry lacks the
        // leading ", ", so when it is skipped the output begins with "{, ".
        if (!n.isEmpty(mPhotoPackage)) {
            sb.append("photo_package : ");
            sb.append(mPhotoPackage);
        }
        // Every entry after the first carries its own ", " prefix, so a new list added here needs
        // the same prefix to keep the separators consistent.
        if (!n.isEmpty(mTagPackage)) {
            sb.append(", tag_package : ");
            sb.append(mTagPackage);
        }
        if (!n.isEmpty(mLiveStreamPackage)) {
            sb.append(", live_stream_package : ");
            sb.append(mLiveStreamPackage);
        }
        if (!n.isEmpty(mTargetUserPackage)) {
            sb.append(", target_user_package : ");
            sb.append(mTargetUserPackage);
        }
        if (!n.isEmpty(mCommodityDetailPackage)) {
            sb.append(", commodity_detail_package : ");
            sb.append(mCommodityDetailPackage);
        }
        if (!n.isEmpty(mDistrictRankPackage)) {
            sb.append(", district_rank_package : ");
            sb.append(mDistrictRankPackage);
        }
        if (!n.isEmpty(mCommentPackage)) {
            sb.append(", comment_package : ");
            sb.append(mCommentPackage);
        }
        if (!n.isEmpty(mCollectionPackage)) {
            sb.append(", collection_package : ");
            sb.append(mCollectionPackage);
        }
        // With all eight lists skipped, the result is just "{}".
        sb.append("}");
        return sb.toString();
    }
}
