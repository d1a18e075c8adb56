/*
 * Turns incoming push payloads into PushMessageData through one shared instance: one build path
 * parses a JSON string with Gson, the other copies fields one by one from a DynamicTabsConfig
 * message. The copy path flattens the nested ServerKeyInfo into a JSON string with buildServerKey,
 * which uses putJsonIfNotNullValue to drop null and empty-string values. Both paths return null
 * for null input, and the JSON path and the key builder log failures and return null instead of
 * throwing.
 */
package com.velbeno.gifshow.zygote.push.data;

import com.google.gson.internal.Primitives;
import androidx.recyclerview.widget.q_2;

import logging.LogBuilder;

import com.velbeno.gifshow.Gsons;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import proto.DynamicTabsConfig;
import proto.ServerKeyInfo;

public final class PushMessageDataBuilder {
    /**
     * The builder holds no state, so this single instance can be shared by all callers; the
     * private constructor keeps it the only one.
     */
    public static final PushMessageDataBuilder INSTANCE = new PushMessageDataBuilder();

    // Serializes the server key fields and extra entries to a JSON string, skipping null and empty values
    private final String buildServerKey(ServerKeyInfo serverKeyInfo) {
        // A missing ServerKeyInfo gives a null mServerKey rather than an empty JSON object.
        if (serverKeyInfo == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            PushMessageDataBuilder builder = INSTANCE;
            builder.putJsonIfNotNullValue(jSONObject, "tr_tp", serverKeyInfo.trTp);
            builder.putJsonIfNotNullValue(jSONObject, "tr_cid", serverKeyInfo.trCid);
            builder.putJsonIfNotNullValue(jSONObject, "tr_sm", serverKeyInfo.trSm);
            builder.putJsonIfNotNullValue(jSONObject, "tr_sr", serverKeyInfo.trSr);
            builder.putJsonIfNotNullValue(jSONObject, "tr_ct", serverKeyInfo.trCt);
            builder.putJsonIfNotNullValue(jSONObject, "tr_st", serverKeyInfo.trSt);
            builder.putJsonIfNotNullValue(jSONObject, "business", serverKeyInfo.business);
            builder.putJsonIfNotNullValue(jSONObject, "message_type", serverKeyInfo.messageType);
            builder.putJsonIfNotNullValue(jSONObject, "message_sub_type", serverKeyInfo.messageSubType);
            builder.putJsonIfNotNullValue(jSONObject, "message_id", serverKeyInfo.messageId);
            builder.putJsonIfNotNullValue(jSONObject, "type", serverKeyInfo.type);
            builder.putJsonIfNotNullValue(jSONObject, "sentbyinfrapush", serverKeyInfo.sentByInfraPush);
            builder.putJsonIfNotNullValue(jSONObject, "time", serverKeyInfo.time);
            builder.putJsonIfNotNullValue(jSONObject, "text_id", serverKeyInfo.textId);
            builder.putJsonIfNotNullValue(jSONObject, "headUp", serverKeyInfo.headUp);
            builder.putJsonIfNotNullValue(jSONObject, "body", serverKeyInfo.body);
            builder.putJsonIfNotNullValue(jSONObject, "image", serverKeyInfo.image);
            builder.putJsonIfNotNullValue(jSONObject, "badge", serverKeyInfo.badge);
            builder.putJsonIfNotNullValue(jSONObject, "photo_id", serverKeyInfo.photoId);
            builder.putJsonIfNotNullValue(jSONObject, "deeplink", serverKeyInfo.deeplink);
            builder.putJsonIfNotNullValue(jSONObject, "region", serverKeyInfo.region);
            builder.putJsonIfNotNullValue(jSONObject, "ttl", serverKeyInfo.ttl);
            builder.putJsonIfNotNullValue(jSONObject, "show_type", serverKeyInfo.showType);
            builder.putJsonIfNotNullValue(jSONObject, "button", serverKeyInfo.button);
            builder.putJsonIfNotNullValue(jSONObject, "notification", serverKeyInfo.notification);
            builder.putJsonIfNotNullValue(jSONObject, "_skip_frequency_control", serverKeyInfo.skipFrequencyControl);
            builder.putJsonIfNotNullValue(jSONObject, "llsid", serverKeyInfo.llsid);
            builder.putJsonIfNotNullValue(jSONObject, "exp_tag", serverKeyInfo.expTag);
            builder.putJsonIfNotNullValue(jSONObject, "message_tag", serverKeyInfo.messageTag);
            builder.putJsonIfNotNullValue(jSONObject, "channel", serverKeyInfo.channel);
            builder.putJsonIfNotNullValue(jSONObject, "provider", serverKeyInfo.provider);
            builder.putJsonIfNotNullValue(jSONObject, "text_first_category", serverKeyInfo.textFirstCategory);
            builder.putJsonIfNotNullValue(jSONObject, "text_second_category", serverKeyInfo.textSecondCategory);
            builder.putJsonIfNotNullValue(jSONObject, "text_third_category", serverKeyInfo.textThirdCategory);
            builder.putJsonIfNotNullValue(jSONObject, "notify_main_channel", serverKeyInfo.notifyMainChannel);
            builder.putJsonIfNotNullValue(jSONObject, "notify_sub_channel", serverKeyInfo.notifySubChannel);
            builder.putJsonIfNotNullValue(jSONObject, "liveTag", serverKeyInfo.liveTag);
            builder.putJsonIfNotNullValue(jSONObject, "call_source", serverKeyInfo.callSource);
            builder.putJsonIfNotNullValue(jSONObject, "biz_tag", serverKeyInfo.bizTag);
            builder.putJsonIfNotNullValue(jSONObject, "popup_main_process_alive", serverKeyInfo.popupMainProcessAlive);
            builder.putJsonIfNotNullValue(jSONObject, "times", serverKeyInfo.times);
            builder.putJsonIfNotNullValue(jSONObject, "businessId", serverKeyInfo.businessId);
            builder.putJsonIfNotNullValue(jSONObject, "itemId", serverKeyInfo.itemId);
            builder.putJsonIfNotNullValue(jSONObject, "trigger_user_id", serverKeyInfo.triggerUserId);
            builder.putJsonIfNotNullValue(jSONObject, "author_id", serverKeyInfo.authorId);
            builder.putJsonIfNotNullValue(jSONObject, "push_tag", serverKeyInfo.pushTag);
            builder.putJsonIfNotNullValue(jSONObject, "photo_first_tag", serverKeyInfo.photoFirstTag);
            builder.putJsonIfNotNullValue(jSONObject, "photo_second_tag", serverKeyInfo.photoSecondTag);
            builder.putJsonIfNotNullValue(jSONObject, "active_degree", serverKeyInfo.activeDegree);
            // Extra parameters are written after the fixed keys, so an extra entry whose key
            // matches one of them, such as channel, replaces the fixed value because
            // JSONObject.put overwrites an existing name.
            Map<String, String> map = serverKeyInfo.extraParams;
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : serverKeyInfo.extraParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    INSTANCE.putJsonIfNotNullValue(jSONObject, key, value);
                }
            }
            // Only values that passed the null and empty-string filter appear, so a ServerKeyInfo
            // whose fields are all empty yields the text {}.
            return jSONObject.toString();
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null || message.length() == 0) {
                q_2.logTag('[', "PushMessageDataBuilder", '-', "buildServerKey", ']');
            } else {
                LogBuilder.start('[', "PushMessageDataBuilder", '-', "buildServerKey", "][").append(message).append(']');
            }
            return null;
        }
    }

    /**
     * Skips null values and empty strings but keeps every other object as given; for example "" is
     * dropped while the number 0 or the boolean false is still written.
     */
    private final void putJsonIfNotNullValue(JSONObject jSONObject, String str, Object obj) throws JSONException {
        if (obj == null) {
            return;
        }
        // Non-string values pass straight through; only a String of length zero is filtered out.
        if (!(obj instanceof String) || ((String) obj).length() != 0) {
            jSONObject.put(str, obj);
        }
    }

    /**
     * A null or empty string returns null at once, without calling Gson or logging.
     */
    public final PushMessageData build(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            // Gson fills fields by their serialized names through the no-argument constructor;
            // JSON keys without a matching field are ignored and missing keys leave the field
            // initializers in place.
            Object parsed = Gsons.gson.fromJson(str, PushMessageData.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this is a plain checked
            // cast to PushMessageData; a null parse result stays null.
            return Primitives.wrap(PushMessageData.class).cast(parsed);
        } catch (Exception e) {
            // The log line includes the exception message and the full raw input, so malformed
            // payloads can be inspected after a failure; the method then returns null.
            String a = new StringBuilder("exp=").append(e.getMessage()).append(",msg=").append(str).toString();
            if (a == null || a.length() == 0) {
                q_2.logTag('[', "PushMessageDataBuilder", '-', "build", ']');
                return null;
            }
            LogBuilder.start('[', "PushMessageDataBuilder", '-', "build", "][").append(a).append(']');
            return null;
        }
    }

    /**
     * Private so INSTANCE stays the only builder.
     */
    private PushMessageDataBuilder() {
    }

    /**
     * A null config returns null; otherwise a new message is always returned, even when every
     * copied field is empty.
     */
    public final PushMessageData build(DynamicTabsConfig dynamicTabsConfig) {
        if (dynamicTabsConfig == null) {
            return null;
        }
        // The config's text form is logged before any field is copied, so the incoming message is
        // recorded even if a later step throws.
        String obj = dynamicTabsConfig.toString();
        if (obj == null || obj.length() == 0) {
            q_2.logTag('[', "PushMessageDataBuilder", '-', "firebasePbMsg", ']');
        } else {
            LogBuilder.start('[', "PushMessageDataBuilder", '-', "firebasePbMsg", "][").append(obj).append(']');
        }
        // Starts from the no-argument constructor, so fields not copied below, such as mProvider,
        // mCacheMsg or the Google priority strings, keep their Java defaults.
        PushMessageData pushMessageData = new PushMessageData();
        pushMessageData.mId = dynamicTabsConfig.id;
        pushMessageData.mTitle = dynamicTabsConfig.title;
        pushMessageData.mBody = dynamicTabsConfig.body;
        pushMessageData.mBigPicture = dynamicTabsConfig.image;
        pushMessageData.mUri = dynamicTabsConfig.uri;
        pushMessageData.mSound = dynamicTabsConfig.sound;
        pushMessageData.mSmallPicture = dynamicTabsConfig.smallPicture;
        pushMessageData.mDefaultPicture = dynamicTabsConfig.defaultPicture;
        pushMessageData.mGroupKey = dynamicTabsConfig.groupKey;
        pushMessageData.mMaximumDailyDisplay = dynamicTabsConfig.maximumDailyDisplay;
        pushMessageData.mIntervalTimeAbbreviation = dynamicTabsConfig.intervalTimeAbbreviation;
        pushMessageData.mBadgeCount = dynamicTabsConfig.badge;
        pushMessageData.mCreateTime = dynamicTabsConfig.createTime;
        // Overwrites the -2 default with the config's value, so a config that never sets it
        // produces that value rather than -2.
        pushMessageData.mHeadsUp = dynamicTabsConfig.headsUp;
        pushMessageData.mPriority = dynamicTabsConfig.priority;
        pushMessageData.mShowType = dynamicTabsConfig.showType;
        pushMessageData.mStyle = dynamicTabsConfig.style;
        pushMessageData.mOfflineExpireMillis = dynamicTabsConfig.offlineExpireMillis;
        pushMessageData.mSkipFrequencyControl = dynamicTabsConfig.skipFrequencyControl;
        // String.valueOf turns the badge value into text, so the field holds the printed form of
        // whatever the config stores.
        pushMessageData.mMessageBadge = String.valueOf(dynamicTabsConfig.messageBadge);
        pushMessageData.mButton = dynamicTabsConfig.button;
        pushMessageData.mPushPhotoStr = dynamicTabsConfig.pushPhoto;
        // A null serverKey in the config leaves mServerKey null, and a failed conversion also
        // leaves it null after logging.
        pushMessageData.mServerKey = INSTANCE.buildServerKey(dynamicTabsConfig.serverKey);
        // The list is stored as its Gson JSON text; Gson writes a null list as the text null, not
        // as a Java null.
        pushMessageData.mSmallPictureListStr = Gsons.gson.toJson(dynamicTabsConfig.smallPictureList);
        pushMessageData.mInappPushStyle = dynamicTabsConfig.inappPushStyle;
        pushMessageData.mInappPushDowngrade = dynamicTabsConfig.inappPushDowngrade;
        pushMessageData.mInappBiz = dynamicTabsConfig.inappBiz;
        pushMessageData.mTag = dynamicTabsConfig.tag;
        pushMessageData.mStyleButton = dynamicTabsConfig.styleButton;
        pushMessageData.mMsgImg = dynamicTabsConfig.msgImg;
        pushMessageData.mRecoPctr = dynamicTabsConfig.recoPctr;
        pushMessageData.mIsPullMainProcess = dynamicTabsConfig.pullLiveMainProcess;
        pushMessageData.mShouldPreload = dynamicTabsConfig.preload;
        pushMessageData.mIsHighPriceDevice = dynamicTabsConfig.deviceValue;
        pushMessageData.mPushPreloadDuration = dynamicTabsConfig.preloadDuration;
        pushMessageData.mLandingPageReturnTo = dynamicTabsConfig.landingPageReturnTo;
        // The result is not checked with invalidData, so callers must test it if they need at
        // least one non-empty field.
        return pushMessageData;
    }
}
