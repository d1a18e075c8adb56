/*
 * Converts QPhotoEntity objects to and from JSON through Gson, using StagTypeAdapter as the base
 * class. The constructor gets one delegate adapter per nested model type from the supplied Gson
 * and builds list, array and map adapters around them. It must therefore finish before any read or
 * write, and after that every call on the instance shares those final delegates. write emits one
 * object holding every mapped key in a fixed order. createModel returns an empty QPhotoEntity.
 * Each parseToBean call reads one name and its value, turns the name into an index with a hash
 * switch, assigns the matching field, and passes unmapped names to an unknown-field handler or
 * skips them.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.adapters.QLivePlayConfigTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;
import com.velbeno.gifshow.model.CommentContentGuideModel;
import com.velbeno.gifshow.model.CommentContentGuideModel$TypeAdapter;
import com.velbeno.gifshow.model.CommentGuideText;
import com.velbeno.gifshow.model.CommentPhotoInfo;
import com.velbeno.gifshow.model.CommentPhotoInfo$TypeAdapter;
import com.velbeno.gifshow.model.CoverCutMeans;
import com.velbeno.gifshow.model.EffectInfo;
import com.velbeno.gifshow.model.EffectInfo$TypeAdapter;
import com.velbeno.gifshow.model.HotTopic;
import com.velbeno.gifshow.model.HotTopic$TypeAdapter;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicEmoji$MagicFace$TypeAdapter;
import com.velbeno.gifshow.model.McnCreatorInfo;
import com.velbeno.gifshow.model.McnCreatorInfo$TypeAdapter;
import com.velbeno.gifshow.model.PhotoAlbumInfo;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;
import com.velbeno.gifshow.model.PhotoExtraLink;
import com.velbeno.gifshow.model.PhotoExtraLink$TypeAdapter;
import com.velbeno.gifshow.model.PhotoTextLocationInfo;
import com.velbeno.gifshow.model.PhotoTextLocationInfo$TypeAdapter;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.gifshow.model.QUser;
import com.velbeno.gifshow.model.SortFeature;
import com.velbeno.gifshow.model.SortFeature$TypeAdapter;
import com.velbeno.gifshow.model.common.Action;
import com.velbeno.gifshow.model.nuoa.debug.NuoaDebugViewFilterSelectOption;
import com.velbeno.gifshow.model.response.LocationResponse;
import com.velbeno.gifshow.model.response.LocationResponse$Location$TypeAdapter;
import com.velbeno.gifshow.model.response.questionnaire.CardEntity;
import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.OwnerCount$TypeAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import app.util7.BooleanAdapter;

/**
 * Every field is a final delegate set once in the constructor, so the adapter keeps no per-call
 * state and can be reused across calls. The supertype is used raw, which is why the overriding
 * write and parseToBean take Object and cast to QPhotoEntity themselves.
 */
public final class QPhotoEntity$TypeAdapter extends StagTypeAdapter {
    /**
     * This delegate is created with new instead of being fetched from Gson, so type adapters
     * registered on the Gson instance for QLivePlayConfig do not reach it. Gson's nullSafe wrapper
     * writes JSON null for a null value and returns null when the next token is JSON null, without
     * calling the wrapped adapter. The playInfo key is the only place it is used, both when
     * writing and when reading.
     */
    public final TypeAdapter<QLivePlayConfig> livePlayConfigAdapter;
    /**
     * The element adapter for every CDNUrl[] field. Each array key in write and each array case in
     * parseToBean wraps this one delegate in a new ArrayTypeAdapter, so a change to how a single
     * CDNUrl is encoded affects every head, cover, video and icon array together.
     */
    public final TypeAdapter<CDNUrl> cdnUrlAdapter;
    public final TypeAdapter<UserHeadWear> userHeadWearAdapter;
    public final TypeAdapter<UserExtraInfo> userExtraInfoAdapter;
    public final TypeAdapter<OwnerCount> ownerCountAdapter;
    public final TypeAdapter<UserVerifiedDetail> userVerifiedDetailAdapter;
    /**
     * Gson's adapter for Object, shared by four loosely typed fields: is_followed, isFollowed,
     * following and time. On write, Gson's Object adapter picks an adapter by the runtime class of
     * the value. On read it produces strings, booleans, lists, maps or numbers, and numbers come
     * back as Double by default, so 1 becomes 1.0 unless the Gson instance sets another number
     * policy.
     */
    public final TypeAdapter<Object> objectAdapter;
    public final TypeAdapter<Action> actionAdapter;
    public final TypeAdapter<McnCreatorInfo> mcnCreatorInfoAdapter;
    public final TypeAdapter<FamilyInfo> familyInfoAdapter;
    public final TypeAdapter<QPhoto> photoAdapter;
    /**
     * Wraps photoAdapter, so the constructor must assign photoAdapter first. The same ordering
     * rule holds for familyInfoListAdapter, userListAdapter, magicFaceListAdapter and
     * hotTopicListAdapter, each of which wraps an element adapter stored in another field.
     */
    public final TypeAdapter<List<QPhoto>> photoListAdapter;
    public final TypeAdapter<CreatorViewModel> creatorViewAdapter;
    public final TypeAdapter<CreatorVerifiedModel> creatorVerifiedAdapter;
    public final TypeAdapter<List<FamilyInfo>> familyInfoListAdapter;
    /**
     * Serves the single user key and is also the element adapter inside userListAdapter for
     * likers, so both places encode QUser the same way.
     */
    public final TypeAdapter<QUser> userAdapter;
    public final TypeAdapter<QPhotoEntity.ExtParams> extParamsAdapter;
    public final TypeAdapter<QPhotoEntity.ExtParams2> extParams2Adapter;
    public final TypeAdapter<QPhotoEntity.LiveExtraView> liveExtraViewAdapter;
    public final TypeAdapter<QPhotoLowerCover> lowerCoverAdapter;
    public final TypeAdapter<QPhotoEntity.Distance> distanceAdapter;
    public final TypeAdapter<LocationResponse.Location> locationAdapter;
    /**
     * The element adapter is Gson's built-in STRING adapter. Only the hosts key uses this list
     * adapter.
     */
    public final TypeAdapter<List<String>> stringListAdapter;
    public final TypeAdapter<List<TagItem>> tagItemListAdapter;
    public final TypeAdapter<Music> musicAdapter;
    public final TypeAdapter<MagicEmoji.MagicFace> magicFaceAdapter;
    public final TypeAdapter<List<MagicEmoji.MagicFace>> magicFaceListAdapter;
    /**
     * Used only for forward_stats_params. The key and the value both go through the same Gson
     * STRING adapter, matching the HashMap<String, String> field.
     */
    public final TypeAdapter<HashMap<String, String>> stringMapAdapter;
    public final TypeAdapter<PhotoAlbumInfo> photoAlbumInfoAdapter;
    public final TypeAdapter<Gallery> galleryAdapter;
    public final TypeAdapter<List<QUser>> userListAdapter;
    public final TypeAdapter<DuetMessage> duetMessageAdapter;
    public final TypeAdapter<PollInfo> pollInfoAdapter;
    public final TypeAdapter<QPhotoEntity.PhotoExtInfo> photoExtInfoAdapter;
    public final TypeAdapter<FamInfo> famInfoAdapter;
    public final TypeAdapter<StoryViewModel> storyViewAdapter;
    public final TypeAdapter<DetailBanner> detailBannerAdapter;
    public final TypeAdapter<VerticalTagInfo> verticalTagInfoAdapter;
    public final TypeAdapter<QPhotoEntity.HotSpotTag> hotSpotTagAdapter;
    public final TypeAdapter<QPhotoEntity.NearbyBubbleToast> nearbyBubbleToastAdapter;
    public final TypeAdapter<QPhotoEntity.RecoReasonShowTag> recoReasonShowTagAdapter;
    public final TypeAdapter<QPhotoEntity.SocialPhotoShowTag> socialPhotoShowTagAdapter;
    public final TypeAdapter<QPhotoEntity.ShareView> shareViewAdapter;
    public final TypeAdapter<QPhotoEntity.PhotoButton> photoButtonAdapter;
    public final TypeAdapter<List<FeedLiveSquareEntranceInfo>> feedLiveSquareEntranceListAdapter;
    public final TypeAdapter<QuestionnaireConfig> questionnaireConfigAdapter;
    public final TypeAdapter<CardEntity> cardEntityAdapter;
    public final TypeAdapter<EffectInfo> effectInfoAdapter;
    public final TypeAdapter<PhotoTextLocationInfo> photoTextLocationAdapter;
    public final TypeAdapter<CommentPhotoInfo> commentPhotoInfoAdapter;
    public final TypeAdapter<HotTopic> hotTopicAdapter;
    public final TypeAdapter<PhotoExtraLink> photoExtraLinkAdapter;
    public final TypeAdapter<List<HotTopic>> hotTopicListAdapter;
    public final TypeAdapter<List<SortFeature>> sortFeatureListAdapter;
    /**
     * Used only for offline_extra_params.
     */
    public final TypeAdapter<HashMap<String, Float>> floatMapAdapter;
    public final TypeAdapter<SearchExplanation> searchExplanationAdapter;
    public final TypeAdapter<RecoPredict> recoPredictAdapter;
    public final TypeAdapter<QPhotoEntity.FavoriteView> favoriteViewAdapter;
    public final TypeAdapter<QPhotoEntity.PhotoContentLocation> photoContentLocationAdapter;
    /**
     * One delegate serves two keys, cmtPreSt and profilePreSt, which read into and write from two
     * separate fields of the same type.
     */
    public final TypeAdapter<QPhotoEntity.SecondaryPagePreloadConfig> secondaryPagePreloadConfigAdapter;
    public final TypeAdapter<CoverCutMeans> coverCutMeansAdapter;
    public final TypeAdapter<CommentContentGuideModel> commentContentGuideAdapter;
    public final TypeAdapter<CommentGuideText> commentGuideTextAdapter;
    public final TypeAdapter<QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo> authorLabelInfoAdapter;
    public final TypeAdapter<QPhotoEntity.QuickCmtGuideInfoView> quickCmtGuideInfoViewAdapter;
    /**
     * A raw LinkedHashMap adapter for video_xtr_info. Keys and values both pass through
     * KnownTypeAdapters.ObjectTypeAdapter, so the compiler checks no element types. The map object
     * created on read comes from the MapInstantiator given at construction, not from the declared
     * field type.
     */
    public final TypeAdapter<LinkedHashMap> videoXtrInfoAdapter;
    /**
     * A list of NuoaDebugViewFilterSelectOption, read and written under the video_user_action_info
     * key. Its element adapter is fetched from Gson with a token built from the plain class.
     */
    public final TypeAdapter<List<NuoaDebugViewFilterSelectOption>> userActionInfoListAdapter;
    public final TypeAdapter<QPhotoEntity.AuthorRewardInfo> authorRewardInfoAdapter;
    public final TypeAdapter<QPhotoEntity.IpTagView> ipTagViewAdapter;
    public final TypeAdapter<PlaySpeed> playSpeedAdapter;
    public final TypeAdapter<QPhotoEntity.OfflineWatchlist> offlineWatchlistAdapter;
    public final TypeAdapter<QPhotoEntity.HetuTag> hetuTagAdapter;
    public final TypeAdapter<QPhotoEntity.CommentTopicInfo> commentTopicInfoAdapter;

    static {
        TypeToken.get(QPhotoEntity.class);
    }

    /**
     * Returns a new, empty QPhotoEntity. parseToBean fills an instance like this one name at a
     * time, so any field whose key never appears in the JSON keeps the value that the QPhotoEntity
     * constructor gave it.
     */
    @Override
    public Object createModel() {
        return new QPhotoEntity();
    }

