/*
 * Converts LiveRoomStateInfo to and from JSON on a Gson stream. The constructor looks up one child
 * adapter for each nested object or list field from the given Gson instance. Both directions route
 * each such field through its adapter, strings through TypeAdapters.STRING, and the four booleans
 * through JsonWriter.value on write and BooleanAdapter on read. write emits one whole object,
 * while parseToBean handles a single name/value pair per call against an instance that createModel
 * supplies, so the reader must already be inside the object. The JSON keys on both sides match the
 * model's @SerializedName annotations.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.entity.LiveRoomStateInfo.DirectSignConfig;
import com.velbeno.gifshow.entity.LiveRoomStateInfo.OperationLike;
import com.velbeno.gifshow.entity.LiveRoomStateInfo.PendantConfig;
import com.velbeno.gifshow.entity.LiveRoomStateInfo.PopupGuideConfig;
import com.velbeno.gifshow.entity.LiveRoomStateInfo.WhitePendant;
import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.io.IOException;

public final class LiveRoomStateInfo$TypeAdapter extends StagTypeAdapter {
    /**
     * Child adapters are built once in the constructor and reused for every read and write; being
     * final, they cannot be replaced after construction.
     */
    public final TypeAdapter<DirectSignConfig> directSignConfigAdapter;
    public final TypeAdapter<List<WhitePendant>> whitePendantsAdapter;
    public final TypeAdapter<LiveBizLimits> bizLimitsAdapter;
    public final TypeAdapter<LiveBizSwitch> bizSwitchAdapter;
    public final TypeAdapter<LiveStayInfo> stayInfoAdapter;
    public final TypeAdapter<List<String>> tagListAdapter;
    public final TypeAdapter<LivePushConfig> livePushConfigAdapter;
    public final TypeAdapter<LiveRoomConfig> liveRoomConfigAdapter;
    public final TypeAdapter<OperationLike> operationLikeAdapter;
    public final TypeAdapter<List<PendantConfig>> pendantConfigsAdapter;
    public final TypeAdapter<PopupGuideConfig> popupGuideConfigAdapter;
    public final TypeAdapter<LastWeekRank> lastWeekRankAdapter;
    public final TypeAdapter<LiveRechargeGuideInfo> rechargeGuideInfoAdapter;
    public final TypeAdapter<LiveSendGiftIncentiveInfo> sendGiftIncentiveInfoAdapter;
    public final TypeAdapter<LiveSticker> liveStickerAdapter;

    static {
        TypeToken.get(LiveRoomStateInfo.class);
    }
    /**
     * Supplies the empty target that parseToBean fills: every reference starts null and every
     * boolean false, so a key absent from the JSON leaves that default in place.
     */
    @Override
    public LiveRoomStateInfo createModel() {
        return new LiveRoomStateInfo();
    }
    /**
     * Resolves every child adapter up front from gson, so whatever adapter that Gson instance
     * returns for a type is the one used here. The three types with a $TypeAdapter class are
     * requested by that class's typeToken field, and the rest by a TypeToken built locally.
     */
    public LiveRoomStateInfo$TypeAdapter(Gson gson) {
        TypeToken whitePendantTypeToken = TypeToken.get(WhitePendant.class);
        TypeToken sendGiftIncentiveInfo = TypeToken.get(LiveSendGiftIncentiveInfo.class);
        TypeToken liveStayInfo = TypeToken.get(LiveStayInfo.class);
        TypeToken liveRechargeGuideInfo = TypeToken.get(LiveRechargeGuideInfo.class);
        TypeToken directSignConfig = TypeToken.get(DirectSignConfig.class);
        TypeToken popupGuideConfig = TypeToken.get(PopupGuideConfig.class);
        // The local names here don't follow their types: operationLike holds LiveBizLimits,
        // operationLike2 holds LiveBizSwitch and tagTypeToken holds OperationLike, and the
        // assignments below pair each token with the field of its type.
        TypeToken operationLike = TypeToken.get(LiveBizLimits.class);
        TypeToken operationLike2 = TypeToken.get(LiveBizSwitch.class);
        TypeToken tagTypeToken = TypeToken.get(OperationLike.class);
        TypeToken pendantConfigTypeToken = TypeToken.get(PendantConfig.class);
        this.liveRoomConfigAdapter = gson.getAdapter(LiveRoomConfig$TypeAdapter.typeToken);
        this.lastWeekRankAdapter = gson.getAdapter(LastWeekRank$TypeAdapter.typeToken);
        this.liveStickerAdapter = gson.getAdapter(LiveSticker$TypeAdapter.typeToken);
        // List fields wrap the element adapter in a ListTypeAdapter, which gets the list instances
        // it fills on read from the ListInstantiator.
        this.whitePendantsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(whitePendantTypeToken), new KnownTypeAdapters.ListInstantiator<>());
        this.sendGiftIncentiveInfoAdapter = gson.getAdapter(sendGiftIncentiveInfo);
        this.livePushConfigAdapter = gson.getAdapter(LivePushConfig$TypeAdapter.typeToken);
        this.stayInfoAdapter = gson.getAdapter(liveStayInfo);
        this.rechargeGuideInfoAdapter = gson.getAdapter(liveRechargeGuideInfo);
        this.directSignConfigAdapter = gson.getAdapter(directSignConfig);
        this.popupGuideConfigAdapter = gson.getAdapter(popupGuideConfig);
        this.bizLimitsAdapter = gson.getAdapter(operationLike);
        this.bizSwitchAdapter = gson.getAdapter(operationLike2);
        // Tags are plain strings, so the element adapter is Gson's built-in TypeAdapters.STRING
        // rather than one looked up from gson.
        this.tagListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
        this.operationLikeAdapter = gson.getAdapter(tagTypeToken);
        this.pendantConfigsAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(pendantConfigTypeToken), new KnownTypeAdapters.ListInstantiator<>());
    }

    /**
     * Writes every key in a fixed order, and a null field as nullValue after its name; with
     * serializeNulls off, Gson's JsonWriter drops that name together with its null. A null object
     * becomes a bare JSON null rather than an object.
     */
    @Override
    public void write(JsonWriter writer, Object object) throws IOException {
        LiveRoomStateInfo info = (LiveRoomStateInfo)object;
        if(info == null) {
            writer.nullValue();
            return;
        }
        // Some keys differ from field names, e.g. mLiveRoomConfig goes out as liveRoomConfigMore;
        // each key must stay in step with its case in parseToBean, or a round trip loses the
        // field.
        writer.beginObject();
        writer.name("liveRoomConfigMore");
        if(info.mLiveRoomConfig != null) {
            this.liveRoomConfigAdapter.write(writer, info.mLiveRoomConfig);
        }
        else {
            writer.nullValue();
        }

        writer.name("lastWeekRank");
        if(info.mLastWeekRank != null) {
            this.lastWeekRankAdapter.write(writer, info.mLastWeekRank);
        }
        else {
            writer.nullValue();
        }

        writer.name("sticker");
        if(info.mLiveSticker != null) {
            this.liveStickerAdapter.write(writer, info.mLiveSticker);
        }
        else {
            writer.nullValue();
        }

        writer.name("roomPendant");
        if(info.mWhitePendants != null) {
            this.whitePendantsAdapter.write(writer, info.mWhitePendants);
        }
        else {
            writer.nullValue();
        }

        writer.name("giftSendTaskInfo");
        if(info.mSendGiftIncentiveInfo != null) {
            this.sendGiftIncentiveInfoAdapter.write(writer, info.mSendGiftIncentiveInfo);
        }
        else {
            writer.nullValue();
        }

        writer.name("livePushConfig");
        if(info.mLivePushConfig != null) {
            this.livePushConfigAdapter.write(writer, info.mLivePushConfig);
        }
        else {
            writer.nullValue();
        }

        // Primitive booleans have no null branch and are always written, false included.
        writer.name("showGiftSlotPendant");
        writer.value(info.mShowGiftSlotPendant);
        writer.name("stayInfo");
        if(info.mLiveStayInfo != null) {
            this.stayInfoAdapter.write(writer, info.mLiveStayInfo);
        }
        else {
            writer.nullValue();
        }

        writer.name("isSpecialFollowing");
        writer.value(info.mIsSpecialFollowing);
        writer.name("canShowFollowToast");
        writer.value(info.mCanShowFollowToast);
        writer.name("giftAccessGuideContent");
        if(info.mGiftAccessGuideContent != null) {
            TypeAdapters.STRING.write(writer, info.mGiftAccessGuideContent);
        }
        else {
            writer.nullValue();
        }

        writer.name("rechargeConfig");
        if(info.mRechargeGuideInfo != null) {
            this.rechargeGuideInfoAdapter.write(writer, info.mRechargeGuideInfo);
        }
        else {
            writer.nullValue();
        }

        writer.name("liveHeadAuthentication");
        if(info.mDirectSignConfig != null) {
            this.directSignConfigAdapter.write(writer, info.mDirectSignConfig);
        }
        else {
            writer.nullValue();
        }

        writer.name("popupGuideConfig");
        if(info.mPopGuideConfig != null) {
            this.popupGuideConfigAdapter.write(writer, info.mPopGuideConfig);
        }
        else {
            writer.nullValue();
        }

        writer.name("bizLimits");
        if(info.mBizLimits != null) {
            this.bizLimitsAdapter.write(writer, info.mBizLimits);
        }
        else {
            writer.nullValue();
        }

        writer.name("bizSwitch");
        if(info.mBizSwitch != null) {
            this.bizSwitchAdapter.write(writer, info.mBizSwitch);
        }
        else {
            writer.nullValue();
        }

        writer.name("tag");
        // The tag list goes out as a JSON array of strings, e.g. ["a","b"] for a two-element list.
        if(info.mTagList != null) {
            this.tagListAdapter.write(writer, info.mTagList);
        }
        else {
            writer.nullValue();
        }

        writer.name("operationLike");
        if(info.mOperationLike != null) {
            this.operationLikeAdapter.write(writer, info.mOperationLike);
        }
        else {
            writer.nullValue();
        }

        // partyApplySwitch is written between operationLike and pendantConfigs, but reading
        // matches by name, so key order in the JSON doesn't matter.
        writer.name("partyApplySwitch");
        writer.value(info.mPartyApplySwitch);
        writer.name("pendantConfigs");
        if(info.pendantConfigs != null) {
            this.pendantConfigsAdapter.write(writer, info.pendantConfigs);
        }
        else {
            writer.nullValue();
        }

        writer.endObject();
    }

    /**
     * Consumes exactly one name and its value per call, so the caller must loop while the object
     * has more entries; outside an object, nextName throws. A repeated key overwrites the earlier
     * value.
     */
    @Override
    public void parseToBean(JsonReader reader, Object object, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
        LiveRoomStateInfo info = (LiveRoomStateInfo) object;
        String name = reader.nextName();
        // The handler is asked first: when interceptField returns true, this method reads nothing
        // further and leaves the value to the handler. With a null handler, every key goes to the
        // switch.
        if (handler == null || !handler.interceptField(name, reader)) {
            switch (name) {
                case "popupGuideConfig":
                    info.mPopGuideConfig = this.popupGuideConfigAdapter.read(reader);
                    break;
                case "sticker":
                    info.mLiveSticker = this.liveStickerAdapter.read(reader);
                    break;
                case "liveRoomConfigMore":
                    info.mLiveRoomConfig = this.liveRoomConfigAdapter.read(reader);
                    break;
                case "giftSendTaskInfo":
                    info.mSendGiftIncentiveInfo = this.sendGiftIncentiveInfoAdapter.read(reader);
                    break;
                case "rechargeConfig":
                    info.mRechargeGuideInfo = this.rechargeGuideInfoAdapter.read(reader);
                    break;
                case "isSpecialFollowing":
                    // Booleans go through BooleanAdapter.readBoolean with the field's current
                    // value as its second argument; how a non-boolean token is treated is decided
                    // in that method.
                    info.mIsSpecialFollowing = BooleanAdapter.readBoolean(reader, info.mIsSpecialFollowing);
                    break;
                case "roomPendant":
                    info.mWhitePendants = this.whitePendantsAdapter.read(reader);
                    break;
                case "partyApplySwitch":
                    info.mPartyApplySwitch = BooleanAdapter.readBoolean(reader, info.mPartyApplySwitch);
                    break;
                case "tag":
                    // For example, {"tag":["a","b"]} leaves mTagList as a two-element list built
                    // by tagListAdapter.
                    info.mTagList = this.tagListAdapter.read(reader);
                    break;
                case "operationLike":
                    info.mOperationLike = this.operationLikeAdapter.read(reader);
                    break;
                case "giftAccessGuideContent":
                    // Gson's STRING adapter returns null for a JSON null, so an explicit null
                    // clears the field.
                    info.mGiftAccessGuideContent = TypeAdapters.STRING.read(reader);
                    break;
                case "showGiftSlotPendant":
                    info.mShowGiftSlotPendant = BooleanAdapter.readBoolean(reader, info.mShowGiftSlotPendant);
                    break;
                case "bizLimits":
                    info.mBizLimits = this.bizLimitsAdapter.read(reader);
                    break;
                case "livePushConfig":
                    info.mLivePushConfig = this.livePushConfigAdapter.read(reader);
                    break;
                case "canShowFollowToast":
                    info.mCanShowFollowToast = BooleanAdapter.readBoolean(reader, info.mCanShowFollowToast);
                    break;
                case "bizSwitch":
                    info.mBizSwitch = this.bizSwitchAdapter.read(reader);
                    break;
                case "stayInfo":
                    info.mLiveStayInfo = this.stayInfoAdapter.read(reader);
                    break;
                case "pendantConfigs":
                    info.pendantConfigs = this.pendantConfigsAdapter.read(reader);
                    break;
                case "liveHeadAuthentication":
                    info.mDirectSignConfig = this.directSignConfigAdapter.read(reader);
                    break;
                case "lastWeekRank":
                    info.mLastWeekRank = this.lastWeekRankAdapter.read(reader);
                    break;
                // An unmatched key, e.g. "foo":1, goes to handleUnknownField when a handler
                // exists. Otherwise skipValue steps over the whole value, nested objects included,
                // because an unread value would make the next nextName call fail.
                default:
                    if (handler != null) {
                        handler.handleUnknownField(name, reader);
                        break;
                    }
                    reader.skipValue();
                    break;
            }
        }
    }
}
