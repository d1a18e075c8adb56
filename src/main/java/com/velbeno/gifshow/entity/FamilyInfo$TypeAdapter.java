/*
 * Maps FamilyInfo to and from its JSON object for Gson via stag. The constructor gathers the
 * element and nested adapters once, either from Gson or built around Gson's STRING adapter, and
 * both write and parseToBean reuse them. write emits every key in a fixed order and puts null for
 * any missing reference field. parseToBean reads a single name/value pair per call into a model
 * that createModel provides, so keys may arrive in any order. JSON names differ from field names
 * in places: for example, desc fills mFamilyAnnouncement and stableEntry fills mFamilyOperation.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.FamilyInfo.BadgeInfo;
import com.velbeno.gifshow.entity.FamilyInfo.FamilyAnnouncement;
import com.velbeno.gifshow.entity.FamilyInfo.FamilySetting;
import com.velbeno.gifshow.entity.FamilyInfo.Rank;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.io.IOException;

public final class FamilyInfo$TypeAdapter extends StagTypeAdapter {
    public static final TypeToken<FamilyInfo> familyInfoToken = TypeToken.get(FamilyInfo.class);
    /**
     * The adapters below are set once in the constructor and are then only read by write and
     * parseToBean, so one instance serves any number of models.
     */
    public final TypeAdapter<BadgeInfo> badgeInfoAdapter;
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;
    /**
     * Built around Gson's own STRING adapter rather than taken from the Gson instance, so category
     * elements are handled the same way whatever that instance registers.
     */
    public final TypeAdapter<List<String>> categoriesAdapter;
    public final TypeAdapter<FamilyAnnouncement> announcementAdapter;
    public final TypeAdapter<FamilyLevelInfo> familyLevelInfoAdapter;
    public final TypeAdapter<FamilyOperation> familyOperationAdapter;
    public final TypeAdapter<FamilyRelation> familyRelationAdapter;
    /**
     * List adapter wrapping the Rank adapter that Gson supplies; it serves the rankings key in
     * both directions.
     */
    public final TypeAdapter<List<Rank>> rankListAdapter;
    public final TypeAdapter<FamilySetting> familySettingAdapter;

    public FamilyInfo$TypeAdapter(Gson gson) {
        // FamilyRelation and FamilyLevelInfo are looked up by plain class tokens made here, so
        // Gson hands back whatever adapter it resolves for those classes.
        TypeToken familyRelationToken = TypeToken.get(FamilyRelation.class);
        TypeToken familyLevelInfoToken = TypeToken.get(FamilyLevelInfo.class);
        this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
        this.categoriesAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
        // Kept local because it is needed only to build rankListAdapter.
        TypeAdapter rankAdapter = gson.getAdapter(FamilyInfo$Rank$TypeAdapter.rankToken);
        this.rankListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(rankAdapter, new KnownTypeAdapters.ListInstantiator<>());
        this.badgeInfoAdapter = gson.getAdapter(FamilyInfo$BadgeInfo$TypeAdapter.badgeInfoToken);
        this.familySettingAdapter = gson.getAdapter(FamilyInfo$FamilySetting$TypeAdapter.familySettingToken);
        this.announcementAdapter = gson.getAdapter(FamilyInfo$FamilyAnnouncement$TypeAdapter.announcementToken);
        this.familyOperationAdapter = gson.getAdapter(FamilyOperation$TypeAdapter.TYPE_TOKEN);
        this.familyRelationAdapter = gson.getAdapter(familyRelationToken);
        this.familyLevelInfoAdapter = gson.getAdapter(familyLevelInfoToken);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        FamilyInfo model = (FamilyInfo) obj;
        // A null model is written as JSON null, not as an empty object.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        // Every key that follows is written on each call, and a null reference field still gets
        // its key followed by JSON null, so the output always carries the full key set that
        // parseToBean recognizes.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        String str = model.mFamilyId;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("name");
        String familyName = model.mFamilyName;
        if (familyName != null) {
            TypeAdapters.STRING.write(jsonWriter, familyName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("headUrls");
        // headUrls is the JSON name for mFamilyBadgeUrls; a fresh ArrayTypeAdapter around
        // cdnUrlAdapter writes each CDNUrl in turn.
        if (model.mFamilyBadgeUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new FamilyBadgeUrlsFactory(this)).write(jsonWriter, model.mFamilyBadgeUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("headUrl");
        String familyBadgeUrl = model.mFamilyBadgeUrl;
        if (familyBadgeUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, familyBadgeUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rank");
        // Int fields are widened to long to use JsonWriter.value(long); widening keeps the value,
        // so rank 7 is written as 7.
        jsonWriter.value((long) model.mRank);
        jsonWriter.name("maxNum");
        // A model made by the no-arg constructor that never received maxNum writes 500 here.
        jsonWriter.value((long) model.mFamilyMaxNum);
        jsonWriter.name("currentNum");
        jsonWriter.value((long) model.mFamilyCurrentNum);
        jsonWriter.name("ownerId");
        str = model.mOwnerId;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("ownerSex");
        str = model.mOwnerSex;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("ownerName");
        str = model.mOwnerName;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("ownerHeadUrl");
        str = model.mOwnerHeadUrl;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("ownerHeadUrls");
        if (model.mOwnerHeadUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new SessionPageInfo(this)).write(jsonWriter, model.mOwnerHeadUrls);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("desc");
        // desc carries the plain string mFamilyAnnouncement; the structured mAnnouncement goes out
        // later under announcement.
        str = model.mFamilyAnnouncement;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("roleState");
        jsonWriter.value((long) model.mRole);
        jsonWriter.name("requestNum");
        jsonWriter.value((long) model.mApplyCount);
        jsonWriter.name("createTime");
        // createTime and joinTime are already long, so they need no cast.
        jsonWriter.value(model.mCreateTime);
        jsonWriter.name("joinTime");
        jsonWriter.value(model.mJoinTime);
        jsonWriter.name("state");
        str = model.mFamilyState;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("categories");
        List categories = model.mCategories;
        if (categories != null) {
            // Each category string goes through the STRING adapter inside categoriesAdapter.
            this.categoriesAdapter.write(jsonWriter, categories);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("defaultRankJumpUrl");
        str = model.mDefaultRankJumpUrl;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("rankings");
        List rankList = model.mRankList;
        if (rankList != null) {
            // Each Rank is written by the Gson-supplied adapter held in rankListAdapter.
            this.rankListAdapter.write(jsonWriter, rankList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("groupId");
        // groupId is written after rankings but matched before state when reading; parseToBean
        // does not depend on key order.
        str = model.mGroupId;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("creatorCenterLinkUrl");
        str = model.mCreatorUrl;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("badgeInfo");
        // Nested objects reach the adapters gathered in the constructor only after the null check
        // here, so those adapters receive non-null values from this method.
        BadgeInfo badgeInfo = model.mBadgeInfo;
        if (badgeInfo != null) {
            this.badgeInfoAdapter.write(jsonWriter, badgeInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userSetting");
        FamilySetting familySetting = model.mFamilySetting;
        if (familySetting != null) {
            this.familySettingAdapter.write(jsonWriter, familySetting);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("announcement");
        FamilyAnnouncement familyAnnouncement = model.mAnnouncement;
        if (familyAnnouncement != null) {
            this.announcementAdapter.write(jsonWriter, familyAnnouncement);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("stableEntry");
        // stableEntry is the JSON name for mFamilyOperation.
        FamilyOperation familyOperation = model.mFamilyOperation;
        if (familyOperation != null) {
            this.familyOperationAdapter.write(jsonWriter, familyOperation);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("memberActiveRankLink");
        str = model.mMemberActiveRankLink;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("memberRankLink");
        // memberRankLink maps to mMemberExposureRankLink.
        str = model.mMemberExposureRankLink;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("memberRankUpdateTime");
        jsonWriter.value(model.mMemberRankUpdateTime);
        jsonWriter.name("familyDailyLink");
        str = model.mFamilyDailyLink;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("userYesterdayScore");
        jsonWriter.value((long) model.mUserYesterdayScore);
        jsonWriter.name("familyDailyDate");
        // familyDailyDate is a string, stored in mFamilyDailyTime as received.
        str = model.mFamilyDailyTime;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("familyRelation");
        FamilyRelation familyRelation = model.mFamilyRelation;
        if (familyRelation != null) {
            this.familyRelationAdapter.write(jsonWriter, familyRelation);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("verticalTag");
        str = model.mVerticalTag;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("recoReason");
        str = model.mRecoReason;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("levelIconUrl");
        str = model.mLevelIcon;
        if (str != null) {
            TypeAdapters.STRING.write(jsonWriter, str);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("familyLevelInfo");
        FamilyLevelInfo familyLevelInfo = model.mFamilyLevelInfo;
        if (familyLevelInfo != null) {
            this.familyLevelInfoAdapter.write(jsonWriter, familyLevelInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    @Override
    public Object createModel() {
        // A fresh model from the no-arg constructor, so a key missing from the JSON leaves
        // FamilyInfo's initializer in place; for example, maxNum stays 500.
        return new FamilyInfo();
    }

    @Override
    public void parseToBean(JsonReader jsonReader2, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        FamilyInfo model = (FamilyInfo) obj;
        // One call consumes one name and, unless the handler intercepts it, exactly one value,
        // leaving the reader at the next name or at the end of the object.
        String fieldName = jsonReader2.nextName();
        // When the handler intercepts the name, nothing in this method reads its value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, jsonReader2)) {
            switch (fieldName) {
                case "id":
                    // Gson's STRING adapter returns null for a JSON null, which replaces any
                    // initial value, and turns a number or boolean into text, so "id": 42 stores
                    // "42".
                    model.mFamilyId = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "name":
                    model.mFamilyName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "headUrls":
                    // headUrls fills mFamilyBadgeUrls; a new array adapter around cdnUrlAdapter is
                    // built for each read.
                    model.mFamilyBadgeUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new FamilyBadgeUrlsReadFactory(this)).read(jsonReader2);
                    return;
                case "headUrl":
                    model.mFamilyBadgeUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "rank":
                    // The field's current value is passed in as the default for stag's int reader.
                    model.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mRank);
                    return;
                case "maxNum":
                    // On a fresh model that default is 500, from FamilyInfo's initializer.
                    model.mFamilyMaxNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mFamilyMaxNum);
                    return;
                case "currentNum":
                    model.mFamilyCurrentNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mFamilyCurrentNum);
                    return;
                case "ownerId":
                    model.mOwnerId = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "ownerSex":
                    model.mOwnerSex = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "ownerName":
                    model.mOwnerName = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "ownerHeadUrl":
                    model.mOwnerHeadUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "ownerHeadUrls":
                    // ownerHeadUrls is read the same way as headUrls, through its own new array
                    // adapter.
                    model.mOwnerHeadUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new OwnerBadgeUrlsReadFactory(this)).read(jsonReader2);
                    return;
                case "desc":
                    // desc fills the string mFamilyAnnouncement; the announcement key fills the
                    // separate object mAnnouncement.
                    model.mFamilyAnnouncement = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "roleState":
                    model.mRole = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mRole);
                    return;
                case "requestNum":
                    model.mApplyCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mApplyCount);
                    return;
                case "createTime":
                    // Long fields use stag's long reader, with the current value as the default;
                    // that value is 0 on a fresh model.
                    model.mCreateTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mCreateTime);
                    return;
                case "joinTime":
                    model.mJoinTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mJoinTime);
                    return;
                case "groupId":
                    model.mGroupId = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "state":
                    model.mFamilyState = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "categories":
                    // Reads a JSON array of strings into a list through categoriesAdapter.
                    model.mCategories = this.categoriesAdapter.read(jsonReader2);
                    return;
                case "defaultRankJumpUrl":
                    model.mDefaultRankJumpUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "rankings":
                    // rankings becomes mRankList via rankListAdapter, one Rank per array element.
                    model.mRankList = this.rankListAdapter.read(jsonReader2);
                    return;
                case "creatorCenterLinkUrl":
                    model.mCreatorUrl = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "badgeInfo":
                    // Nested objects are read by the adapters Gson supplied in the constructor.
                    model.mBadgeInfo = this.badgeInfoAdapter.read(jsonReader2);
                    return;
                case "userSetting":
                    model.mFamilySetting = this.familySettingAdapter.read(jsonReader2);
                    return;
                case "announcement":
                    model.mAnnouncement = this.announcementAdapter.read(jsonReader2);
                    return;
                case "stableEntry":
                    // stableEntry fills mFamilyOperation.
                    model.mFamilyOperation = this.familyOperationAdapter.read(jsonReader2);
                    return;
                case "memberActiveRankLink":
                    model.mMemberActiveRankLink = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "memberRankLink":
                    // memberRankLink fills mMemberExposureRankLink.
                    model.mMemberExposureRankLink = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "memberRankUpdateTime":
                    model.mMemberRankUpdateTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader2, model.mMemberRankUpdateTime);
                    return;
                case "familyDailyLink":
                    model.mFamilyDailyLink = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "userYesterdayScore":
                    // userYesterdayScore is an int, read the same way as rank.
                    model.mUserYesterdayScore = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mUserYesterdayScore);
                    return;
                case "familyDailyDate":
                    model.mFamilyDailyTime = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "familyRelation":
                    model.mFamilyRelation = this.familyRelationAdapter.read(jsonReader2);
                    return;
                case "verticalTag":
                    model.mVerticalTag = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "recoReason":
                    model.mRecoReason = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "levelIconUrl":
                    model.mLevelIcon = TypeAdapters.STRING.read(jsonReader2);
                    return;
                case "familyLevelInfo":
                    model.mFamilyLevelInfo = this.familyLevelInfoAdapter.read(jsonReader2);
                    return;
                default:
                    // Names not matched above go to the handler when one is given.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, jsonReader2);
                        return;
                    } else {
                        // Without a handler the value is skipped, nested objects and arrays
                        // included, so the reader stays positioned for the next name.
                        jsonReader2.skipValue();
                        return;
                    }
            }
        }
    }
}