    /**
     * Every delegate is resolved from the given Gson here, before any read or write can run,
     * because the final fields are used afterwards without null checks. Most come from
     * gson.getAdapter, either with a static token exposed by the delegate's own adapter class or
     * with a token built here from a plain class. Gson caches adapters per token, so building this
     * adapter more than once against one Gson reuses the same delegates. Collection adapters are
     * then built locally around those delegates.
     */
    public QPhotoEntity$TypeAdapter(Gson gson) {
        // Tokens built from a plain Class for types whose generated token is not referenced in
        // this constructor. Gson handles them through the same getAdapter lookup as the static
        // tokens below.
        TypeToken objectToken = TypeToken.get(Object.class);
        TypeToken actionToken = TypeToken.get(Action.class);
        TypeToken photoToken = TypeToken.get(QPhoto.class);
        TypeToken userToken = TypeToken.get(QUser.class);
        TypeToken liveSquareEntranceToken = TypeToken.get(FeedLiveSquareEntranceInfo.class);
        TypeToken cardEntityToken = TypeToken.get(CardEntity.class);
        TypeToken searchExplanationToken = TypeToken.get(SearchExplanation.class);
        TypeToken coverCutMeansToken = TypeToken.get(CoverCutMeans.class);
        TypeToken commentGuideTextToken = TypeToken.get(CommentGuideText.class);
        TypeToken quickCmtGuideInfoViewToken = TypeToken.get(QPhotoEntity.QuickCmtGuideInfoView.class);
        TypeToken filterSelectOptionToken = TypeToken.get(NuoaDebugViewFilterSelectOption.class);
        TypeToken authorRewardInfoToken = TypeToken.get(QPhotoEntity.AuthorRewardInfo.class);
        // This is the only delegate not obtained from the Gson instance, so the lookup and caching
        // that apply to every other field do not apply to it.
        livePlayConfigAdapter = new QLivePlayConfigTypeAdapter().nullSafe();
        // Tokens such as CDNUrl$TypeAdapter.TYPE_TOKEN are static fields on the delegate's own
        // generated adapter class. Their names vary across classes (TYPE_TOKEN, typeToken,
        // modelType, MAGIC_FACE_TYPE_TOKEN and others), but each one is passed to the same
        // gson.getAdapter call.
        cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.TYPE_TOKEN);
        userHeadWearAdapter = gson.getAdapter(UserHeadWear$TypeAdapter.TYPE_TOKEN);
        userExtraInfoAdapter = gson.getAdapter(UserExtraInfo$TypeAdapter.TYPE_TOKEN);
        ownerCountAdapter = gson.getAdapter(OwnerCount$TypeAdapter.TYPE_TOKEN);
        userVerifiedDetailAdapter = gson.getAdapter(UserVerifiedDetail$TypeAdapter.TYPE_TOKEN);
        objectAdapter = gson.getAdapter(objectToken);
        actionAdapter = gson.getAdapter(actionToken);
        mcnCreatorInfoAdapter = gson.getAdapter(McnCreatorInfo$TypeAdapter.TYPE_TOKEN);
        familyInfoAdapter = gson.getAdapter(FamilyInfo$TypeAdapter.familyInfoToken);
        photoAdapter = gson.getAdapter(photoToken);
        // ListInstantiator decides which concrete List is created on read, and photoAdapter
        // handles each element. photoAdapter was assigned on the line above, which must stay
        // before this one.
        photoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(photoAdapter, new KnownTypeAdapters.ListInstantiator<>());
        creatorViewAdapter = gson.getAdapter(CreatorViewModel$TypeAdapter.typeToken);
        creatorVerifiedAdapter = gson.getAdapter(CreatorVerifiedModel$TypeAdapter.typeToken);
        familyInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(familyInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
        userAdapter = gson.getAdapter(userToken);
        extParamsAdapter = gson.getAdapter(QPhotoEntity$ExtParams$TypeAdapter.TYPE_TOKEN);
        extParams2Adapter = gson.getAdapter(QPhotoEntity$ExtParams2$TypeAdapter.TYPE_TOKEN);
        liveExtraViewAdapter = gson.getAdapter(QPhotoEntity$LiveExtraView$TypeAdapter.typeToken);
        lowerCoverAdapter = gson.getAdapter(QPhotoLowerCover$TypeAdapter.modelType);
        distanceAdapter = gson.getAdapter(QPhotoEntity$Distance$TypeAdapter.TYPE_TOKEN);
        locationAdapter = gson.getAdapter(LocationResponse$Location$TypeAdapter.locationTypeToken);
        // stringAdapter is declared without a value and assigned inside the next argument list.
        // One reference to Gson's STRING adapter therefore serves the hosts list, the keys and
        // values of forward_stats_params, and the keys of offline_extra_params. Java's
        // definite-assignment rule stops those later uses from moving above the line that assigns
        // it.
        TypeAdapter stringAdapter;
        stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(stringAdapter = TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
        // tagItemAdapter stays a local because only the tags list needs it. sortFeatureAdapter,
        // liveSquareEntranceAdapter and filterSelectOptionAdapter are locals for the same reason,
        // each existing only to feed one list adapter.
        TypeAdapter tagItemAdapter = gson.getAdapter(TagItem$TypeAdapter.typeToken);
        tagItemListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(tagItemAdapter, new KnownTypeAdapters.ListInstantiator<>());
        musicAdapter = gson.getAdapter(Music$TypeAdapter.TYPE_TOKEN);
        magicFaceAdapter = gson.getAdapter(MagicEmoji$MagicFace$TypeAdapter.MAGIC_FACE_TYPE_TOKEN);
        magicFaceListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(magicFaceAdapter, new KnownTypeAdapters.ListInstantiator<>());
        // Reuses stringAdapter for both the key side and the value side. This works only because
        // that local was assigned while stringListAdapter was being built.
        stringMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(stringAdapter, stringAdapter, new KnownTypeAdapters.MapInstantiator<>());
        photoAlbumInfoAdapter = gson.getAdapter(PhotoAlbumInfo$TypeAdapter.typeToken);
        galleryAdapter = gson.getAdapter(Gallery$TypeAdapter.galleryToken);
        userListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(userAdapter, new KnownTypeAdapters.ListInstantiator<>());
        duetMessageAdapter = gson.getAdapter(DuetMessage$TypeAdapter.typeToken);
        pollInfoAdapter = gson.getAdapter(PollInfo$TypeAdapter.POLL_INFO_TYPE);
        photoExtInfoAdapter = gson.getAdapter(QPhotoEntity$PhotoExtInfo$TypeAdapter.photoExtInfoToken);
        famInfoAdapter = gson.getAdapter(FamInfo$TypeAdapter.TYPE_TOKEN);
        storyViewAdapter = gson.getAdapter(StoryViewModel$TypeAdapter.typeToken);
        detailBannerAdapter = gson.getAdapter(DetailBanner$TypeAdapter.typeToken);
        verticalTagInfoAdapter = gson.getAdapter(VerticalTagInfo$TypeAdapter.TYPE_TOKEN);
        hotSpotTagAdapter = gson.getAdapter(QPhotoEntity$HotSpotTag$TypeAdapter.typeToken);
        nearbyBubbleToastAdapter = gson.getAdapter(QPhotoEntity$NearbyBubbleToast$TypeAdapter.typeToken);
        recoReasonShowTagAdapter = gson.getAdapter(QPhotoEntity$RecoReasonShowTag$TypeAdapter.recoReasonShowTagToken);
        socialPhotoShowTagAdapter = gson.getAdapter(QPhotoEntity$SocialPhotoShowTag$TypeAdapter.modelType);
        shareViewAdapter = gson.getAdapter(QPhotoEntity$ShareView$TypeAdapter.modelType);
        photoButtonAdapter = gson.getAdapter(QPhotoEntity$PhotoButton$TypeAdapter.typeToken);
        // The token was built from FeedLiveSquareEntranceInfo.class at the top of the constructor.
        // The resulting adapter is used only as the element adapter of the author_views list.
        TypeAdapter liveSquareEntranceAdapter = gson.getAdapter(liveSquareEntranceToken);
        feedLiveSquareEntranceListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(liveSquareEntranceAdapter, new KnownTypeAdapters.ListInstantiator<>());
        questionnaireConfigAdapter = gson.getAdapter(QuestionnaireConfig$TypeAdapter.modelType);
        cardEntityAdapter = gson.getAdapter(cardEntityToken);
        effectInfoAdapter = gson.getAdapter(EffectInfo$TypeAdapter.typeToken);
        photoTextLocationAdapter = gson.getAdapter(PhotoTextLocationInfo$TypeAdapter.typeToken);
        commentPhotoInfoAdapter = gson.getAdapter(CommentPhotoInfo$TypeAdapter.typeToken);
        hotTopicAdapter = gson.getAdapter(HotTopic$TypeAdapter.TYPE_TOKEN);
        photoExtraLinkAdapter = gson.getAdapter(PhotoExtraLink$TypeAdapter.typeToken);
        hotTopicListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(hotTopicAdapter, new KnownTypeAdapters.ListInstantiator<>());
        TypeAdapter sortFeatureAdapter = gson.getAdapter(SortFeature$TypeAdapter.typeToken);
        sortFeatureListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(sortFeatureAdapter, new KnownTypeAdapters.ListInstantiator<>());
        // The keys use the shared string adapter and the values use KnownTypeAdapters.FLOAT, to match
        // the HashMap<String, Float> field type.
        floatMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(stringAdapter, KnownTypeAdapters.FLOAT, new KnownTypeAdapters.MapInstantiator<>());
        searchExplanationAdapter = gson.getAdapter(searchExplanationToken);
        recoPredictAdapter = gson.getAdapter(RecoPredict$TypeAdapter.TYPE_TOKEN);
        favoriteViewAdapter = gson.getAdapter(QPhotoEntity$FavoriteView$TypeAdapter.TYPE_TOKEN);
        photoContentLocationAdapter = gson.getAdapter(QPhotoEntity$PhotoContentLocation$TypeAdapter.photoContentLocationToken);
        secondaryPagePreloadConfigAdapter = gson.getAdapter(QPhotoEntity$SecondaryPagePreloadConfig$TypeAdapter.secondaryPagePreloadConfigToken);
        coverCutMeansAdapter = gson.getAdapter(coverCutMeansToken);
        commentContentGuideAdapter = gson.getAdapter(CommentContentGuideModel$TypeAdapter.TYPE_TOKEN);
        commentGuideTextAdapter = gson.getAdapter(commentGuideTextToken);
        authorLabelInfoAdapter = gson.getAdapter(QPhotoEntity$NuoaDebugQPhotoAuthorLabelInfo$TypeAdapter.typeToken);
        quickCmtGuideInfoViewAdapter = gson.getAdapter(quickCmtGuideInfoViewToken);
        // The raw constructor call means the compiler does not check this map adapter against
        // LinkedHashMap's type arguments. Two separate ObjectTypeAdapter instances are created,
        // one for keys and one for values, and each is given this Gson instance.
        videoXtrInfoAdapter = new KnownTypeAdapters.MapTypeAdapter(new KnownTypeAdapters.ObjectTypeAdapter(gson),
                new KnownTypeAdapters.ObjectTypeAdapter(gson), new KnownTypeAdapters.MapInstantiator<>());
        TypeAdapter filterSelectOptionAdapter = gson.getAdapter(filterSelectOptionToken);
        userActionInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(filterSelectOptionAdapter, new KnownTypeAdapters.ListInstantiator<>());
        authorRewardInfoAdapter = gson.getAdapter(authorRewardInfoToken);
        ipTagViewAdapter = gson.getAdapter(QPhotoEntity$IpTagView$TypeAdapter.typeToken);
        playSpeedAdapter = gson.getAdapter(PlaySpeed$TypeAdapter.typeToken);
        offlineWatchlistAdapter = gson.getAdapter(QPhotoEntity$OfflineWatchlist$TypeAdapter.typeToken);
        hetuTagAdapter = gson.getAdapter(QPhotoEntity$HetuTag$TypeAdapter.TYPE_TOKEN);
        commentTopicInfoAdapter = gson.getAdapter(QPhotoEntity$CommentTopicInfo$TypeAdapter.TYPE_TOKEN);
    }

    /**
     * Bridges the raw supertype's write to the typed overload. A value of any other class fails
     * the cast with ClassCastException. A null value passes the cast and is written as JSON null
     * by the overload.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        write(out, (QPhotoEntity) value);
    }

    /**
     * Writes every mapped key every time, in the order below, so the output object has the same
     * keys whichever fields are set. Reference fields get an explicit null branch so the delegates
     * never receive null. Primitive boolean, int, long and double fields go straight to out.value.
     * Whether a key whose value is null actually appears depends on the writer: with
     * serializeNulls off, JsonWriter drops the pending name together with the null.
     */
    public void write(JsonWriter out, QPhotoEntity model) throws IOException {
        // A null model becomes a single JSON null instead of an object, the same way the
        // field-level branches below treat null references.
        if (model == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // JSON keys often differ from field names; for example, userMsgable goes out as us_m and
        // mAdId as uniqueId. Each key written here has to equal the string that parseToBean
        // compares against, or that field's value will not survive a write followed by a read.
        out.name("user_id");
        String userId = model.userId;
        if (userId != null) {
            TypeAdapters.STRING.write(out, userId);
        } else {
            out.nullValue();
        }
        out.name("user_name");
        String userName = model.userName;
        if (userName != null) {
            TypeAdapters.STRING.write(out, userName);
        } else {
            out.nullValue();
        }
        out.name("user_sex");
        String userSex = model.userSex;
        if (userSex != null) {
            TypeAdapters.STRING.write(out, userSex);
        } else {
            out.nullValue();
        }
        out.name("headurl");
        String headurl = model.headurl;
        if (headurl != null) {
            TypeAdapters.STRING.write(out, headurl);
        } else {
            out.nullValue();
        }
        out.name("headurls");
        // A new ArrayTypeAdapter is built around cdnUrlAdapter for every array field on every
        // call. The anonymous constructor returns CDNUrl[size], the element type these fields
        // hold. The surrounding null check keeps a null array away from the array adapter and
        // writes JSON null in its place.
        if (model.headurls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.headurls);
        } else {
            out.nullValue();
        }
        out.name("user_head_wear");
        UserHeadWear userHeadWear = model.userHeadWear;
        if (userHeadWear != null) {
            userHeadWearAdapter.write(out, userHeadWear);
        } else {
            out.nullValue();
        }
        out.name("privacy");
        // privacy is a primitive boolean and is always written as true or false. The next two
        // keys, privacy_user (an Integer) and isPrivacy (a Boolean), are boxed, so they can be
        // null and need the null branch.
        out.value(model.privacy);
        out.name("privacy_user");
        Integer privacyUser = model.privacyUser;
        if (privacyUser != null) {
            // The boxed Integer is written through KnownTypeAdapters.INTEGER, and only after the
            // null check, so that adapter always receives a real number.
            KnownTypeAdapters.INTEGER.write(out, privacyUser);
        } else {
            out.nullValue();
        }
        out.name("isPrivacy");
        Boolean isPrivacy = model.isPrivacy;
        if (isPrivacy != null) {
            TypeAdapters.BOOLEAN.write(out, isPrivacy);
        } else {
            out.nullValue();
        }
        out.name("user_text");
        String userText = model.userText;
        if (userText != null) {
            TypeAdapters.STRING.write(out, userText);
        } else {
            out.nullValue();
        }
        out.name("platform");
        out.value(model.platform);
        out.name("distance");
        // distance is a double. JsonWriter.value(double) throws IllegalArgumentException for NaN
        // or an infinity unless the writer is lenient, so a non-finite distance, score or
        // edgeScore stops the whole write partway through the object.
        out.value(model.distance);
        out.name("contact_name");
        String contactName = model.contactName;
        if (contactName != null) {
            TypeAdapters.STRING.write(out, contactName);
        } else {
            out.nullValue();
        }
        out.name("open_username");
        String openUserName = model.openUserName;
        if (openUserName != null) {
            TypeAdapters.STRING.write(out, openUserName);
        } else {
            out.nullValue();
        }
        out.name("us_m");
        // us_m carries the int field userMsgable. parseToBean reads the same key back at index 156
        // with the int helper.
        out.value(model.userMsgable);
        out.name("message_deny");
        out.value(model.messageDeny);
        out.name("comment_deny");
        out.value(model.commentDeny);
        out.name("isBlockedByOwner");
        // isBlockedByOwner, like message_deny, comment_deny, message_privacy, online_privacy,
        // download_deny and isBlacked, is an int field and goes out as a JSON number. verified,
        // isNewest and user_banned are booleans. parseToBean reads each one with the helper for
        // its own type, so changing a field's type means changing both sides.
        out.value(model.isBlockedByOwner);
        out.name("message_privacy");
        out.value(model.messagePrivacy);
        out.name("online_privacy");
        out.value(model.onlinePrivacy);
        out.name("download_deny");
        out.value(model.downloadDeny);
        out.name("verified");
        out.value(model.verified);
        out.name("isNewest");
        // Written only under isNewest. parseToBean also accepts isRecently into this same field.
        out.value(model.isNewest);
        out.name("isBlacked");
        out.value(model.isBlacked);
        out.name("user_banned");
        out.value(model.userBanned);
        out.name("followReason");
        String followReason = model.followReason;
        if (followReason != null) {
            TypeAdapters.STRING.write(out, followReason);
        } else {
            out.nullValue();
        }
        out.name("user_profile_bg_url");
        String userProfileBgUrl = model.userProfileBgUrl;
        if (userProfileBgUrl != null) {
            TypeAdapters.STRING.write(out, userProfileBgUrl);
        } else {
            out.nullValue();
        }
        out.name("user_profile_bg_urls");
        if (model.userProfileBgUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.userProfileBgUrls);
        } else {
            out.nullValue();
        }
        // The key extra holds userExtraInfo. It is separate from extra_view, which holds
        // mLiveExtraInfo, and from ext_params and ext_params2, which are further down.
        out.name("extra");
        UserExtraInfo userExtraInfo = model.userExtraInfo;
        if (userExtraInfo != null) {
            userExtraInfoAdapter.write(out, userExtraInfo);
        } else {
            out.nullValue();
        }
        out.name("owner_count");
        OwnerCount ownerCount = model.ownerCount;
        if (ownerCount != null) {
            ownerCountAdapter.write(out, ownerCount);
        } else {
            out.nullValue();
        }
        out.name("verifiedDetail");
        UserVerifiedDetail userVerifiedDetail = model.userVerifiedDetail;
        if (userVerifiedDetail != null) {
            userVerifiedDetailAdapter.write(out, userVerifiedDetail);
        } else {
            out.nullValue();
        }
        // The source, target and owner groups each write an id, a name, a sex, a head string and a
        // CDNUrl heads array; source and target also write a user-text string. Source and target
        // keys use camelCase, while owner keys use snake_case.
        out.name("sourceId");
        String sourceId = model.sourceId;
        if (sourceId != null) {
            TypeAdapters.STRING.write(out, sourceId);
        } else {
            out.nullValue();
        }
        out.name("sourceName");
        String sourceName = model.sourceName;
        if (sourceName != null) {
            TypeAdapters.STRING.write(out, sourceName);
        } else {
            out.nullValue();
        }
        out.name("sourceSex");
        String sourceSex = model.sourceSex;
        if (sourceSex != null) {
            TypeAdapters.STRING.write(out, sourceSex);
        } else {
            out.nullValue();
        }
        out.name("sourceHead");
        String sourceHead = model.sourceHead;
        if (sourceHead != null) {
            TypeAdapters.STRING.write(out, sourceHead);
        } else {
            out.nullValue();
        }
        out.name("sourceHeads");
        // Same pattern as headurls: the null check happens before any adapter is built, so writing
        // a null sourceHeads allocates nothing.
        if (model.sourceHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.sourceHeads);
        } else {
            out.nullValue();
        }
        out.name("sourceUserText");
        String sourceUserText = model.sourceUserText;
        if (sourceUserText != null) {
            TypeAdapters.STRING.write(out, sourceUserText);
        } else {
            out.nullValue();
        }
        out.name("targetId");
        String targetId = model.targetId;
        if (targetId != null) {
            TypeAdapters.STRING.write(out, targetId);
        } else {
            out.nullValue();
        }
        out.name("targetName");
        String targetName = model.targetName;
        if (targetName != null) {
            TypeAdapters.STRING.write(out, targetName);
        } else {
            out.nullValue();
        }
        out.name("targetSex");
        String targetSex = model.targetSex;
        if (targetSex != null) {
            TypeAdapters.STRING.write(out, targetSex);
        } else {
            out.nullValue();
        }
        out.name("targetHead");
        String targetHead = model.targetHead;
        if (targetHead != null) {
            TypeAdapters.STRING.write(out, targetHead);
        } else {
            out.nullValue();
        }
        out.name("targetHeads");
        if (model.targetHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.targetHeads);
        } else {
            out.nullValue();
        }
        out.name("targetUserText");
        String targetUserText = model.targetUserText;
        if (targetUserText != null) {
            TypeAdapters.STRING.write(out, targetUserText);
        } else {
            out.nullValue();
        }
        // relationType carries mRelationType. It is separate from relationTextType
        // (mRelationTextTYPE) and relationText (mRelationText), which are written near the end of
        // the object.
        out.name("relationType");
        String mRelationType = model.mRelationType;
        if (mRelationType != null) {
            TypeAdapters.STRING.write(out, mRelationType);
        } else {
            out.nullValue();
        }
        out.name("owner_id");
        String ownerId = model.ownerId;
        if (ownerId != null) {
            TypeAdapters.STRING.write(out, ownerId);
        } else {
            out.nullValue();
        }
        out.name("owner_name");
        String ownerName = model.ownerName;
        if (ownerName != null) {
            TypeAdapters.STRING.write(out, ownerName);
        } else {
            out.nullValue();
        }
        out.name("owner_sex");
        String ownerSex = model.ownerSex;
        if (ownerSex != null) {
            TypeAdapters.STRING.write(out, ownerSex);
        } else {
            out.nullValue();
        }
        out.name("owner_head");
        String ownerHead = model.ownerHead;
        if (ownerHead != null) {
            TypeAdapters.STRING.write(out, ownerHead);
        } else {
            out.nullValue();
        }
        out.name("owner_heads");
        if (model.ownerHeads != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.ownerHeads);
        } else {
            out.nullValue();
        }
        // Each of these three keys takes a field whose name ends in HighLight, with different
        // capitalisation from the key, so look up the key here before renaming either side.
        out.name("userIdHighlighting");
        String userIdHighLight = model.userIdHighLight;
        if (userIdHighLight != null) {
            TypeAdapters.STRING.write(out, userIdHighLight);
        } else {
            out.nullValue();
        }
        out.name("userNameHighlighting");
        String userNameHighLight = model.userNameHighLight;
        if (userNameHighLight != null) {
            TypeAdapters.STRING.write(out, userNameHighLight);
        } else {
            out.nullValue();
        }
        out.name("kwaiIdHighlighting");
        String kwaiIdHighLight = model.kwaiIdHighLight;
        if (kwaiIdHighLight != null) {
            TypeAdapters.STRING.write(out, kwaiIdHighLight);
        } else {
            out.nullValue();
        }
        out.name("kwai_id");
        String kwaiId = model.kwaiId;
        if (kwaiId != null) {
            TypeAdapters.STRING.write(out, kwaiId);
        } else {
            out.nullValue();
        }
        // isFollowing is a boxed Boolean and can be written as null. The three follow-related keys
        // after it hold untyped Objects, so whatever value was read into them, whether a boolean,
        // a number or a string, is written back in that same JSON form.
        out.name("isFollowing");
        Boolean isFollowing = model.isFollowing;
        if (isFollowing != null) {
            TypeAdapters.BOOLEAN.write(out, isFollowing);
        } else {
            out.nullValue();
        }
        out.name("is_followed");
        // is_followed carries isFollowed1, and the next key, isFollowed, carries isFollowed2. Two
        // different fields sit behind two keys that differ only in spelling.
        Object isFollowed1 = model.isFollowed1;
        if (isFollowed1 != null) {
            objectAdapter.write(out, isFollowed1);
        } else {
            out.nullValue();
        }
        out.name("isFollowed");
        Object isFollowed2 = model.isFollowed2;
        if (isFollowed2 != null) {
            objectAdapter.write(out, isFollowed2);
        } else {
            out.nullValue();
        }
        out.name("following");
        Object following = model.following;
        if (following != null) {
            objectAdapter.write(out, following);
        } else {
            out.nullValue();
        }
        out.name("isFriends");
        // Written once, under isFriends. parseToBean maps friend, isFriends and isFriend all into
        // this field.
        out.value(model.isFriends);
        out.name("isFavoriteFollowing");
        out.value(model.mIsFavoriteFollowing);
        out.name("followRequesting");
        out.value(model.followRequesting);
        out.name("mcn_identity");
        String mMcnIdentityUrl = model.mMcnIdentityUrl;
        if (mMcnIdentityUrl != null) {
            TypeAdapters.STRING.write(out, mMcnIdentityUrl);
        } else {
            out.nullValue();
        }
        out.name("medal_url");
        String mMedalUrl = model.mMedalUrl;
        if (mMedalUrl != null) {
            TypeAdapters.STRING.write(out, mMedalUrl);
        } else {
            out.nullValue();
        }
        // The key action carries mCreatorAction, written through Gson's adapter for the Action
        // class.
        out.name("action");
        Action mCreatorAction = model.mCreatorAction;
        if (mCreatorAction != null) {
            actionAdapter.write(out, mCreatorAction);
        } else {
            out.nullValue();
        }
        out.name("mcn_creator_info");
        McnCreatorInfo mcnCreatorInfo = model.mcnCreatorInfo;
        if (mcnCreatorInfo != null) {
            mcnCreatorInfoAdapter.write(out, mcnCreatorInfo);
        } else {
            out.nullValue();
        }
        // verifiedNum carries the int mVerifiedType, and verified_type carries the string
        // mVerifiedTypeStr. The key names do not follow the field names, so keep both pairs
        // matched with parseToBean indexes 263 and 50.
        out.name("verifiedNum");
        out.value(model.mVerifiedType);
        out.name("verified_type");
        String mVerifiedTypeStr = model.mVerifiedTypeStr;
        if (mVerifiedTypeStr != null) {
            TypeAdapters.STRING.write(out, mVerifiedTypeStr);
        } else {
            out.nullValue();
        }
        out.name("verifiedCopy");
        String mVerifiedCopy = model.mVerifiedCopy;
        if (mVerifiedCopy != null) {
            TypeAdapters.STRING.write(out, mVerifiedCopy);
        } else {
            out.nullValue();
        }
        out.name("family");
        FamilyInfo mFamilyInfo = model.mFamilyInfo;
        if (mFamilyInfo != null) {
            familyInfoAdapter.write(out, mFamilyInfo);
        } else {
            out.nullValue();
        }
        // rank is an int, score is a double, online is a boolean, lastOnlineTime is a long, and
        // the counts after them are ints. Each is written directly with no null branch because
        // none of these fields can be null.
        out.name("rank");
        out.value(model.mRank);
        out.name("score");
        out.value(model.mScore);
        out.name("online");
        out.value(model.mIsOnline);
        out.name("lastOnlineTime");
        out.value(model.mLastOnlineTime);
        out.name("is_vip_card");
        out.value(model.mIsVipCard);
        out.name("is_living");
        out.value(model.mIsLiving);
        out.name("fans_num");
        out.value(model.mFansNum);
        out.name("photos_num");
        out.value(model.mPhotosNum);
        // liveInfo nests a whole QPhoto, mUserLiveInfo, through photoAdapter. The photos key below
        // writes a list of QPhoto through photoListAdapter, which wraps that same delegate.
        out.name("liveInfo");
        QPhoto mUserLiveInfo = model.mUserLiveInfo;
        if (mUserLiveInfo != null) {
            photoAdapter.write(out, mUserLiveInfo);
        } else {
            out.nullValue();
        }
        out.name("photos");
        List<QPhoto> mPhotos = model.mPhotos;
        if (mPhotos != null) {
            photoListAdapter.write(out, mPhotos);
        } else {
            out.nullValue();
        }
        // time is an untyped Object, so its JSON form follows the runtime class of whatever value
        // was stored. A value read as a number by Gson's default Object adapter is a Double and is
        // written back as one.
        out.name("time");
        Object time = model.time;
        if (time != null) {
            objectAdapter.write(out, time);
        } else {
            out.nullValue();
        }
        out.name("newUploads");
        out.value(model.mNewUploads);
        out.name("isFans");
        out.value(model.isFans);
        out.name("creatorView");
        CreatorViewModel mCreatorView = model.mCreatorView;
        if (mCreatorView != null) {
            creatorViewAdapter.write(out, mCreatorView);
        } else {
            out.nullValue();
        }
        out.name("verifiedInfo");
        CreatorVerifiedModel mCreatorVerified = model.mCreatorVerified;
        if (mCreatorVerified != null) {
            creatorVerifiedAdapter.write(out, mCreatorVerified);
        } else {
            out.nullValue();
        }
        out.name("latestUpdateText");
        String mLatestUpdateText = model.mLatestUpdateText;
        if (mLatestUpdateText != null) {
            TypeAdapters.STRING.write(out, mLatestUpdateText);
        } else {
            out.nullValue();
        }
        // avatarType is a primitive int. photoIds after it is a single String, not a list.
        out.name("avatarType");
        out.value(model.mAvatarType);
        out.name("photoIds");
        String mPhotoIds = model.mPhotoIds;
        if (mPhotoIds != null) {
            TypeAdapters.STRING.write(out, mPhotoIds);
        } else {
            out.nullValue();
        }
        // familyList writes List<FamilyInfo> through familyInfoListAdapter. The single family key
        // earlier uses familyInfoAdapter, the same delegate that this list adapter wraps.
        out.name("familyList");
        List<FamilyInfo> mFamilyInfoList = model.mFamilyInfoList;
        if (mFamilyInfoList != null) {
            familyInfoListAdapter.write(out, mFamilyInfoList);
        } else {
            out.nullValue();
        }
        out.name("tagText");
        String tagText = model.tagText;
        if (tagText != null) {
            TypeAdapters.STRING.write(out, tagText);
        } else {
            out.nullValue();
        }
        out.name("top");
        out.value(model.mTop);
        out.name("contactName");
        String mContactName = model.mContactName;
        if (mContactName != null) {
            TypeAdapters.STRING.write(out, mContactName);
        } else {
            out.nullValue();
        }
        // expireTime carries the long mApplicationExpireTime, and applyStatus carries the int
        // mApplyStatus.
        out.name("expireTime");
        out.value(model.mApplicationExpireTime);
        out.name("applyStatus");
        out.value(model.mApplyStatus);
        out.name("searchHint");
        String mSearchHint = model.mSearchHint;
        if (mSearchHint != null) {
            TypeAdapters.STRING.write(out, mSearchHint);
        } else {
            out.nullValue();
        }
        out.name("roleState");
        out.value(model.mRoleState);
        out.name("bigFans");
        out.value(model.mBigFans);
        out.name("userOriginalTag");
        String mUserOriginalTag = model.mUserOriginalTag;
        if (mUserOriginalTag != null) {
            TypeAdapters.STRING.write(out, mUserOriginalTag);
        } else {
            out.nullValue();
        }
        out.name("userVerticalTag");
        String mUserVerticalTag = model.mUserVerticalTag;
        if (mUserVerticalTag != null) {
            TypeAdapters.STRING.write(out, mUserVerticalTag);
        } else {
            out.nullValue();
        }
        // userDecoration carries the int mUserIdentify. The key name does not appear in the field
        // name.
        out.name("userDecoration");
        out.value(model.mUserIdentify);
        out.name("desc");
        String mDesc = model.mDesc;
        if (mDesc != null) {
            TypeAdapters.STRING.write(out, mDesc);
        } else {
            out.nullValue();
        }
        out.name("publishCount");
        out.value(model.mPublishCount);
        out.name("exposureCount");
        out.value(model.mExposureCount);
        out.name("showPrivilegeUI");
        out.value(model.mShowPrivilegeUI);
        out.name("newAddFriend");
        out.value(model.mNewAddFriend);
        // user nests a full QUser through userAdapter, which likers also uses for each list
        // element.
        out.name("user");
        QUser mUser = model.mUser;
        if (mUser != null) {
            userAdapter.write(out, mUser);
        } else {
            out.nullValue();
        }
        // transcode_manifest_info holds a raw Gson JsonElement written by
        // KnownTypeAdapters.JSON_ELEMENT, so the tree is written as it stands, with no model class
        // between. reco_params near the end is handled the same way.
        out.name("transcode_manifest_info");
        com.google.gson.JsonElement mManifest = model.mManifest;
        if (mManifest != null) {
            KnownTypeAdapters.JSON_ELEMENT.write(out, mManifest);
        } else {
            out.nullValue();
        }
        // type carries the primitive int mType. ext_params and ext_params2 that follow are two
        // separate nested objects, each with its own delegate.
        out.name("type");
        out.value(model.mType);
        out.name("ext_params");
        QPhotoEntity.ExtParams mExtParams = model.mExtParams;
        if (mExtParams != null) {
            extParamsAdapter.write(out, mExtParams);
        } else {
            out.nullValue();
        }
        out.name("ext_params2");
        QPhotoEntity.ExtParams2 mExtParamsV2 = model.mExtParamsV2;
        if (mExtParamsV2 != null) {
            extParams2Adapter.write(out, mExtParamsV2);
        } else {
            out.nullValue();
        }
        // The four counts are primitive ints, written as numbers with no null branch.
        out.name("view_count");
        out.value(model.mViewCount);
        out.name("like_count");
        out.value(model.mLikeCount);
        out.name("comment_count");
        out.value(model.mCommentCount);
        out.name("online_count");
        out.value(model.mOnlineCount);
        // photo_id and photo_id_str are two independent String fields; neither is derived from the
        // other here.
        out.name("photo_id");
        String mPhotoId = model.mPhotoId;
        if (mPhotoId != null) {
            TypeAdapters.STRING.write(out, mPhotoId);
        } else {
            out.nullValue();
        }
        out.name("photo_id_str");
        String mPhotoIdStr = model.mPhotoIdStr;
        if (mPhotoIdStr != null) {
            TypeAdapters.STRING.write(out, mPhotoIdStr);
        } else {
            out.nullValue();
        }
        // liveStreamId carries mLiveStreamId. The similar key live_stream_id further down carries
        // a different field, mCheckLiveStreamId, and parseToBean keeps the two apart.
        out.name("liveStreamId");
        String mLiveStreamId = model.mLiveStreamId;
        if (mLiveStreamId != null) {
            TypeAdapters.STRING.write(out, mLiveStreamId);
        } else {
            out.nullValue();
        }
        // The explicit null check here means the nullSafe wrapper's null handling never runs on
        // this path; it matters only when reading.
        out.name("playInfo");
        QLivePlayConfig mLivePlayConfig = model.mLivePlayConfig;
        if (mLivePlayConfig != null) {
            livePlayConfigAdapter.write(out, mLivePlayConfig);
        } else {
            out.nullValue();
        }
        out.name("extra_view");
        QPhotoEntity.LiveExtraView mLiveExtraInfo = model.mLiveExtraInfo;
        if (mLiveExtraInfo != null) {
            liveExtraViewAdapter.write(out, mLiveExtraInfo);
        } else {
            out.nullValue();
        }
        out.name("caption");
        String mCaption = model.mCaption;
        if (mCaption != null) {
            TypeAdapters.STRING.write(out, mCaption);
        } else {
            out.nullValue();
        }
        out.name("coverCaption");
        String mCoverCaption = model.mCoverCaption;
        if (mCoverCaption != null) {
            TypeAdapters.STRING.write(out, mCoverCaption);
        } else {
            out.nullValue();
        }
        out.name("snapShowDeadline");
        out.value(model.mSnapShowDeadline);
        // Nine CDNUrl array keys for cover and video variants start here, each with its own new
        // ArrayTypeAdapter. cover_lower_urls among them is not an array but a single
        // QPhotoLowerCover object with its own delegate.
        out.name("cover_thumbnail_urls");
        if (model.mCoverThumbnailUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mCoverThumbnailUrls);
        } else {
            out.nullValue();
        }
        out.name("cover_animate_urls");
        if (model.mAnimateCoverUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mAnimateCoverUrls);
        } else {
            out.nullValue();
        }
        out.name("backup_cover_thumbnail_urls");
        if (model.mBackupCoverThumbnailUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mBackupCoverThumbnailUrls);
        } else {
            out.nullValue();
        }
        out.name("override_cover_thumbnail_urls");
        if (model.mOverrideCoverThumbnailUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mOverrideCoverThumbnailUrls);
        } else {
            out.nullValue();
        }
        out.name("cover_urls");
        if (model.mCoverUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mCoverUrls);
        } else {
            out.nullValue();
        }
        out.name("cover_first_frame_urls");
        if (model.mFirstFrameUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mFirstFrameUrls);
        } else {
            out.nullValue();
        }
        // Despite the plural key, this is one QPhotoLowerCover object written through
        // lowerCoverAdapter, not a CDNUrl array.
        out.name("cover_lower_urls");
        QPhotoLowerCover mLowerCover = model.mLowerCover;
        if (mLowerCover != null) {
            lowerCoverAdapter.write(out, mLowerCover);
        } else {
            out.nullValue();
        }
        out.name("cover_webp_urls");
        if (model.mCoverWebpUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mCoverWebpUrls);
        } else {
            out.nullValue();
        }
        // main_mv_urls carries mVideoUrls and main_mv_urls_h265 carries mH265Urls. Both are CDNUrl
        // arrays handled exactly like the cover arrays.
        out.name("main_mv_urls");
        if (model.mVideoUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mVideoUrls);
        } else {
            out.nullValue();
        }
        out.name("main_mv_urls_h265");
        if (model.mH265Urls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mH265Urls);
        } else {
            out.nullValue();
        }
        out.name("isClientBasicTranscode");
        out.value(model.mIsClientBasicTranscode);
        // timestamp is the long mTimestamp, and photo_status is the int mPhotoStatus.
        out.name("timestamp");
        out.value(model.mTimestamp);
        out.name("photo_status");
        out.value(model.mPhotoStatus);
        // location carries mDistance, a QPhotoEntity.Distance object. poi carries mLocation, and
        // distance carries the double distance. Keys and field names cross over here, so check the
        // key before changing either the writer or the reader.
        out.name("location");
        QPhotoEntity.Distance mDistance = model.mDistance;
        if (mDistance != null) {
            distanceAdapter.write(out, mDistance);
        } else {
            out.nullValue();
        }
        out.name("source");
        String mSource = model.mSource;
        if (mSource != null) {
            TypeAdapters.STRING.write(out, mSource);
        } else {
            out.nullValue();
        }
        out.name("exp_tag");
        String mExpTag = model.mExpTag;
        if (mExpTag != null) {
            TypeAdapters.STRING.write(out, mExpTag);
        } else {
            out.nullValue();
        }
        // us_d and us_c carry the ints mUsD and mUsC. Together with us_m they are read back at
        // indexes 155, 154 and 156.
        out.name("us_d");
        out.value(model.mUsD);
        out.name("us_c");
        out.value(model.mUsC);
        out.name("reco_reason");
        String mRecoReason = model.mRecoReason;
        if (mRecoReason != null) {
            TypeAdapters.STRING.write(out, mRecoReason);
        } else {
            out.nullValue();
        }
        // llsid carries the long mListLoadSequenceID.
        out.name("llsid");
        out.value(model.mListLoadSequenceID);
        out.name("poi");
        LocationResponse.Location mLocation = model.mLocation;
        if (mLocation != null) {
            locationAdapter.write(out, mLocation);
        } else {
            out.nullValue();
        }
        out.name("hosts");
        List<String> mHosts = model.mHosts;
        if (mHosts != null) {
            stringListAdapter.write(out, mHosts);
        } else {
            out.nullValue();
        }
        // liked is the int mLiked, not a boolean. The hated key further down is an int as well.
        out.name("liked");
        out.value(model.mLiked);
        out.name("tags");
        List<TagItem> mTagItems = model.mTagItems;
        if (mTagItems != null) {
            tagItemListAdapter.write(out, mTagItems);
        } else {
            out.nullValue();
        }
        out.name("hasMusicTag");
        out.value(model.mHasMusicTag);
        // homePageAutoPlayDurationInMs is a long. The flags around it are booleans, and
        // tag_hash_type and position are ints.
        out.name("homePageAutoPlayDurationInMs");
        out.value(model.mHomePageAutoPlayDurationInMs);
        out.name("hasMagicFaceTag");
        out.value(model.mHasMagicFaceTag);
        out.name("tag_hash_type");
        out.value(model.mTagHashType);
        out.name("hasFavoriteFollowingBtn");
        out.value(model.mHasFavoriteFollowingBtn);
        out.name("userFavoriteEnable");
        out.value(model.mUserFavoriteEnable);
        out.name("position");
        out.value(model.mPosition);
        out.name("music");
        Music mMusic = model.mMusic;
        if (mMusic != null) {
            musicAdapter.write(out, mMusic);
        } else {
            out.nullValue();
        }
        out.name("magicFace");
        MagicEmoji.MagicFace mMagicFace = model.mMagicFace;
        if (mMagicFace != null) {
            magicFaceAdapter.write(out, mMagicFace);
        } else {
            out.nullValue();
        }
        // magicFace writes a single MagicEmoji.MagicFace, and magicFaces writes a list of them.
        // Both use magicFaceAdapter, which the list adapter wraps.
        out.name("magicFaces");
        List<MagicEmoji.MagicFace> mMagicFaces = model.mMagicFaces;
        if (mMagicFaces != null) {
            magicFaceListAdapter.write(out, mMagicFaces);
        } else {
            out.nullValue();
        }
        // forward_stats_params writes a HashMap<String, String> as a JSON object whose keys and
        // values are strings.
        out.name("forward_stats_params");
        HashMap<String, String> mForwardStatsParams = model.mForwardStatsParams;
        if (mForwardStatsParams != null) {
            stringMapAdapter.write(out, mForwardStatsParams);
        } else {
            out.nullValue();
        }
        out.name("photoFeedAlbum");
        PhotoAlbumInfo mFeedAlbumInfo = model.mFeedAlbumInfo;
        if (mFeedAlbumInfo != null) {
            photoAlbumInfoAdapter.write(out, mFeedAlbumInfo);
        } else {
            out.nullValue();
        }
        out.name("localVideoName");
        String mLocalVideoName = model.mLocalVideoName;
        if (mLocalVideoName != null) {
            TypeAdapters.STRING.write(out, mLocalVideoName);
        } else {
            out.nullValue();
        }
        out.name("gallery");
        Gallery mGallery = model.mGallery;
        if (mGallery != null) {
            galleryAdapter.write(out, mGallery);
        } else {
            out.nullValue();
        }
        out.name("requestComment");
        out.value(model.mRequestComment);
        // likers carries mExtraLikers, a List<QUser> written through userListAdapter.
        out.name("likers");
        List<QUser> mExtraLikers = model.mExtraLikers;
        if (mExtraLikers != null) {
            userListAdapter.write(out, mExtraLikers);
        } else {
            out.nullValue();
        }
        // inappropriate and violative are booleans. edgeScore is a double and is subject to the
        // same non-finite rule as distance.
        out.name("inappropriate");
        out.value(model.mInappropriate);
        out.name("violative");
        out.value(model.mViolative);
        out.name("photoAppealUrl");
        String mPhotoAppealUrl = model.mPhotoAppealUrl;
        if (mPhotoAppealUrl != null) {
            TypeAdapters.STRING.write(out, mPhotoAppealUrl);
        } else {
            out.nullValue();
        }
        out.name("edgeScore");
        out.value(model.mEdgeScore);
        out.name("reviewed");
        out.value(model.mReviewed);
        out.name("displayTime");
        String mDisplayTime = model.mDisplayTime;
        if (mDisplayTime != null) {
            TypeAdapters.STRING.write(out, mDisplayTime);
        } else {
            out.nullValue();
        }
        // hated is the int mHated. hasUgcSound is a boolean, and the two ugcSound strings after it
        // are independent fields.
        out.name("hated");
        out.value(model.mHated);
        out.name("hasUgcSound");
        out.value(model.mHasUgcSound);
        out.name("ugcSoundPhotoId");
        String mUgcSoundPhotoId = model.mUgcSoundPhotoId;
        if (mUgcSoundPhotoId != null) {
            TypeAdapters.STRING.write(out, mUgcSoundPhotoId);
        } else {
            out.nullValue();
        }
        out.name("ugcSoundAuthorName");
        String mUgcSoundAuthorName = model.mUgcSoundAuthorName;
        if (mUgcSoundAuthorName != null) {
            TypeAdapters.STRING.write(out, mUgcSoundAuthorName);
        } else {
            out.nullValue();
        }
        // share_info is a plain String here. shareView further down is a separate nested object.
        out.name("share_info");
        String mShareInfo = model.mShareInfo;
        if (mShareInfo != null) {
            TypeAdapters.STRING.write(out, mShareInfo);
        } else {
            out.nullValue();
        }
        out.name("profile_top_photo");
        out.value(model.mProfileTopPhoto);
        out.name("duet");
        DuetMessage mDuetMessage = model.mDuetMessage;
        if (mDuetMessage != null) {
            duetMessageAdapter.write(out, mDuetMessage);
        } else {
            out.nullValue();
        }
        out.name("pollInfo");
        PollInfo mPollInfo = model.mPollInfo;
        if (mPollInfo != null) {
            pollInfoAdapter.write(out, mPollInfo);
        } else {
            out.nullValue();
        }
        out.name("photoExtInfo");
        QPhotoEntity.PhotoExtInfo mPhotoExtInfo = model.mPhotoExtInfo;
        if (mPhotoExtInfo != null) {
            photoExtInfoAdapter.write(out, mPhotoExtInfo);
        } else {
            out.nullValue();
        }
        out.name("photo_fam_info");
        FamInfo mFamInfo = model.mFamInfo;
        if (mFamInfo != null) {
            famInfoAdapter.write(out, mFamInfo);
        } else {
            out.nullValue();
        }
        out.name("story_view");
        StoryViewModel mStoryView = model.mStoryView;
        if (mStoryView != null) {
            storyViewAdapter.write(out, mStoryView);
        } else {
            out.nullValue();
        }
        // forward_count is the int mForwardCount. The two highlight keys after it are strings.
        out.name("forward_count");
        out.value(model.mForwardCount);
        out.name("photoDescigHighlight");
        String mPhotoDescigHighlight = model.mPhotoDescigHighlight;
        if (mPhotoDescigHighlight != null) {
            TypeAdapters.STRING.write(out, mPhotoDescigHighlight);
        } else {
            out.nullValue();
        }
        out.name("authorHighlight");
        String mAuthorHighlight = model.mAuthorHighlight;
        if (mAuthorHighlight != null) {
            TypeAdapters.STRING.write(out, mAuthorHighlight);
        } else {
            out.nullValue();
        }
        // activity_tag carries mDetailBanner, written through detailBannerAdapter.
        out.name("activity_tag");
        DetailBanner mDetailBanner = model.mDetailBanner;
        if (mDetailBanner != null) {
            detailBannerAdapter.write(out, mDetailBanner);
        } else {
            out.nullValue();
        }
        // comment_guide is a plain String, mCommentGuide. commentContentGuide and cmtGuide further
        // down are separate objects with their own delegates.
        out.name("comment_guide");
        String mCommentGuide = model.mCommentGuide;
        if (mCommentGuide != null) {
            TypeAdapters.STRING.write(out, mCommentGuide);
        } else {
            out.nullValue();
        }
        out.name("verticalTagView");
        VerticalTagInfo mVerticalTag = model.mVerticalTag;
        if (mVerticalTag != null) {
            verticalTagInfoAdapter.write(out, mVerticalTag);
        } else {
            out.nullValue();
        }
        // detail_flag is a primitive int.
        out.name("detail_flag");
        out.value(model.mDetailFlag);
        out.name("hotSpotTag");
        QPhotoEntity.HotSpotTag mHotSpotTag = model.mHotSpotTag;
        if (mHotSpotTag != null) {
            hotSpotTagAdapter.write(out, mHotSpotTag);
        } else {
            out.nullValue();
        }
        out.name("toast");
        QPhotoEntity.NearbyBubbleToast mToast = model.mToast;
        if (mToast != null) {
            nearbyBubbleToastAdapter.write(out, mToast);
        } else {
            out.nullValue();
        }
        out.name("relationTag");
        String mRelationTag = model.mRelationTag;
        if (mRelationTag != null) {
            TypeAdapters.STRING.write(out, mRelationTag);
        } else {
            out.nullValue();
        }
        out.name("reco_reason_show_tag");
        QPhotoEntity.RecoReasonShowTag mRecoReasonShowTag = model.mRecoReasonShowTag;
        if (mRecoReasonShowTag != null) {
            recoReasonShowTagAdapter.write(out, mRecoReasonShowTag);
        } else {
            out.nullValue();
        }
        out.name("social_photo_show_tag");
        QPhotoEntity.SocialPhotoShowTag mSocialPhotoShowTag = model.mSocialPhotoShowTag;
        if (mSocialPhotoShowTag != null) {
            socialPhotoShowTagAdapter.write(out, mSocialPhotoShowTag);
        } else {
            out.nullValue();
        }
        out.name("shareView");
        QPhotoEntity.ShareView mShareView = model.mShareView;
        if (mShareView != null) {
            shareViewAdapter.write(out, mShareView);
        } else {
            out.nullValue();
        }
        out.name("photo_button");
        QPhotoEntity.PhotoButton mPhotoButton = model.mPhotoButton;
        if (mPhotoButton != null) {
            photoButtonAdapter.write(out, mPhotoButton);
        } else {
            out.nullValue();
        }
        // live_stream_id carries mCheckLiveStreamId, separate from the liveStreamId key written
        // earlier.
        out.name("live_stream_id");
        String mCheckLiveStreamId = model.mCheckLiveStreamId;
        if (mCheckLiveStreamId != null) {
            TypeAdapters.STRING.write(out, mCheckLiveStreamId);
        } else {
            out.nullValue();
        }
        // partner carries mIsPartner, profile_user_top carries mIsTop, and user_living carries
        // userLiving. user_living is a different field from the mIsLiving written under is_living.
        out.name("partner");
        out.value(model.mIsPartner);
        out.name("profile_user_top");
        out.value(model.mIsTop);
        out.name("user_living");
        out.value(model.userLiving);
        // uniqueId carries mAdId. The similar key uniq_id further down carries a separate field,
        // mUniqId.
        out.name("uniqueId");
        String mAdId = model.mAdId;
        if (mAdId != null) {
            TypeAdapters.STRING.write(out, mAdId);
        } else {
            out.nullValue();
        }
        // top_type and comment_request_delay are primitive ints.
        out.name("top_type");
        out.value(model.mTopType);
        out.name("comment_request_delay");
        out.value(model.mCommentRequestDelay);
        // tips carries mDangerTips, rec_desc carries mRecommendDes, and btn_text carries
        // mRecommendBtnTxt. None of these keys matches its field name.
        out.name("tips");
        String mDangerTips = model.mDangerTips;
        if (mDangerTips != null) {
            TypeAdapters.STRING.write(out, mDangerTips);
        } else {
            out.nullValue();
        }
        out.name("rec_desc");
        String mRecommendDes = model.mRecommendDes;
        if (mRecommendDes != null) {
            TypeAdapters.STRING.write(out, mRecommendDes);
        } else {
            out.nullValue();
        }
        out.name("btn_text");
        String mRecommendBtnTxt = model.mRecommendBtnTxt;
        if (mRecommendBtnTxt != null) {
            TypeAdapters.STRING.write(out, mRecommendBtnTxt);
        } else {
            out.nullValue();
        }
        out.name("master_photo");
        out.value(model.mMasterPhoto);
        // author_views carries mLiveCardEntranceExtra, a list of FeedLiveSquareEntranceInfo.
        out.name("author_views");
        List<FeedLiveSquareEntranceInfo> mLiveCardEntranceExtra = model.mLiveCardEntranceExtra;
        if (mLiveCardEntranceExtra != null) {
            feedLiveSquareEntranceListAdapter.write(out, mLiveCardEntranceExtra);
        } else {
            out.nullValue();
        }
        out.name("questionnaire");
        QuestionnaireConfig mQuestionnaire = model.mQuestionnaire;
        if (mQuestionnaire != null) {
            questionnaireConfigAdapter.write(out, mQuestionnaire);
        } else {
            out.nullValue();
        }
        // feedback_card carries mFeedbackCardEntity, written through Gson's adapter for
        // CardEntity.
        out.name("feedback_card");
        CardEntity mFeedbackCardEntity = model.mFeedbackCardEntity;
        if (mFeedbackCardEntity != null) {
            cardEntityAdapter.write(out, mFeedbackCardEntity);
        } else {
            out.nullValue();
        }
        out.name("effectInfo");
        EffectInfo mEffectInfo = model.mEffectInfo;
        if (mEffectInfo != null) {
            effectInfoAdapter.write(out, mEffectInfo);
        } else {
            out.nullValue();
        }
        // server_show_timestamp is the long mServerShowTimestamp.
        out.name("server_show_timestamp");
        out.value(model.mServerShowTimestamp);
        out.name("text_location");
        PhotoTextLocationInfo mPhotoTextLocationInfo = model.mPhotoTextLocationInfo;
        if (mPhotoTextLocationInfo != null) {
            photoTextLocationAdapter.write(out, mPhotoTextLocationInfo);
        } else {
            out.nullValue();
        }
        out.name("commentPhotoInfoView");
        CommentPhotoInfo mCommentPhotoInfo = model.mCommentPhotoInfo;
        if (mCommentPhotoInfo != null) {
            commentPhotoInfoAdapter.write(out, mCommentPhotoInfo);
        } else {
            out.nullValue();
        }
        out.name("actionUrl");
        String mActionUrl = model.mActionUrl;
        if (mActionUrl != null) {
            TypeAdapters.STRING.write(out, mActionUrl);
        } else {
            out.nullValue();
        }
        // actionType and photoCount are primitive ints. name after them is a plain String.
        out.name("actionType");
        out.value(model.mActionType);
        out.name("photoCount");
        out.value(model.mPhotoCount);
        out.name("name");
        String mName = model.mName;
        if (mName != null) {
            TypeAdapters.STRING.write(out, mName);
        } else {
            out.nullValue();
        }
        // The singular key icon_url holds the CDNUrl array mIconUrls.
        out.name("icon_url");
        if (model.mIconUrls != null) {
            new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new KnownTypeAdapters.PrimitiveArrayConstructor() {
                @Override
                public Object[] construct(int size) {
                    return new CDNUrl[size];
                }
            }).write(out, model.mIconUrls);
        } else {
            out.nullValue();
        }
        out.name("config_id");
        String mConfigId = model.mConfigId;
        if (mConfigId != null) {
            TypeAdapters.STRING.write(out, mConfigId);
        } else {
            out.nullValue();
        }
        // feedShowName carries the boolean mShowTagName, so it is written as true or false and not
        // as a string.
        out.name("feedShowName");
        out.value(model.mShowTagName);
        out.name("uniq_id");
        String mUniqId = model.mUniqId;
        if (mUniqId != null) {
            TypeAdapters.STRING.write(out, mUniqId);
        } else {
            out.nullValue();
        }
        // creatorLevel is an int, and isCreatorActive, allowDownload and scrollable are booleans.
        // All are written without a null branch.
        out.name("creatorLevel");
        out.value(model.creatorLevel);
        out.name("isCreatorActive");
        out.value(model.isCreatorActive);
        out.name("allowDownload");
        out.value(model.mAllowDownload);
        out.name("scrollable");
        out.value(model.scrollable);
        // trending_topic writes one HotTopic, mHotTopic, and topics further down writes the list
        // mSlideTopics. Both use hotTopicAdapter, either directly or wrapped in a list adapter.
        out.name("trending_topic");
        HotTopic mHotTopic = model.mHotTopic;
        if (mHotTopic != null) {
            hotTopicAdapter.write(out, mHotTopic);
        } else {
            out.nullValue();
        }
        // copaWebpage carries mExtraLink, a PhotoExtraLink.
        out.name("copaWebpage");
        PhotoExtraLink mExtraLink = model.mExtraLink;
        if (mExtraLink != null) {
            photoExtraLinkAdapter.write(out, mExtraLink);
        } else {
            out.nullValue();
        }
        out.name("feedPosition");
        out.value(model.mFeedPosition);
        out.name("topics");
        List<HotTopic> mSlideTopics = model.mSlideTopics;
        if (mSlideTopics != null) {
            hotTopicListAdapter.write(out, mSlideTopics);
        } else {
            out.nullValue();
        }
        // sortFeatures writes the list through an element adapter that was kept local in the
        // constructor.
        out.name("sortFeatures");
        List<SortFeature> mSortFeatures = model.mSortFeatures;
        if (mSortFeatures != null) {
            sortFeatureListAdapter.write(out, mSortFeatures);
        } else {
            out.nullValue();
        }
        // offline_extra_params writes a HashMap<String, Float>. The existing constructor comment
        // covers its key and value adapters.
        out.name("offline_extra_params");
        HashMap<String, Float> mOfflineExtraParams = model.mOfflineExtraParams;
        if (mOfflineExtraParams != null) {
            floatMapAdapter.write(out, mOfflineExtraParams);
        } else {
            out.nullValue();
        }
        out.name("searchExplanation");
        SearchExplanation mSearchExplanation = model.mSearchExplanation;
        if (mSearchExplanation != null) {
            searchExplanationAdapter.write(out, mSearchExplanation);
        } else {
            out.nullValue();
        }
        // latestViewTimestamp carries the long mLastWatchTime.
        out.name("latestViewTimestamp");
        out.value(model.mLastWatchTime);
        out.name("pymk_ext_params");
        String mPymkExtParams = model.mPymkExtParams;
        if (mPymkExtParams != null) {
            TypeAdapters.STRING.write(out, mPymkExtParams);
        } else {
            out.nullValue();
        }
        // The three comment flags are primitive booleans.
        out.name("hasHotComment");
        out.value(model.mHasHotComment);
        out.name("hasAmazingComment");
        out.value(model.mHasAmazingComment);
        out.name("hasVoteComment");
        out.value(model.mHasVoteComment);
        out.name("recoPredict");
        RecoPredict mRecoPredict = model.mRecoPredict;
        if (mRecoPredict != null) {
            recoPredictAdapter.write(out, mRecoPredict);
        } else {
            out.nullValue();
        }
        out.name("favoriteView");
        QPhotoEntity.FavoriteView mFavoriteView = model.mFavoriteView;
        if (mFavoriteView != null) {
            favoriteViewAdapter.write(out, mFavoriteView);
        } else {
            out.nullValue();
        }
        out.name("searchBarQuery");
        String mSearchBarQuery = model.mSearchBarQuery;
        if (mSearchBarQuery != null) {
            TypeAdapters.STRING.write(out, mSearchBarQuery);
        } else {
            out.nullValue();
        }
        out.name("searchCommentQuery");
        String mSearchCommentQuery = model.mSearchCommentQuery;
        if (mSearchCommentQuery != null) {
            TypeAdapters.STRING.write(out, mSearchCommentQuery);
        } else {
            out.nullValue();
        }
        out.name("liveRecoParams");
        String mLiveRecoParams = model.mLiveRecoParams;
        if (mLiveRecoParams != null) {
            TypeAdapters.STRING.write(out, mLiveRecoParams);
        } else {
            out.nullValue();
        }
        out.name("coverAutoPlay");
        out.value(model.mCoverAutoPlay);
        out.name("sds_location");
        QPhotoEntity.PhotoContentLocation mPhotoContentLocation = model.mPhotoContentLocation;
        if (mPhotoContentLocation != null) {
            photoContentLocationAdapter.write(out, mPhotoContentLocation);
        } else {
            out.nullValue();
        }
        // cmtPreSt and profilePreSt go through the same secondaryPagePreloadConfigAdapter but
        // carry two different fields, mCommentPreloadConfig and mProfilePreloadConfig.
        out.name("cmtPreSt");
        QPhotoEntity.SecondaryPagePreloadConfig mCommentPreloadConfig = model.mCommentPreloadConfig;
        if (mCommentPreloadConfig != null) {
            secondaryPagePreloadConfigAdapter.write(out, mCommentPreloadConfig);
        } else {
            out.nullValue();
        }
        out.name("profilePreSt");
        QPhotoEntity.SecondaryPagePreloadConfig mProfilePreloadConfig = model.mProfilePreloadConfig;
        if (mProfilePreloadConfig != null) {
            secondaryPagePreloadConfigAdapter.write(out, mProfilePreloadConfig);
        } else {
            out.nullValue();
        }
        // coverInfo carries mCoverCutMeans.
        out.name("coverInfo");
        CoverCutMeans mCoverCutMeans = model.mCoverCutMeans;
        if (mCoverCutMeans != null) {
            coverCutMeansAdapter.write(out, mCoverCutMeans);
        } else {
            out.nullValue();
        }
        out.name("commentContentGuide");
        CommentContentGuideModel mCommentContentGuide = model.mCommentContentGuide;
        if (mCommentContentGuide != null) {
            commentContentGuideAdapter.write(out, mCommentContentGuide);
        } else {
            out.nullValue();
        }
        // cmtGuide carries mCommentGuideText.
        out.name("cmtGuide");
        CommentGuideText mCommentGuideText = model.mCommentGuideText;
        if (mCommentGuideText != null) {
            commentGuideTextAdapter.write(out, mCommentGuideText);
        } else {
            out.nullValue();
        }
        out.name("video_author_label_info");
        QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo mVideoAuthorLabelInfo = model.mVideoAuthorLabelInfo;
        if (mVideoAuthorLabelInfo != null) {
            authorLabelInfoAdapter.write(out, mVideoAuthorLabelInfo);
        } else {
            out.nullValue();
        }
        out.name("quickCmtGuideInfoView");
        QPhotoEntity.QuickCmtGuideInfoView mQuickCmtGuideInfoView = model.mQuickCmtGuideInfoView;
        if (mQuickCmtGuideInfoView != null) {
            quickCmtGuideInfoViewAdapter.write(out, mQuickCmtGuideInfoView);
        } else {
            out.nullValue();
        }
        // video_domestic_url is a plain String.
        out.name("video_domestic_url");
        String mVideoDomesticUrl = model.mVideoDomesticUrl;
        if (mVideoDomesticUrl != null) {
            TypeAdapters.STRING.write(out, mVideoDomesticUrl);
        } else {
            out.nullValue();
        }
        // video_xtr_info writes the raw LinkedHashMap through the object-valued map adapter, so
        // the JSON form of each key and value follows its runtime class.
        out.name("video_xtr_info");
        LinkedHashMap mVideoXtrInfo = model.mVideoXtrInfo;
        if (mVideoXtrInfo != null) {
            videoXtrInfoAdapter.write(out, mVideoXtrInfo);
        } else {
            out.nullValue();
        }
        // video_user_action_info carries mUserActionInfo, a list of
        // NuoaDebugViewFilterSelectOption.
        out.name("video_user_action_info");
        List<NuoaDebugViewFilterSelectOption> mUserActionInfo = model.mUserActionInfo;
        if (mUserActionInfo != null) {
            userActionInfoListAdapter.write(out, mUserActionInfo);
        } else {
            out.nullValue();
        }
        // reco_params is a raw JsonElement, written the same way as transcode_manifest_info.
        out.name("reco_params");
        com.google.gson.JsonElement recoParams = model.recoParams;
        if (recoParams != null) {
            KnownTypeAdapters.JSON_ELEMENT.write(out, recoParams);
        } else {
            out.nullValue();
        }
        out.name("rewardInfo");
        QPhotoEntity.AuthorRewardInfo mAuthorRewardInfo = model.mAuthorRewardInfo;
        if (mAuthorRewardInfo != null) {
            authorRewardInfoAdapter.write(out, mAuthorRewardInfo);
        } else {
            out.nullValue();
        }
        // popularity is a long. interactionType, attributionType and the ad-type int after them
        // are primitive ints.
        out.name("popularity");
        out.value(model.mPopularity);
        out.name("interactionType");
        out.value(model.mInteractionType);
        out.name("attributionType");
        out.value(model.mAttributionType);
        out.name("eoy2023AdType");
        out.value(model.eoy2023AdType);
        out.name("attributionText");
        String mAttributionText = model.mAttributionText;
        if (mAttributionText != null) {
            TypeAdapters.STRING.write(out, mAttributionText);
        } else {
            out.nullValue();
        }
        // ipTagView is a nested object. The two relation keys after it are strings.
        out.name("ipTagView");
        QPhotoEntity.IpTagView mIpTagView = model.mIpTagView;
        if (mIpTagView != null) {
            ipTagViewAdapter.write(out, mIpTagView);
        } else {
            out.nullValue();
        }
        // relationTextType carries mRelationTextTYPE, and relationText carries mRelationText. Both
        // are separate from the relationType key written earlier.
        out.name("relationTextType");
        String mRelationTextTYPE = model.mRelationTextTYPE;
        if (mRelationTextTYPE != null) {
            TypeAdapters.STRING.write(out, mRelationTextTYPE);
        } else {
            out.nullValue();
        }
        out.name("relationText");
        String mRelationText = model.mRelationText;
        if (mRelationText != null) {
            TypeAdapters.STRING.write(out, mRelationText);
        } else {
            out.nullValue();
        }
        // play_speed nests a PlaySpeed object.
        out.name("play_speed");
        PlaySpeed mPlaySpeed = model.mPlaySpeed;
        if (mPlaySpeed != null) {
            playSpeedAdapter.write(out, mPlaySpeed);
        } else {
            out.nullValue();
        }
        // deleted and private are booleans. private is a separate key and field from the privacy
        // key written at the top of the object.
        out.name("deleted");
        out.value(model.mDeleted);
        out.name("private");
        out.value(model.mPrivate);
        out.name("showVideoDuration");
        out.value(model.showVideoDuration);
        out.name("offline_watchlist");
        QPhotoEntity.OfflineWatchlist mOfflineWatchlist = model.mOfflineWatchlist;
        if (mOfflineWatchlist != null) {
            offlineWatchlistAdapter.write(out, mOfflineWatchlist);
        } else {
            out.nullValue();
        }
        // extraRerankFeed carries isExtraRerankFeed.
        out.name("extraRerankFeed");
        out.value(model.isExtraRerankFeed);
        out.name("challenge_sticker");
        String mChallengeItem = model.mChallengeItem;
        if (mChallengeItem != null) {
            TypeAdapters.STRING.write(out, mChallengeItem);
        } else {
            out.nullValue();
        }
        // The three download-related timestamps are primitive longs.
        out.name("requestFinishTs");
        out.value(model.mRequestFinishTs);
        out.name("startDownloadTs");
        out.value(model.mStartDownloadTs);
        out.name("downloadFinishTs");
        out.value(model.mDownloadFinishTs);
        out.name("partnerUser");
        out.value(model.mIsPartnerUser);
        out.name("enableShowHotComment");
        out.value(model.mEnableShowHotComment);
        // enable_repost carries enableRepost. follow_request_ts is a long, and
        // show_repost_entrance is a boolean.
        out.name("enable_repost");
        out.value(model.enableRepost);
        out.name("follow_request_ts");
        out.value(model.mFollowRequestTs);
        out.name("show_repost_entrance");
        out.value(model.mShowRepostEntrance);
        // hetuTag and comment_topic_info are nested objects, each with its own delegate.
        out.name("hetuTag");
        QPhotoEntity.HetuTag mHetuTag = model.mHetuTag;
        if (mHetuTag != null) {
            hetuTagAdapter.write(out, mHetuTag);
        } else {
            out.nullValue();
        }
        out.name("comment_topic_info");
        QPhotoEntity.CommentTopicInfo mCommentTopicInfo = model.mCommentTopicInfo;
        if (mCommentTopicInfo != null) {
            commentTopicInfoAdapter.write(out, mCommentTopicInfo);
        } else {
            out.nullValue();
        }
        // plcFeatureInfo is the last key written.
        out.name("plcFeatureInfo");
        String mPlcFeatureInfo = model.mPlcFeatureInfo;
        if (mPlcFeatureInfo != null) {
            TypeAdapters.STRING.write(out, mPlcFeatureInfo);
        } else {
            out.nullValue();
        }
        // Closes the object opened at the top of the method. Any exception thrown by a delegate
        // before this point leaves the writer inside an unfinished object.
        out.endObject();
    }

    /**
     * Reads exactly one name and its value per call. The caller must already have opened the
     * object, must call this while names remain, and must close the object afterwards. A name that
     * appears more than once overwrites the field each time, so its last occurrence wins.
     */
    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        // The cast happens before anything is read, so a value of the wrong class throws
        // ClassCastException while the reader is still positioned before the name.
        QPhotoEntity model = (QPhotoEntity) value;
        // JsonReader.nextName throws IllegalStateException if the next token is not a name, for
        // example when the caller has not opened the object or has already reached its end.
        String name = reader.nextName();
        // When a handler is given, it sees every name first. If interceptField returns true,
        // nothing below runs, so the handler has to consume that value itself, or the next
        // nextName call will find a value where it expects a name.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, reader)) {
            // Throws NullPointerException for a null name before name.hashCode() would be called.
            Objects.requireNonNull(name);
            // -1 means no mapping. It stays -1 when no case label matches the hash or when the
            // equals check fails, and it then reaches the default branch of the second switch.
            int index = -1;
            // Dispatch happens in two stages. This switch turns the name into an index using
            // String.hashCode, and every case confirms with equals so two names sharing a hash
            // cannot be confused. The second switch then assigns the field. For example, top
            // hashes to 116·31² + 111·31 + 112 = 115029, equals matches, index becomes 145, and
            // mTop is read as a boolean. A new key needs both a hash case here and an index case
            // below.
            switch (name.hashCode()) {
                // Labels run in ascending hash order, and index values follow that same order.
                // Neither ordering affects matching; an index only pairs a case here with a case
                // in the second switch.
                case -2106269822:
                    if (!name.equals("targetHeads")) {
                        break;
                    }
                    index = 0;
                    break;
                case -2087701153:
                    if (!name.equals("photoFeedAlbum")) {
                        break;
                    }
                    index = 1;
                    break;
                case -2053072341:
                    if (!name.equals("hotSpotTag")) {
                        break;
                    }
                    index = 2;
                    break;
                case -2050479462:
                    if (!name.equals("detail_flag")) {
                        break;
                    }
                    index = 3;
                    break;
                case -2024764381:
                    if (!name.equals("relationTextType")) {
                        break;
                    }
                    index = 4;
                    break;
                case -2023617739:
                    if (!name.equals("popularity")) {
                        break;
                    }
                    index = 5;
                    break;
                case -1994383672:
                    if (!name.equals("verified")) {
                        break;
                    }
                    index = 6;
                    break;
                case -1980647137:
                    if (!name.equals("cover_webp_urls")) {
                        break;
                    }
                    index = 7;
                    break;
                case -1965156579:
                    if (!name.equals("kwaiIdHighlighting")) {
                        break;
                    }
                    index = 8;
                    break;
                case -1950174326:
                    if (!name.equals("feedback_card")) {
                        break;
                    }
                    index = 9;
                    break;
                case -1889626816:
                    if (!name.equals("publishCount")) {
                        break;
                    }
                    index = 10;
                    break;
                case -1883796566:
                    if (!name.equals("latestViewTimestamp")) {
                        break;
                    }
                    index = 11;
                    break;
                case -1869605432:
                    if (!name.equals("showPrivilegeUI")) {
                        break;
                    }
                    index = 12;
                    break;
                case -1866631936:
                    if (!name.equals("applyStatus")) {
                        break;
                    }
                    index = 13;
                    break;
                case -1858569143:
                    if (!name.equals("targetUserText")) {
                        break;
                    }
                    index = 14;
                    break;
                case -1788288754:
                    if (!name.equals("share_info")) {
                        break;
                    }
                    index = 15;
                    break;
                case -1698422197:
                    if (!name.equals("sourceSex")) {
                        break;
                    }
                    index = 16;
                    break;
                case -1687523797:
                    if (!name.equals("eoy2023AdType")) {
                        break;
                    }
                    index = 17;
                    break;
                case -1629992749:
                    if (!name.equals("sourceUserText")) {
                        break;
                    }
                    index = 18;
                    break;
                case -1623890248:
                    if (!name.equals("creatorLevel")) {
                        break;
                    }
                    index = 19;
                    break;
                case -1620541082:
                    if (!name.equals("tag_hash_type")) {
                        break;
                    }
                    index = 20;
                    break;
                case -1615890703:
                    if (!name.equals("allowDownload")) {
                        break;
                    }
                    index = 21;
                    break;
                case -1614547716:
                    if (!name.equals("isClientBasicTranscode")) {
                        break;
                    }
                    index = 22;
                    break;
                // isRecently maps to index 23. The second switch puts 23 and 106 (isNewest) on one
                // branch, so both names fill the same field.
                case -1601843086:
                    if (!name.equals("isRecently")) {
                        break;
                    }
                    index = 23;
                    break;
                case -1600986635:
                    if (!name.equals("violative")) {
                        break;
                    }
                    index = 24;
                    break;
                case -1581975772:
                    if (!name.equals("shareView")) {
                        break;
                    }
                    index = 25;
                    break;
                case -1551337176:
                    if (!name.equals("photo_fam_info")) {
                        break;
                    }
                    index = 26;
                    break;
                case -1549001753:
                    if (!name.equals("tagText")) {
                        break;
                    }
                    index = 27;
                    break;
                case -1534353675:
                    if (!name.equals("view_count")) {
                        break;
                    }
                    index = 28;
                    break;
                case -1532207937:
                    if (!name.equals("user_profile_bg_url")) {
                        break;
                    }
                    index = 29;
                    break;
                case -1528322028:
                    if (!name.equals("userIdHighlighting")) {
                        break;
                    }
                    index = 30;
                    break;
                case -1521210487:
                    if (!name.equals("video_author_label_info")) {
                        break;
                    }
                    index = 31;
                    break;
                case -1516580016:
                    if (!name.equals("message_privacy")) {
                        break;
                    }
                    index = 32;
                    break;
                case -1425826211:
                    if (!name.equals("verifiedCopy")) {
                        break;
                    }
                    index = 33;
                    break;
                case -1425648746:
                    if (!name.equals("verifiedInfo")) {
                        break;
                    }
                    index = 34;
                    break;
                case -1422950858:
                    if (!name.equals("action")) {
                        break;
                    }
                    index = 35;
                    break;
                case -1399489124:
                    if (!name.equals("online_privacy")) {
                        break;
                    }
                    index = 36;
                    break;
                case -1358132164:
                    if (!name.equals("backup_cover_thumbnail_urls")) {
                        break;
                    }
                    index = 37;
                    break;
                case -1338148740:
                    if (!name.equals("hasAmazingComment")) {
                        break;
                    }
                    index = 38;
                    break;
                case -1313203871:
                    if (!name.equals("challenge_sticker")) {
                        break;
                    }
                    index = 39;
                    break;
                case -1310661862:
                    if (!name.equals("downloadFinishTs")) {
                        break;
                    }
                    index = 40;
                    break;
                case -1309531528:
                    if (!name.equals("exp_tag")) {
                        break;
                    }
                    index = 41;
                    break;
                case -1286560956:
                    if (!name.equals("message_deny")) {
                        break;
                    }
                    index = 42;
                    break;
                case -1281860764:
                    if (!name.equals("family")) {
                        break;
                    }
                    index = 43;
                    break;
                case -1276527145:
                    if (!name.equals("social_photo_show_tag")) {
                        break;
                    }
                    index = 44;
                    break;
                case -1274291418:
                    if (!name.equals("photoIds")) {
                        break;
                    }
                    index = 45;
                    break;
                case -1274270136:
                    if (!name.equals("photo_id")) {
                        break;
                    }
                    index = 46;
                    break;
                // friend maps to index 47. Indexes 47, 52 (isFriends) and 97 (isFriend) share one
                // branch in the second switch, so all three names set isFriends.
                case -1266283874:
                    if (!name.equals("friend")) {
                        break;
                    }
                    index = 47;
                    break;
                case -1244368568:
                    if (!name.equals("isCreatorActive")) {
                        break;
                    }
                    index = 48;
                    break;
                case -1225885603:
                    if (!name.equals("plcFeatureInfo")) {
                        break;
                    }
                    index = 49;
                    break;
                case -1224923567:
                    if (!name.equals("verified_type")) {
                        break;
                    }
                    index = 50;
                    break;
                case -1180519414:
                    if (!name.equals("isFans")) {
                        break;
                    }
                    index = 51;
                    break;
                case -1179873013:
                    if (!name.equals("isFriends")) {
                        break;
                    }
                    index = 52;
                    break;
                case -1120985297:
                    if (!name.equals("comment_count")) {
                        break;
                    }
                    index = 53;
                    break;
                case -1118456912:
                    if (!name.equals("homePageAutoPlayDurationInMs")) {
                        break;
                    }
                    index = 54;
                    break;
                case -1117124324:
                    if (!name.equals("comment_guide")) {
                        break;
                    }
                    index = 55;
                    break;
                case -1114782012:
                    if (!name.equals("headurls")) {
                        break;
                    }
                    index = 56;
                    break;
                case -1111808869:
                    if (!name.equals("sourceHead")) {
                        break;
                    }
                    index = 57;
                    break;
                case -1111633594:
                    if (!name.equals("sourceName")) {
                        break;
                    }
                    index = 58;
                    break;
                case -1102760936:
                    if (!name.equals("likers")) {
                        break;
                    }
                    index = 59;
                    break;
                case -1064752374:
                    if (!name.equals("cover_animate_urls")) {
                        break;
                    }
                    index = 60;
                    break;
                case -1057392532:
                    if (!name.equals("interactionType")) {
                        break;
                    }
                    index = 61;
                    break;
                case -1046024508:
                    if (!name.equals("userNameHighlighting")) {
                        break;
                    }
                    index = 62;
                    break;
                case -1017049693:
                    if (!name.equals("questionnaire")) {
                        break;
                    }
                    index = 63;
                    break;
                case -1012222381:
                    if (!name.equals("online")) {
                        break;
                    }
                    index = 64;
                    break;
                case -998812284:
                    if (!name.equals("followRequesting")) {
                        break;
                    }
                    index = 65;
                    break;
                case -989034367:
                    if (!name.equals("photos")) {
                        break;
                    }
                    index = 66;
                    break;
                case -966462900:
                    if (!name.equals("attributionText")) {
                        break;
                    }
                    index = 67;
                    break;
                case -966443943:
                    if (!name.equals("attributionType")) {
                        break;
                    }
                    index = 68;
                    break;
                case -965995548:
                    if (!name.equals("top_type")) {
                        break;
                    }
                    index = 69;
                    break;
                case -913574543:
                    if (!name.equals("offline_extra_params")) {
                        break;
                    }
                    index = 70;
                    break;
                case -905747248:
                    if (!name.equals("requestComment")) {
                        break;
                    }
                    index = 71;
                    break;
                case -896505829:
                    if (!name.equals("source")) {
                        break;
                    }
                    index = 72;
                    break;
                case -894276866:
                    if (!name.equals("isPrivacy")) {
                        break;
                    }
                    index = 73;
                    break;
                case -868034268:
                    if (!name.equals("topics")) {
                        break;
                    }
                    index = 74;
                    break;
                case -863891191:
                    if (!name.equals("verticalTagView")) {
                        break;
                    }
                    index = 75;
                    break;
                case -856836274:
                    if (!name.equals("ext_params2")) {
                        break;
                    }
                    index = 76;
                    break;
                case -834724724:
                    if (!name.equals("expireTime")) {
                        break;
                    }
                    index = 77;
                    break;
                case -815588075:
                    if (!name.equals("targetSex")) {
                        break;
                    }
                    index = 78;
                    break;
                case -814425888:
                    if (!name.equals("rec_desc")) {
                        break;
                    }
                    index = 79;
                    break;
                case -806784431:
                    if (!name.equals("liveRecoParams")) {
                        break;
                    }
                    index = 80;
                    break;
                case -806303867:
                    if (!name.equals("mcn_identity")) {
                        break;
                    }
                    index = 81;
                    break;
                case -804450504:
                    if (!name.equals("config_id")) {
                        break;
                    }
                    index = 82;
                    break;
                case -803210731:
                    if (!name.equals("master_photo")) {
                        break;
                    }
                    index = 83;
                    break;
                case -792929080:
                    if (!name.equals("partner")) {
                        break;
                    }
                    index = 84;
                    break;
                case -792455577:
                    if (!name.equals("like_count")) {
                        break;
                    }
                    index = 85;
                    break;
                case -774521070:
                    if (!name.equals("sds_location")) {
                        break;
                    }
                    index = 86;
                    break;
                case -737588055:
                    if (!name.equals("icon_url")) {
                        break;
                    }
                    index = 87;
                    break;
                case -734875297:
                    if (!name.equals("snapShowDeadline")) {
                        break;
                    }
                    index = 88;
                    break;
                case -710826929:
                    if (!name.equals("searchHint")) {
                        break;
                    }
                    index = 89;
                    break;
                case -667754041:
                    if (!name.equals("liveStreamId")) {
                        break;
                    }
                    index = 90;
                    break;
                case -654391790:
                    if (!name.equals("user_banned")) {
                        break;
                    }
                    index = 91;
                    break;
                case -648732866:
                    if (!name.equals("userOriginalTag")) {
                        break;
                    }
                    index = 92;
                    break;
                case -648140140:
                    if (!name.equals("transcode_manifest_info")) {
                        break;
                    }
                    index = 93;
                    break;
                case -638390434:
                    if (!name.equals("is_living")) {
                        break;
                    }
                    index = 94;
                    break;
                case -629049822:
                    if (!name.equals("privacy_user")) {
                        break;
                    }
                    index = 95;
                    break;
                case -614145964:
                    if (!name.equals("isBlacked")) {
                        break;
                    }
                    index = 96;
                    break;
                // isFriend maps to index 97, the third alias for isFriends.
                case -592249752:
                    if (!name.equals("isFriend")) {
                        break;
                    }
                    index = 97;
                    break;
                case -581208462:
                    if (!name.equals("quickCmtGuideInfoView")) {
                        break;
                    }
                    index = 98;
                    break;
                case -576641041:
                    if (!name.equals("hasMusicTag")) {
                        break;
                    }
                    index = 99;
                    break;
                case -533581315:
                    if (!name.equals("photoCount")) {
                        break;
                    }
                    index = 100;
                    break;
                case -491468966:
                    if (!name.equals("isFollowed")) {
                        break;
                    }
                    index = 101;
                    break;
                case -489735480:
                    if (!name.equals("photos_num")) {
                        break;
                    }
                    index = 102;
                    break;
                case -441951604:
                    if (!name.equals("targetId")) {
                        break;
                    }
                    index = 103;
                    break;
                case -433228923:
                    if (!name.equals("is_followed")) {
                        break;
                    }
                    index = 104;
                    break;
                case -403148749:
                    if (!name.equals("avatarType")) {
                        break;
                    }
                    index = 105;
                    break;
                case -374805072:
                    if (!name.equals("isNewest")) {
                        break;
                    }
                    index = 106;
                    break;
                case -360478307:
                    if (!name.equals("user_living")) {
                        break;
                    }
                    index = 107;
                    break;
                case -355541207:
                    if (!name.equals("startDownloadTs")) {
                        break;
                    }
                    index = 108;
                    break;
                case -349714124:
                    if (!name.equals("main_mv_urls_h265")) {
                        break;
                    }
                    index = 109;
                    break;
                case -321680730:
                    if (!name.equals("kwai_id")) {
                        break;
                    }
                    index = 110;
                    break;
                // privacy and private share their first five characters, so their hashes differ
                // only through the last two: (99 − 116)·31 + (121 − 101) = −507, exactly the gap
                // between this label and the next. The equals checks are what keep the two names
                // apart.
                case -314498168:
                    if (!name.equals("privacy")) {
                        break;
                    }
                    index = 111;
                    break;
                case -314497661:
                    if (!name.equals("private")) {
                        break;
                    }
                    index = 112;
                    break;
                case -303225991:
                    if (!name.equals("userVerticalTag")) {
                        break;
                    }
                    index = 113;
                    break;
                case -298532869:
                    if (!name.equals("sortFeatures")) {
                        break;
                    }
                    index = 114;
                    break;
                case -294460212:
                    if (!name.equals("uniqueId")) {
                        break;
                    }
                    index = 115;
                    break;
                case -291916165:
                    if (!name.equals("localVideoName")) {
                        break;
                    }
                    index = 116;
                    break;
                case -286614375:
                    if (!name.equals("uniq_id")) {
                        break;
                    }
                    index = 117;
                    break;
                case -266143246:
                    if (!name.equals("user_sex")) {
                        break;
                    }
                    index = 118;
                    break;
                case -262777527:
                    if (!name.equals("relationText")) {
                        break;
                    }
                    index = 119;
                    break;
                case -262758570:
                    if (!name.equals("relationType")) {
                        break;
                    }
                    index = 120;
                    break;
                case -261190153:
                    if (!name.equals("reviewed")) {
                        break;
                    }
                    index = 121;
                    break;
                case -253805676:
                    if (!name.equals("user_profile_bg_urls")) {
                        break;
                    }
                    index = 122;
                    break;
                case -196315310:
                    if (!name.equals("gallery")) {
                        break;
                    }
                    index = 123;
                    break;
                case -191904010:
                    if (!name.equals("lastOnlineTime")) {
                        break;
                    }
                    index = 124;
                    break;
                case -190629647:
                    if (!name.equals("creatorView")) {
                        break;
                    }
                    index = 125;
                    break;
                case -181830054:
                    if (!name.equals("coverAutoPlay")) {
                        break;
                    }
                    index = 126;
                    break;
                case -169957886:
                    if (!name.equals("commentContentGuide")) {
                        break;
                    }
                    index = 127;
                    break;
                case -161068320:
                    if (!name.equals("show_repost_entrance")) {
                        break;
                    }
                    index = 128;
                    break;
                case -147132913:
                    if (!name.equals("user_id")) {
                        break;
                    }
                    index = 129;
                    break;
                case -142772761:
                    if (!name.equals("video_user_action_info")) {
                        break;
                    }
                    index = 130;
                    break;
                case -115586848:
                    if (!name.equals("bigFans")) {
                        break;
                    }
                    index = 131;
                    break;
                case -109423491:
                    if (!name.equals("latestUpdateText")) {
                        break;
                    }
                    index = 132;
                    break;
                case -106336456:
                    if (!name.equals("sourceHeads")) {
                        break;
                    }
                    index = 133;
                    break;
                case -104927943:
                    if (!name.equals("verifiedDetail")) {
                        break;
                    }
                    index = 134;
                    break;
                case -104893257:
                    if (!name.equals("profile_user_top")) {
                        break;
                    }
                    index = 135;
                    break;
                case -81497048:
                    if (!name.equals("mcn_creator_info")) {
                        break;
                    }
                    index = 136;
                    break;
                case -69441881:
                    if (!name.equals("live_stream_id")) {
                        break;
                    }
                    index = 137;
                    break;
                case -69010209:
                    if (!name.equals("newAddFriend")) {
                        break;
                    }
                    index = 138;
                    break;
                case -65183979:
                    if (!name.equals("forward_count")) {
                        break;
                    }
                    index = 139;
                    break;
                case -56197413:
                    if (!name.equals("userDecoration")) {
                        break;
                    }
                    index = 140;
                    break;
                case -19538707:
                    if (!name.equals("cover_first_frame_urls")) {
                        break;
                    }
                    index = 141;
                    break;
                case -16005247:
                    if (!name.equals("hasFavoriteFollowingBtn")) {
                        break;
                    }
                    index = 142;
                    break;
                case -1363802:
                    if (!name.equals("commentPhotoInfoView")) {
                        break;
                    }
                    index = 143;
                    break;
                // poi hashes to 112·31² + 111·31 + 105 = 111178 and becomes index 144, which fills
                // mLocation through locationAdapter.
                case 111178:
                    if (!name.equals("poi")) {
                        break;
                    }
                    index = 144;
                    break;
                case 115029:
                    if (!name.equals("top")) {
                        break;
                    }
                    index = 145;
                    break;
                case 3079825:
                    if (!name.equals("desc")) {
                        break;
                    }
                    index = 146;
                    break;
                case 3094784:
                    if (!name.equals("duet")) {
                        break;
                    }
                    index = 147;
                    break;
                case 3373707:
                    if (!name.equals("name")) {
                        break;
                    }
                    index = 148;
                    break;
                case 3492908:
                    if (!name.equals("rank")) {
                        break;
                    }
                    index = 149;
                    break;
                case 3552281:
                    if (!name.equals("tags")) {
                        break;
                    }
                    index = 150;
                    break;
                case 3560141:
                    if (!name.equals("time")) {
                        break;
                    }
                    index = 151;
                    break;
                case 3560248:
                    if (!name.equals("tips")) {
                        break;
                    }
                    index = 152;
                    break;
                case 3575610:
                    if (!name.equals("type")) {
                        break;
                    }
                    index = 153;
                    break;
                // us_c, us_d and us_m differ only in their last character (99, 100 and 109), so
                // their labels differ by 1 and then 9: 3599106, 3599107 and 3599116.
                case 3599106:
                    if (!name.equals("us_c")) {
                        break;
                    }
                    index = 154;
                    break;
                case 3599107:
                    if (!name.equals("us_d")) {
                        break;
                    }
                    index = 155;
                    break;
                case 3599116:
                    if (!name.equals("us_m")) {
                        break;
                    }
                    index = 156;
                    break;
                case 3599307:
                    if (!name.equals("user")) {
                        break;
                    }
                    index = 157;
                    break;
                case 17976538:
                    if (!name.equals("owner_sex")) {
                        break;
                    }
                    index = 158;
                    break;
                case 31392611:
                    if (!name.equals("download_deny")) {
                        break;
                    }
                    index = 159;
                    break;
                case 40698571:
                    if (!name.equals("contactName")) {
                        break;
                    }
                    index = 160;
                    break;
                case 55126294:
                    if (!name.equals("timestamp")) {
                        break;
                    }
                    index = 161;
                    break;
                case 66669991:
                    if (!name.equals("scrollable")) {
                        break;
                    }
                    index = 162;
                    break;
                case 81106051:
                    if (!name.equals("owner_count")) {
                        break;
                    }
                    index = 163;
                    break;
                case 85406215:
                    if (!name.equals("owner_heads")) {
                        break;
                    }
                    index = 164;
                    break;
                case 96965648:
                    if (!name.equals("extra")) {
                        break;
                    }
                    index = 165;
                    break;
                case 99050618:
                    if (!name.equals("hated")) {
                        break;
                    }
                    index = 166;
                    break;
                case 99467211:
                    if (!name.equals("hosts")) {
                        break;
                    }
                    index = 167;
                    break;
                case 102974381:
                    if (!name.equals("liked")) {
                        break;
                    }
                    index = 168;
                    break;
                case 103071566:
                    if (!name.equals("llsid")) {
                        break;
                    }
                    index = 169;
                    break;
                case 104263205:
                    if (!name.equals("music")) {
                        break;
                    }
                    index = 170;
                    break;
                case 109264530:
                    if (!name.equals("score")) {
                        break;
                    }
                    index = 171;
                    break;
                case 110532135:
                    if (!name.equals("toast")) {
                        break;
                    }
                    index = 172;
                    break;
                case 173854438:
                    if (!name.equals("feedShowName")) {
                        break;
                    }
                    index = 173;
                    break;
                case 198286169:
                    if (!name.equals("actionUrl")) {
                        break;
                    }
                    index = 174;
                    break;
                case 208435021:
                    if (!name.equals("extraRerankFeed")) {
                        break;
                    }
                    index = 175;
                    break;
                case 212922069:
                    if (!name.equals("edgeScore")) {
                        break;
                    }
                    index = 176;
                    break;
                case 262475399:
                    if (!name.equals("text_location")) {
                        break;
                    }
                    index = 177;
                    break;
                case 288459765:
                    if (!name.equals("distance")) {
                        break;
                    }
                    index = 178;
                    break;
                case 313093531:
                    if (!name.equals("video_xtr_info")) {
                        break;
                    }
                    index = 179;
                    break;
                case 318364529:
                    if (!name.equals("searchCommentQuery")) {
                        break;
                    }
                    index = 180;
                    break;
                case 324939195:
                    if (!name.equals("roleState")) {
                        break;
                    }
                    index = 181;
                    break;
                case 338387090:
                    if (!name.equals("enableShowHotComment")) {
                        break;
                    }
                    index = 182;
                    break;
                case 339340927:
                    if (!name.equals("user_name")) {
                        break;
                    }
                    index = 183;
                    break;
                case 339523873:
                    if (!name.equals("user_text")) {
                        break;
                    }
                    index = 184;
                    break;
                case 360105949:
                    if (!name.equals("photoExtInfo")) {
                        break;
                    }
                    index = 185;
                    break;
                case 368086226:
                    if (!name.equals("newUploads")) {
                        break;
                    }
                    index = 186;
                    break;
                case 388817469:
                    if (!name.equals("searchBarQuery")) {
                        break;
                    }
                    index = 187;
                    break;
                case 407433288:
                    if (!name.equals("exposureCount")) {
                        break;
                    }
                    index = 188;
                    break;
                case 462795832:
                    if (!name.equals("hasUgcSound")) {
                        break;
                    }
                    index = 189;
                    break;
                case 486245137:
                    if (!name.equals("targetHead")) {
                        break;
                    }
                    index = 190;
                    break;
                case 486420412:
                    if (!name.equals("targetName")) {
                        break;
                    }
                    index = 191;
                    break;
                case 525617761:
                    if (!name.equals("favoriteView")) {
                        break;
                    }
                    index = 192;
                    break;
                case 548894989:
                    if (!name.equals("pollInfo")) {
                        break;
                    }
                    index = 193;
                    break;
                case 549459817:
                    if (!name.equals("authorHighlight")) {
                        break;
                    }
                    index = 194;
                    break;
                case 552573414:
                    if (!name.equals("caption")) {
                        break;
                    }
                    index = 195;
                    break;
                case 556944364:
                    if (!name.equals("owner_head")) {
                        break;
                    }
                    index = 196;
                    break;
                case 557119639:
                    if (!name.equals("owner_name")) {
                        break;
                    }
                    index = 197;
                    break;
                case 559524882:
                    if (!name.equals("video_domestic_url")) {
                        break;
                    }
                    index = 198;
                    break;
                case 635374266:
                    if (!name.equals("author_views")) {
                        break;
                    }
                    index = 199;
                    break;
                case 661084639:
                    if (!name.equals("cover_thumbnail_urls")) {
                        break;
                    }
                    index = 200;
                    break;
                case 747804969:
                    if (!name.equals("position")) {
                        break;
                    }
                    index = 201;
                    break;
                case 747923828:
                    if (!name.equals("extra_view")) {
                        break;
                    }
                    index = 202;
                    break;
                case 754010471:
                    if (!name.equals("is_vip_card")) {
                        break;
                    }
                    index = 203;
                    break;
                case 765915793:
                    if (!name.equals("following")) {
                        break;
                    }
                    index = 204;
                    break;
                case 781869268:
                    if (!name.equals("ugcSoundAuthorName")) {
                        break;
                    }
                    index = 205;
                    break;
                case 795143148:
                    if (!name.equals("comment_deny")) {
                        break;
                    }
                    index = 206;
                    break;
                case 795323279:
                    if (!name.equals("headurl")) {
                        break;
                    }
                    index = 207;
                    break;
                case 798502434:
                    if (!name.equals("familyList")) {
                        break;
                    }
                    index = 208;
                    break;
                case 813344380:
                    if (!name.equals("hetuTag")) {
                        break;
                    }
                    index = 209;
                    break;
                case 818451378:
                    if (!name.equals("profile_top_photo")) {
                        break;
                    }
                    index = 210;
                    break;
                case 824889991:
                    if (!name.equals("fans_num")) {
                        break;
                    }
                    index = 211;
                    break;
                case 974756019:
                    if (!name.equals("partnerUser")) {
                        break;
                    }
                    index = 212;
                    break;
                case 1040678259:
                    if (!name.equals("photoDescigHighlight")) {
                        break;
                    }
                    index = 213;
                    break;
                case 1101092339:
                    if (!name.equals("comment_request_delay")) {
                        break;
                    }
                    index = 214;
                    break;
                case 1115464164:
                    if (!name.equals("inappropriate")) {
                        break;
                    }
                    index = 215;
                    break;
                case 1209976891:
                    if (!name.equals("profilePreSt")) {
                        break;
                    }
                    index = 216;
                    break;
                case 1228768143:
                    if (!name.equals("enable_repost")) {
                        break;
                    }
                    index = 217;
                    break;
                case 1232785976:
                    if (!name.equals("ipTagView")) {
                        break;
                    }
                    index = 218;
                    break;
                case 1238449150:
                    if (!name.equals("relationTag")) {
                        break;
                    }
                    index = 219;
                    break;
                case 1252853868:
                    if (!name.equals("cover_urls")) {
                        break;
                    }
                    index = 220;
                    break;
                case 1260676327:
                    if (!name.equals("feedPosition")) {
                        break;
                    }
                    index = 221;
                    break;
                case 1264554202:
                    if (!name.equals("isBlockedByOwner")) {
                        break;
                    }
                    index = 222;
                    break;
                case 1277731658:
                    if (!name.equals("contact_name")) {
                        break;
                    }
                    index = 223;
                    break;
                case 1307592987:
                    if (!name.equals("hasVoteComment")) {
                        break;
                    }
                    index = 224;
                    break;
                case 1332734431:
                    if (!name.equals("photo_button")) {
                        break;
                    }
                    index = 225;
                    break;
                case 1348410122:
                    if (!name.equals("user_head_wear")) {
                        break;
                    }
                    index = 226;
                    break;
                // newLives maps to index 227. The second switch puts 94 (is_living) and 227 on one
                // branch, so both names fill mIsLiving.
                case 1359468359:
                    if (!name.equals("newLives")) {
                        break;
                    }
                    index = 227;
                    break;
                case 1417360314:
                    if (!name.equals("liveInfo")) {
                        break;
                    }
                    index = 228;
                    break;
                case 1479601898:
                    if (!name.equals("userFavoriteEnable")) {
                        break;
                    }
                    index = 229;
                    break;
                case 1488134179:
                    if (!name.equals("online_count")) {
                        break;
                    }
                    index = 230;
                    break;
                case 1494567855:
                    if (!name.equals("story_view")) {
                        break;
                    }
                    index = 231;
                    break;
                case 1496380772:
                    if (!name.equals("ext_params")) {
                        break;
                    }
                    index = 232;
                    break;
                case 1511552849:
                    if (!name.equals("searchExplanation")) {
                        break;
                    }
                    index = 233;
                    break;
                case 1516812218:
                    if (!name.equals("photo_id_str")) {
                        break;
                    }
                    index = 234;
                    break;
                case 1546805257:
                    if (!name.equals("magicFaces")) {
                        break;
                    }
                    index = 235;
                    break;
                case 1550463001:
                    if (!name.equals("deleted")) {
                        break;
                    }
                    index = 236;
                    break;
                case 1575872842:
                    if (!name.equals("hasMagicFaceTag")) {
                        break;
                    }
                    index = 237;
                    break;
                case 1581456206:
                    if (!name.equals("photoAppealUrl")) {
                        break;
                    }
                    index = 238;
                    break;
                case 1585538956:
                    if (!name.equals("hasHotComment")) {
                        break;
                    }
                    index = 239;
                    break;
                case 1586858218:
                    if (!name.equals("cover_lower_urls")) {
                        break;
                    }
                    index = 240;
                    break;
                case 1612966394:
                    if (!name.equals("recoPredict")) {
                        break;
                    }
                    index = 241;
                    break;
                case 1629143658:
                    if (!name.equals("activity_tag")) {
                        break;
                    }
                    index = 242;
                    break;
                case 1661687189:
                    if (!name.equals("trending_topic")) {
                        break;
                    }
                    index = 243;
                    break;
                case 1663147559:
                    if (!name.equals("owner_id")) {
                        break;
                    }
                    index = 244;
                    break;
                case 1690892413:
                    if (!name.equals("rewardInfo")) {
                        break;
                    }
                    index = 245;
                    break;
                case 1700349003:
                    if (!name.equals("isFavoriteFollowing")) {
                        break;
                    }
                    index = 246;
                    break;
                case 1703400317:
                    if (!name.equals("follow_request_ts")) {
                        break;
                    }
                    index = 247;
                    break;
                case 1714335407:
                    if (!name.equals("displayTime")) {
                        break;
                    }
                    index = 248;
                    break;
                case 1715495391:
                    if (!name.equals("effectInfo")) {
                        break;
                    }
                    index = 249;
                    break;
                case 1723644358:
                    if (!name.equals("copaWebpage")) {
                        break;
                    }
                    index = 250;
                    break;
                case 1738653329:
                    if (!name.equals("offline_watchlist")) {
                        break;
                    }
                    index = 251;
                    break;
                case 1746327190:
                    if (!name.equals("sourceId")) {
                        break;
                    }
                    index = 252;
                    break;
                case 1747227183:
                    if (!name.equals("coverCaption")) {
                        break;
                    }
                    index = 253;
                    break;
                case 1779826835:
                    if (!name.equals("reco_reason_show_tag")) {
                        break;
                    }
                    index = 254;
                    break;
                case 1788631439:
                    if (!name.equals("ugcSoundPhotoId")) {
                        break;
                    }
                    index = 255;
                    break;
                case 1817940639:
                    if (!name.equals("photo_status")) {
                        break;
                    }
                    index = 256;
                    break;
                case 1842321104:
                    if (!name.equals("server_show_timestamp")) {
                        break;
                    }
                    index = 257;
                    break;
                case 1851881104:
                    if (!name.equals("actionType")) {
                        break;
                    }
                    index = 258;
                    break;
                case 1864266069:
                    if (!name.equals("followReason")) {
                        break;
                    }
                    index = 259;
                    break;
                case 1874684019:
                    if (!name.equals("platform")) {
                        break;
                    }
                    index = 260;
                    break;
                case 1878436354:
                    if (!name.equals("playInfo")) {
                        break;
                    }
                    index = 261;
                    break;
                case 1879391134:
                    if (!name.equals("comment_topic_info")) {
                        break;
                    }
                    index = 262;
                    break;
                case 1893679006:
                    if (!name.equals("verifiedNum")) {
                        break;
                    }
                    index = 263;
                    break;
                case 1894512444:
                    if (!name.equals("pymk_ext_params")) {
                        break;
                    }
                    index = 264;
                    break;
                case 1901043637:
                    if (!name.equals("location")) {
                        break;
                    }
                    index = 265;
                    break;
                case 1915360801:
                    if (!name.equals("requestFinishTs")) {
                        break;
                    }
                    index = 266;
                    break;
                case 1921912871:
                    if (!name.equals("medal_url")) {
                        break;
                    }
                    index = 267;
                    break;
                case 1925822332:
                    if (!name.equals("play_speed")) {
                        break;
                    }
                    index = 268;
                    break;
                case 1944061739:
                    if (!name.equals("open_username")) {
                        break;
                    }
                    index = 269;
                    break;
                case 1944335495:
                    if (!name.equals("isFollowing")) {
                        break;
                    }
                    index = 270;
                    break;
                case 1946931296:
                    if (!name.equals("forward_stats_params")) {
                        break;
                    }
                    index = 271;
                    break;
                case 1979414789:
                    if (!name.equals("coverInfo")) {
                        break;
                    }
                    index = 272;
                    break;
                case 1980077030:
                    if (!name.equals("reco_params")) {
                        break;
                    }
                    index = 273;
                    break;
                case 1983049842:
                    if (!name.equals("override_cover_thumbnail_urls")) {
                        break;
                    }
                    index = 274;
                    break;
                case 2040540324:
                    if (!name.equals("reco_reason")) {
                        break;
                    }
                    index = 275;
                    break;
                case 2050398516:
                    if (!name.equals("main_mv_urls")) {
                        break;
                    }
                    index = 276;
                    break;
                case 2083325906:
                    if (!name.equals("cmtGuide")) {
                        break;
                    }
                    index = 277;
                    break;
                case 2091543866:
                    if (!name.equals("cmtPreSt")) {
                        break;
                    }
                    index = 278;
                    break;
                case 2093478706:
                    if (!name.equals("showVideoDuration")) {
                        break;
                    }
                    index = 279;
                    break;
                case 2108430640:
                    if (!name.equals("btn_text")) {
                        break;
                    }
                    index = 280;
                    break;
                case 2128106922:
                    if (!name.equals("magicFace")) {
                        break;
                    }
                    index = 281;
                    break;
                // A name whose hash matches no label leaves index at -1.
                default:
                    break;
            }
            // Each branch reads exactly one value from the reader, which keeps it positioned at
            // the next name or at the end of the object for the following call.
            switch (index) {
                case 0:
                    // A new ArrayTypeAdapter is built for every array value. The factory,
                    // constructed with this adapter, takes the argument position that write fills
                    // with its CDNUrl[size] constructor. The other CDNUrl array cases follow the
                    // same pattern, each with its own factory class.
                    model.targetHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new TargetHeadsFactory(this)).read(reader);
                    break;
                case 1:
                    model.mFeedAlbumInfo = photoAlbumInfoAdapter.read(reader);
                    break;
                case 2:
                    model.mHotSpotTag = hotSpotTagAdapter.read(reader);
                    break;
                case 3:
                    // Primitive reads give the helper both the reader and the field's current
                    // value, then store whatever it returns. Every int, long and double field
                    // below follows this shape, so a new primitive field should pass the same
                    // field in both places.
                    model.mDetailFlag = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDetailFlag);
                    break;
                case 4:
                    // Gson's STRING adapter returns null for JSON null, turns a JSON boolean into
                    // "true" or "false", and otherwise calls nextString, so a JSON number such as
                    // 123 arrives as the string "123".
                    model.mRelationTextTYPE = TypeAdapters.STRING.read(reader);
                    break;
                case 5:
                    model.mPopularity = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mPopularity);
                    break;
                case 6:
                    // Primitive booleans go through BooleanAdapter.readBoolean with the same
                    // current-value argument. The boxed isPrivacy and isFollowing are different:
                    // they use Gson's BOOLEAN and can become null.
                    model.verified = BooleanAdapter.readBoolean(reader, model.verified);
                    break;
                case 7:
                    model.mCoverWebpUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new CoverWebpUrlsFactory(this))
                            .read(reader);
                    break;
                case 8:
                    model.kwaiIdHighLight = TypeAdapters.STRING.read(reader);
                    break;
                case 9:
                    model.mFeedbackCardEntity = cardEntityAdapter.read(reader);
                    break;
                case 10:
                    model.mPublishCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPublishCount);
                    break;
                case 11:
                    model.mLastWatchTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mLastWatchTime);
                    break;
                case 12:
                    model.mShowPrivilegeUI = BooleanAdapter.readBoolean(reader, model.mShowPrivilegeUI);
                    break;
                case 13:
                    model.mApplyStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mApplyStatus);
                    break;
                case 14:
                    model.targetUserText = TypeAdapters.STRING.read(reader);
                    break;
                case 15:
                    model.mShareInfo = TypeAdapters.STRING.read(reader);
                    break;
                case 16:
                    model.sourceSex = TypeAdapters.STRING.read(reader);
                    break;
                case 17:
                    model.eoy2023AdType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.eoy2023AdType);
                    break;
                case 18:
                    model.sourceUserText = TypeAdapters.STRING.read(reader);
                    break;
                case 19:
                    model.creatorLevel = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.creatorLevel);
                    break;
                case 20:
                    model.mTagHashType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mTagHashType);
                    break;
                case 21:
                    model.mAllowDownload = BooleanAdapter.readBoolean(reader, model.mAllowDownload);
                    break;
                case 22:
                    model.mIsClientBasicTranscode = BooleanAdapter.readBoolean(reader, model.mIsClientBasicTranscode);
                    break;
                // Both isRecently (23) and isNewest (106) land here. If both appear in one object,
                // whichever comes later overwrites the other.
                case 23:
                case 106:
                    model.isNewest = BooleanAdapter.readBoolean(reader, model.isNewest);
                    break;
                case 24:
                    model.mViolative = BooleanAdapter.readBoolean(reader, model.mViolative);
                    break;
                case 25:
                    model.mShareView = shareViewAdapter.read(reader);
                    break;
                case 26:
                    model.mFamInfo = famInfoAdapter.read(reader);
                    break;
                case 27:
                    model.tagText = TypeAdapters.STRING.read(reader);
                    break;
                case 28:
                    model.mViewCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mViewCount);
                    break;
                case 29:
                    model.userProfileBgUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 30:
                    model.userIdHighLight = TypeAdapters.STRING.read(reader);
                    break;
                case 31:
                    model.mVideoAuthorLabelInfo = authorLabelInfoAdapter.read(reader);
                    break;
                case 32:
                    model.messagePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.messagePrivacy);
                    break;
                case 33:
                    model.mVerifiedCopy = TypeAdapters.STRING.read(reader);
                    break;
                case 34:
                    model.mCreatorVerified = creatorVerifiedAdapter.read(reader);
                    break;
                case 35:
                    // The key action fills mCreatorAction.
                    model.mCreatorAction = actionAdapter.read(reader);
                    break;
                case 36:
                    model.onlinePrivacy = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.onlinePrivacy);
                    break;
                case 37:
                    model.mBackupCoverThumbnailUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter,
                            new BackupCoverThumbnailUrlsFactory(this)).read(reader);
                    break;
                case 38:
                    model.mHasAmazingComment = BooleanAdapter.readBoolean(reader, model.mHasAmazingComment);
                    break;
                case 39:
                    model.mChallengeItem = TypeAdapters.STRING.read(reader);
                    break;
                case 40:
                    model.mDownloadFinishTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mDownloadFinishTs);
                    break;
                case 41:
                    model.mExpTag = TypeAdapters.STRING.read(reader);
                    break;
                case 42:
                    model.messageDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.messageDeny);
                    break;
                case 43:
                    model.mFamilyInfo = familyInfoAdapter.read(reader);
                    break;
                case 44:
                    model.mSocialPhotoShowTag = socialPhotoShowTagAdapter.read(reader);
                    break;
                case 45:
                    model.mPhotoIds = TypeAdapters.STRING.read(reader);
                    break;
                case 46:
                    model.mPhotoId = TypeAdapters.STRING.read(reader);
                    break;
                // friend (47), isFriends (52) and isFriend (97) all set isFriends. write emits
                // only the isFriends key.
                case 47:
                case 52:
                case 97:
                    model.isFriends = BooleanAdapter.readBoolean(reader, model.isFriends);
                    break;
                case 48:
                    model.isCreatorActive = BooleanAdapter.readBoolean(reader, model.isCreatorActive);
                    break;
                case 49:
                    model.mPlcFeatureInfo = TypeAdapters.STRING.read(reader);
                    break;
                case 50:
                    model.mVerifiedTypeStr = TypeAdapters.STRING.read(reader);
                    break;
                case 51:
                    model.isFans = BooleanAdapter.readBoolean(reader, model.isFans);
                    break;
                case 53:
                    model.mCommentCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mCommentCount);
                    break;
                case 54:
                    model.mHomePageAutoPlayDurationInMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader,
                            model.mHomePageAutoPlayDurationInMs);
                    break;
                case 55:
                    model.mCommentGuide = TypeAdapters.STRING.read(reader);
                    break;
                case 56:
                    model.headurls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new HeadurlsFactory(this)).read(reader);
                    break;
                case 57:
                    model.sourceHead = TypeAdapters.STRING.read(reader);
                    break;
                case 58:
                    model.sourceName = TypeAdapters.STRING.read(reader);
                    break;
                case 59:
                    model.mExtraLikers = userListAdapter.read(reader);
                    break;
                case 60:
                    model.mAnimateCoverUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new CoverAnimateUrlsFactory(this))
                            .read(reader);
                    break;
                case 61:
                    model.mInteractionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mInteractionType);
                    break;
                case 62:
                    model.userNameHighLight = TypeAdapters.STRING.read(reader);
                    break;
                case 63:
                    model.mQuestionnaire = questionnaireConfigAdapter.read(reader);
                    break;
                case 64:
                    model.mIsOnline = BooleanAdapter.readBoolean(reader, model.mIsOnline);
                    break;
                case 65:
                    model.followRequesting = BooleanAdapter.readBoolean(reader, model.followRequesting);
                    break;
                case 66:
                    // photos reads a list of QPhoto through photoListAdapter. liveInfo, at index
                    // 228, reads a single QPhoto through the same element delegate.
                    model.mPhotos = photoListAdapter.read(reader);
                    break;
                case 67:
                    model.mAttributionText = TypeAdapters.STRING.read(reader);
                    break;
                case 68:
                    model.mAttributionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mAttributionType);
                    break;
                case 69:
                    model.mTopType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mTopType);
                    break;
                case 70:
                    model.mOfflineExtraParams = floatMapAdapter.read(reader);
                    break;
                case 71:
                    model.mRequestComment = BooleanAdapter.readBoolean(reader, model.mRequestComment);
                    break;
                case 72:
                    model.mSource = TypeAdapters.STRING.read(reader);
                    break;
                case 73:
                    // Gson's BOOLEAN returns null for JSON null and applies Boolean.parseBoolean
                    // to a JSON string, so "TRUE" becomes true and "yes" becomes false. Any other
                    // token is read with nextBoolean.
                    model.isPrivacy = TypeAdapters.BOOLEAN.read(reader);
                    break;
                case 74:
                    model.mSlideTopics = hotTopicListAdapter.read(reader);
                    break;
                case 75:
                    model.mVerticalTag = verticalTagInfoAdapter.read(reader);
                    break;
                case 76:
                    model.mExtParamsV2 = extParams2Adapter.read(reader);
                    break;
                case 77:
                    model.mApplicationExpireTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mApplicationExpireTime);
                    break;
                case 78:
                    model.targetSex = TypeAdapters.STRING.read(reader);
                    break;
                case 79:
                    model.mRecommendDes = TypeAdapters.STRING.read(reader);
                    break;
                case 80:
                    model.mLiveRecoParams = TypeAdapters.STRING.read(reader);
                    break;
                case 81:
                    model.mMcnIdentityUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 82:
                    model.mConfigId = TypeAdapters.STRING.read(reader);
                    break;
                case 83:
                    model.mMasterPhoto = BooleanAdapter.readBoolean(reader, model.mMasterPhoto);
                    break;
                case 84:
                    model.mIsPartner = BooleanAdapter.readBoolean(reader, model.mIsPartner);
                    break;
                case 85:
                    model.mLikeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLikeCount);
                    break;
                case 86:
                    model.mPhotoContentLocation = photoContentLocationAdapter.read(reader);
                    break;
                case 87:
                    model.mIconUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new IconUrlsFactory(this)).read(reader);
                    break;
                case 88:
                    model.mSnapShowDeadline = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mSnapShowDeadline);
                    break;
                case 89:
                    model.mSearchHint = TypeAdapters.STRING.read(reader);
                    break;
                case 90:
                    model.mLiveStreamId = TypeAdapters.STRING.read(reader);
                    break;
                case 91:
                    model.userBanned = BooleanAdapter.readBoolean(reader, model.userBanned);
                    break;
                case 92:
                    model.mUserOriginalTag = TypeAdapters.STRING.read(reader);
                    break;
                case 93:
                    // The whole subtree under transcode_manifest_info is read into a JsonElement,
                    // with no model class in between.
                    model.mManifest = KnownTypeAdapters.JSON_ELEMENT.read(reader);
                    break;
                // is_living (94) and newLives (227) both fill mIsLiving. user_living is a separate
                // field, read at index 107.
                case 94:
                case 227:
                    model.mIsLiving = BooleanAdapter.readBoolean(reader, model.mIsLiving);
                    break;
                case 95:
                    // privacy_user is a boxed Integer read through KnownTypeAdapters.INTEGER,
                    // unlike the other int fields, which use the primitive helper.
                    model.privacyUser = KnownTypeAdapters.INTEGER.read(reader);
                    break;
                case 96:
                    // isBlacked is an int field and is read with the int helper, matching the
                    // number that write emits.
                    model.isBlacked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.isBlacked);
                    break;
                case 98:
                    model.mQuickCmtGuideInfoView = quickCmtGuideInfoViewAdapter.read(reader);
                    break;
                case 99:
                    model.mHasMusicTag = BooleanAdapter.readBoolean(reader, model.mHasMusicTag);
                    break;
                case 100:
                    model.mPhotoCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoCount);
                    break;
                case 101:
                    // isFollowed fills isFollowed2 and is_followed fills isFollowed1 (index 104).
                    // Both are read by Gson's Object adapter, so a JSON number arrives as a Double
                    // by default.
                    model.isFollowed2 = objectAdapter.read(reader);
                    break;
                case 102:
                    model.mPhotosNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotosNum);
                    break;
                case 103:
                    model.targetId = TypeAdapters.STRING.read(reader);
                    break;
                case 104:
                    // is_followed fills isFollowed1. The numbered field names do not follow the
                    // order of the keys.
                    model.isFollowed1 = objectAdapter.read(reader);
                    break;
                case 105:
                    model.mAvatarType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mAvatarType);
                    break;
                case 107:
                    model.userLiving = BooleanAdapter.readBoolean(reader, model.userLiving);
                    break;
                case 108:
                    model.mStartDownloadTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mStartDownloadTs);
                    break;
                case 109:
                    // main_mv_urls_h265 fills mH265Urls, and main_mv_urls at index 276 fills
                    // mVideoUrls.
                    model.mH265Urls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new MainMvUrlsH265Factory(this)).read(reader);
                    break;
                case 110:
                    model.kwaiId = TypeAdapters.STRING.read(reader);
                    break;
                case 111:
                    model.privacy = BooleanAdapter.readBoolean(reader, model.privacy);
                    break;
                case 112:
                    model.mPrivate = BooleanAdapter.readBoolean(reader, model.mPrivate);
                    break;
                case 113:
                    model.mUserVerticalTag = TypeAdapters.STRING.read(reader);
                    break;
                case 114:
                    model.mSortFeatures = sortFeatureListAdapter.read(reader);
                    break;
                case 115:
                    // uniqueId fills mAdId, and uniq_id at index 117 fills mUniqId.
                    model.mAdId = TypeAdapters.STRING.read(reader);
                    break;
                case 116:
                    model.mLocalVideoName = TypeAdapters.STRING.read(reader);
                    break;
                case 117:
                    model.mUniqId = TypeAdapters.STRING.read(reader);
                    break;
                case 118:
                    model.userSex = TypeAdapters.STRING.read(reader);
                    break;
                case 119:
                    model.mRelationText = TypeAdapters.STRING.read(reader);
                    break;
                case 120:
                    model.mRelationType = TypeAdapters.STRING.read(reader);
                    break;
                case 121:
                    model.mReviewed = BooleanAdapter.readBoolean(reader, model.mReviewed);
                    break;
                case 122:
                    model.userProfileBgUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new UserProfileBgUrlsFactory(this))
                            .read(reader);
                    break;
                case 123:
                    model.mGallery = galleryAdapter.read(reader);
                    break;
                case 124:
                    model.mLastOnlineTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mLastOnlineTime);
                    break;
                case 125:
                    model.mCreatorView = creatorViewAdapter.read(reader);
                    break;
                case 126:
                    model.mCoverAutoPlay = BooleanAdapter.readBoolean(reader, model.mCoverAutoPlay);
                    break;
                case 127:
                    model.mCommentContentGuide = commentContentGuideAdapter.read(reader);
                    break;
                case 128:
                    model.mShowRepostEntrance = BooleanAdapter.readBoolean(reader, model.mShowRepostEntrance);
                    break;
                case 129:
                    model.userId = TypeAdapters.STRING.read(reader);
                    break;
                case 130:
                    model.mUserActionInfo = userActionInfoListAdapter.read(reader);
                    break;
                case 131:
                    model.mBigFans = BooleanAdapter.readBoolean(reader, model.mBigFans);
                    break;
                case 132:
                    model.mLatestUpdateText = TypeAdapters.STRING.read(reader);
                    break;
                case 133:
                    model.sourceHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new SourceHeadsFactory(this)).read(reader);
                    break;
                case 134:
                    model.userVerifiedDetail = userVerifiedDetailAdapter.read(reader);
                    break;
                case 135:
                    model.mIsTop = BooleanAdapter.readBoolean(reader, model.mIsTop);
                    break;
                case 136:
                    model.mcnCreatorInfo = mcnCreatorInfoAdapter.read(reader);
                    break;
                case 137:
                    // live_stream_id fills mCheckLiveStreamId, separate from liveStreamId at index
                    // 90.
                    model.mCheckLiveStreamId = TypeAdapters.STRING.read(reader);
                    break;
                case 138:
                    model.mNewAddFriend = BooleanAdapter.readBoolean(reader, model.mNewAddFriend);
                    break;
                case 139:
                    model.mForwardCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mForwardCount);
                    break;
                case 140:
                    // userDecoration fills the int mUserIdentify.
                    model.mUserIdentify = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUserIdentify);
                    break;
                case 141:
                    model.mFirstFrameUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new CoverFirstFrameUrlsFactory(this))
                            .read(reader);
                    break;
                case 142:
                    model.mHasFavoriteFollowingBtn = BooleanAdapter.readBoolean(reader, model.mHasFavoriteFollowingBtn);
                    break;
                case 143:
                    model.mCommentPhotoInfo = commentPhotoInfoAdapter.read(reader);
                    break;
                case 144:
                    // poi fills mLocation with a LocationResponse.Location. The key location, at
                    // index 265, fills mDistance instead.
                    model.mLocation = locationAdapter.read(reader);
                    break;
                case 145:
                    model.mTop = BooleanAdapter.readBoolean(reader, model.mTop);
                    break;
                case 146:
                    model.mDesc = TypeAdapters.STRING.read(reader);
                    break;
                case 147:
                    model.mDuetMessage = duetMessageAdapter.read(reader);
                    break;
                case 148:
                    model.mName = TypeAdapters.STRING.read(reader);
                    break;
                case 149:
                    model.mRank = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mRank);
                    break;
                case 150:
                    model.mTagItems = tagItemListAdapter.read(reader);
                    break;
                case 151:
                    // time is read by Gson's Object adapter, so the stored value's class depends
                    // on the JSON token: a number becomes a Double by default, a string becomes a
                    // String, and an object becomes a map.
                    model.time = objectAdapter.read(reader);
                    break;
                case 152:
                    model.mDangerTips = TypeAdapters.STRING.read(reader);
                    break;
                case 153:
                    model.mType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mType);
                    break;
                case 154:
                    model.mUsC = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUsC);
                    break;
                case 155:
                    model.mUsD = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUsD);
                    break;
                case 156:
                    // us_m fills the int userMsgable.
                    model.userMsgable = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.userMsgable);
                    break;
                case 157:
                    // user fills mUser through userAdapter.
                    model.mUser = userAdapter.read(reader);
                    break;
                case 158:
                    model.ownerSex = TypeAdapters.STRING.read(reader);
                    break;
                case 159:
                    model.downloadDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.downloadDeny);
                    break;
                case 160:
                    model.mContactName = TypeAdapters.STRING.read(reader);
                    break;
                case 161:
                    model.mTimestamp = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mTimestamp);
                    break;
                case 162:
                    model.scrollable = BooleanAdapter.readBoolean(reader, model.scrollable);
                    break;
                case 163:
                    model.ownerCount = ownerCountAdapter.read(reader);
                    break;
                case 164:
                    model.ownerHeads = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new OwnerHeadsFactory(this)).read(reader);
                    break;
                case 165:
                    // extra fills userExtraInfo. extra_view, at index 202, fills mLiveExtraInfo.
                    model.userExtraInfo = userExtraInfoAdapter.read(reader);
                    break;
                case 166:
                    model.mHated = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHated);
                    break;
                case 167:
                    model.mHosts = stringListAdapter.read(reader);
                    break;
                case 168:
                    // liked is read as an int, matching the JSON number that write emits for
                    // mLiked.
                    model.mLiked = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLiked);
                    break;
                case 169:
                    model.mListLoadSequenceID = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mListLoadSequenceID);
                    break;
                case 170:
                    model.mMusic = musicAdapter.read(reader);
                    break;
                case 171:
                    // Score and distance are double fields and are read as doubles.
                    model.mScore = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, model.mScore);
                    break;
                case 172:
                    model.mToast = nearbyBubbleToastAdapter.read(reader);
                    break;
                case 173:
                    model.mShowTagName = BooleanAdapter.readBoolean(reader, model.mShowTagName);
                    break;
                case 174:
                    model.mActionUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 175:
                    model.isExtraRerankFeed = BooleanAdapter.readBoolean(reader, model.isExtraRerankFeed);
                    break;
                case 176:
                    // edgeScore is read as a double. Like score and distance, it has to be finite
                    // to be written back later without a lenient writer.
                    model.mEdgeScore = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, model.mEdgeScore);
                    break;
                case 177:
                    model.mPhotoTextLocationInfo = photoTextLocationAdapter.read(reader);
                    break;
                case 178:
                    // The key distance fills the double distance, while location fills the
                    // Distance object mDistance.
                    model.distance = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, model.distance);
                    break;
                case 179:
                    // video_xtr_info reads through the raw map adapter, so the map's entries hold
                    // whatever objects KnownTypeAdapters.ObjectTypeAdapter produces for each key
                    // and value.
                    model.mVideoXtrInfo = videoXtrInfoAdapter.read(reader);
                    break;
                case 180:
                    model.mSearchCommentQuery = TypeAdapters.STRING.read(reader);
                    break;
                case 181:
                    model.mRoleState = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mRoleState);
                    break;
                case 182:
                    model.mEnableShowHotComment = BooleanAdapter.readBoolean(reader, model.mEnableShowHotComment);
                    break;
                case 183:
                    model.userName = TypeAdapters.STRING.read(reader);
                    break;
                case 184:
                    model.userText = TypeAdapters.STRING.read(reader);
                    break;
                case 185:
                    model.mPhotoExtInfo = photoExtInfoAdapter.read(reader);
                    break;
                case 186:
                    model.mNewUploads = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewUploads);
                    break;
                case 187:
                    model.mSearchBarQuery = TypeAdapters.STRING.read(reader);
                    break;
                case 188:
                    model.mExposureCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mExposureCount);
                    break;
                case 189:
                    model.mHasUgcSound = BooleanAdapter.readBoolean(reader, model.mHasUgcSound);
                    break;
                case 190:
                    model.targetHead = TypeAdapters.STRING.read(reader);
                    break;
                case 191:
                    model.targetName = TypeAdapters.STRING.read(reader);
                    break;
                case 192:
                    model.mFavoriteView = favoriteViewAdapter.read(reader);
                    break;
                case 193:
                    model.mPollInfo = pollInfoAdapter.read(reader);
                    break;
                case 194:
                    model.mAuthorHighlight = TypeAdapters.STRING.read(reader);
                    break;
                case 195:
                    model.mCaption = TypeAdapters.STRING.read(reader);
                    break;
                case 196:
                    model.ownerHead = TypeAdapters.STRING.read(reader);
                    break;
                case 197:
                    model.ownerName = TypeAdapters.STRING.read(reader);
                    break;
                case 198:
                    model.mVideoDomesticUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 199:
                    // author_views fills mLiveCardEntranceExtra with a list of
                    // FeedLiveSquareEntranceInfo.
                    model.mLiveCardEntranceExtra = feedLiveSquareEntranceListAdapter.read(reader);
                    break;
                case 200:
                    model.mCoverThumbnailUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new CoverThumbnailUrlsFactory(this))
                            .read(reader);
                    break;
                case 201:
                    model.mPosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPosition);
                    break;
                case 202:
                    // extra_view fills mLiveExtraInfo.
                    model.mLiveExtraInfo = liveExtraViewAdapter.read(reader);
                    break;
                case 203:
                    model.mIsVipCard = BooleanAdapter.readBoolean(reader, model.mIsVipCard);
                    break;
                case 204:
                    model.following = objectAdapter.read(reader);
                    break;
                case 205:
                    model.mUgcSoundAuthorName = TypeAdapters.STRING.read(reader);
                    break;
                case 206:
                    model.commentDeny = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.commentDeny);
                    break;
                case 207:
                    model.headurl = TypeAdapters.STRING.read(reader);
                    break;
                case 208:
                    // familyList fills a List<FamilyInfo>. The single family key, at index 43,
                    // uses the same element delegate.
                    model.mFamilyInfoList = familyInfoListAdapter.read(reader);
                    break;
                case 209:
                    model.mHetuTag = hetuTagAdapter.read(reader);
                    break;
                case 210:
                    model.mProfileTopPhoto = BooleanAdapter.readBoolean(reader, model.mProfileTopPhoto);
                    break;
                case 211:
                    model.mFansNum = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFansNum);
                    break;
                case 212:
                    model.mIsPartnerUser = BooleanAdapter.readBoolean(reader, model.mIsPartnerUser);
                    break;
                case 213:
                    model.mPhotoDescigHighlight = TypeAdapters.STRING.read(reader);
                    break;
                case 214:
                    model.mCommentRequestDelay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mCommentRequestDelay);
                    break;
                case 215:
                    model.mInappropriate = BooleanAdapter.readBoolean(reader, model.mInappropriate);
                    break;
                case 216:
                    // profilePreSt and cmtPreSt (index 278) share
                    // secondaryPagePreloadConfigAdapter but fill different fields.
                    model.mProfilePreloadConfig = secondaryPagePreloadConfigAdapter.read(reader);
                    break;
                case 217:
                    model.enableRepost = BooleanAdapter.readBoolean(reader, model.enableRepost);
                    break;
                case 218:
                    model.mIpTagView = ipTagViewAdapter.read(reader);
                    break;
                case 219:
                    model.mRelationTag = TypeAdapters.STRING.read(reader);
                    break;
                case 220:
                    model.mCoverUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new CoverUrlsFactory(this)).read(reader);
                    break;
                case 221:
                    model.mFeedPosition = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFeedPosition);
                    break;
                case 222:
                    model.isBlockedByOwner = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.isBlockedByOwner);
                    break;
                case 223:
                    model.contactName = TypeAdapters.STRING.read(reader);
                    break;
                case 224:
                    model.mHasVoteComment = BooleanAdapter.readBoolean(reader, model.mHasVoteComment);
                    break;
                case 225:
                    model.mPhotoButton = photoButtonAdapter.read(reader);
                    break;
                case 226:
                    model.userHeadWear = userHeadWearAdapter.read(reader);
                    break;
                case 228:
                    model.mUserLiveInfo = photoAdapter.read(reader);
                    break;
                case 229:
                    model.mUserFavoriteEnable = BooleanAdapter.readBoolean(reader, model.mUserFavoriteEnable);
                    break;
                case 230:
                    model.mOnlineCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mOnlineCount);
                    break;
                case 231:
                    model.mStoryView = storyViewAdapter.read(reader);
                    break;
                case 232:
                    model.mExtParams = extParamsAdapter.read(reader);
                    break;
                case 233:
                    model.mSearchExplanation = searchExplanationAdapter.read(reader);
                    break;
                case 234:
                    model.mPhotoIdStr = TypeAdapters.STRING.read(reader);
                    break;
                case 235:
                    model.mMagicFaces = magicFaceListAdapter.read(reader);
                    break;
                case 236:
                    model.mDeleted = BooleanAdapter.readBoolean(reader, model.mDeleted);
                    break;
                case 237:
                    model.mHasMagicFaceTag = BooleanAdapter.readBoolean(reader, model.mHasMagicFaceTag);
                    break;
                case 238:
                    model.mPhotoAppealUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 239:
                    model.mHasHotComment = BooleanAdapter.readBoolean(reader, model.mHasHotComment);
                    break;
                case 240:
                    model.mLowerCover = lowerCoverAdapter.read(reader);
                    break;
                case 241:
                    model.mRecoPredict = recoPredictAdapter.read(reader);
                    break;
                case 242:
                    model.mDetailBanner = detailBannerAdapter.read(reader);
                    break;
                case 243:
                    // trending_topic fills the single mHotTopic. topics, at index 74, fills the
                    // list mSlideTopics.
                    model.mHotTopic = hotTopicAdapter.read(reader);
                    break;
                case 244:
                    model.ownerId = TypeAdapters.STRING.read(reader);
                    break;
                case 245:
                    model.mAuthorRewardInfo = authorRewardInfoAdapter.read(reader);
                    break;
                case 246:
                    model.mIsFavoriteFollowing = BooleanAdapter.readBoolean(reader, model.mIsFavoriteFollowing);
                    break;
                case 247:
                    model.mFollowRequestTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mFollowRequestTs);
                    break;
                case 248:
                    model.mDisplayTime = TypeAdapters.STRING.read(reader);
                    break;
                case 249:
                    model.mEffectInfo = effectInfoAdapter.read(reader);
                    break;
                case 250:
                    // copaWebpage fills mExtraLink.
                    model.mExtraLink = photoExtraLinkAdapter.read(reader);
                    break;
                case 251:
                    model.mOfflineWatchlist = offlineWatchlistAdapter.read(reader);
                    break;
                case 252:
                    model.sourceId = TypeAdapters.STRING.read(reader);
                    break;
                case 253:
                    model.mCoverCaption = TypeAdapters.STRING.read(reader);
                    break;
                case 254:
                    model.mRecoReasonShowTag = recoReasonShowTagAdapter.read(reader);
                    break;
                case 255:
                    model.mUgcSoundPhotoId = TypeAdapters.STRING.read(reader);
                    break;
                case 256:
                    model.mPhotoStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoStatus);
                    break;
                case 257:
                    model.mServerShowTimestamp = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mServerShowTimestamp);
                    break;
                case 258:
                    model.mActionType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mActionType);
                    break;
                case 259:
                    model.followReason = TypeAdapters.STRING.read(reader);
                    break;
                case 260:
                    model.platform = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.platform);
                    break;
                case 261:
                    // Through the nullSafe wrapper, a JSON null here stores null in
                    // mLivePlayConfig without calling QLivePlayConfigTypeAdapter.
                    model.mLivePlayConfig = livePlayConfigAdapter.read(reader);
                    break;
                case 262:
                    model.mCommentTopicInfo = commentTopicInfoAdapter.read(reader);
                    break;
                case 263:
                    // verifiedNum fills the int mVerifiedType. verified_type, at index 50, fills
                    // the string mVerifiedTypeStr.
                    model.mVerifiedType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mVerifiedType);
                    break;
                case 264:
                    model.mPymkExtParams = TypeAdapters.STRING.read(reader);
                    break;
                case 265:
                    // location fills mDistance, a QPhotoEntity.Distance object.
                    model.mDistance = distanceAdapter.read(reader);
                    break;
                case 266:
                    model.mRequestFinishTs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mRequestFinishTs);
                    break;
                case 267:
                    model.mMedalUrl = TypeAdapters.STRING.read(reader);
                    break;
                case 268:
                    model.mPlaySpeed = playSpeedAdapter.read(reader);
                    break;
                case 269:
                    model.openUserName = TypeAdapters.STRING.read(reader);
                    break;
                case 270:
                    // isFollowing is boxed and read with Gson's BOOLEAN, so JSON null leaves the
                    // field null instead of false.
                    model.isFollowing = TypeAdapters.BOOLEAN.read(reader);
                    break;
                case 271:
                    // forward_stats_params is read into a HashMap<String, String>, with keys and
                    // values both going through the Gson STRING adapter.
                    model.mForwardStatsParams = stringMapAdapter.read(reader);
                    break;
                case 272:
                    model.mCoverCutMeans = coverCutMeansAdapter.read(reader);
                    break;
                case 273:
                    // reco_params is read as a JsonElement subtree, the same way as
                    // transcode_manifest_info.
                    model.recoParams = KnownTypeAdapters.JSON_ELEMENT.read(reader);
                    break;
                case 274:
                    model.mOverrideCoverThumbnailUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter,
                            new OverrideCoverThumbnailUrlsFactory(this)).read(reader);
                    break;
                case 275:
                    model.mRecoReason = TypeAdapters.STRING.read(reader);
                    break;
                case 276:
                    model.mVideoUrls = new KnownTypeAdapters.ArrayTypeAdapter<>(cdnUrlAdapter, new MainMvUrlsFactory(this)).read(reader);
                    break;
                case 277:
                    model.mCommentGuideText = commentGuideTextAdapter.read(reader);
                    break;
                case 278:
                    // cmtPreSt fills mCommentPreloadConfig through the delegate it shares with
                    // profilePreSt.
                    model.mCommentPreloadConfig = secondaryPagePreloadConfigAdapter.read(reader);
                    break;
                case 279:
                    model.showVideoDuration = BooleanAdapter.readBoolean(reader, model.showVideoDuration);
                    break;
                case 280:
                    model.mRecommendBtnTxt = TypeAdapters.STRING.read(reader);
                    break;
                case 281:
                    // This is the last mapped index. Index 281 is matched in the first switch by
                    // magicFace, so a new index has to be added to both switches.
                    model.mMagicFace = magicFaceAdapter.read(reader);
                    break;
                // Names with no mapping go to the unknown-field handler when one exists. Otherwise
                // reader.skipValue() is called to skip the value, so the reader stays positioned at the
                // next name.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, reader);
                        break;
                    }
                    reader.skipValue();
                    break;
            }
        }
    }
}
