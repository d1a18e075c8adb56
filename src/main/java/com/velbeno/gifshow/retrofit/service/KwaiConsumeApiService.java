/*
 * Declares Retrofit endpoints for photo actions, feeds, follows and favourites, pokes, payment
 * confirmation, tracking and config calls. Each method returns an RxJava Observable of ApiResponse
 * wrapping a typed payload, and the request is sent only when the caller subscribes. All POSTs
 * except adList and confirmGameGooglePay are form-encoded, so each @Field becomes a name=value
 * pair in the body, and Retrofit leaves out any field whose argument is null. Paths without a
 * leading slash resolve against the base URL's path, while /rest/... paths start from the host
 * root. Several endpoints are declared twice, with one variant sending fewer fields.
 */
package com.velbeno.gifshow.retrofit.service;

import com.velbeno.gifshow.model.response.BannersResponse;
import com.velbeno.gifshow.model.response.DuetSourcePhotoIdResponse;
import com.velbeno.gifshow.model.response.FriendsResponse;
import com.velbeno.gifshow.model.response.PhotoFavouriteResponse;
import com.velbeno.gifshow.model.response.PhotoResponse;
import com.velbeno.gifshow.model.response.PhotosResponse;
import com.velbeno.gifshow.model.response.PokeRecordResponse;
import com.velbeno.gifshow.model.response.ProfileFeedResponse;
import com.velbeno.gifshow.model.response.UsersResponse;

import annotation.RequestTimeout;

import app.response.BaseResponse;
import app.response.InviterPopupInfo;
import app.response.PhotoLinkInfo;
import com.velbeno.gifshow.model.response.PromotionLoginResponse;
import app.response.RepostPermission;
import com.velbeno.gifshow.model.response.ResourceInjectComparator;
import response.ResourceLoadComparator;
import app.response.SharePanelResponse;
import app.response.ShieldingIntervalConfig;
import com.velbeno.gifshow.model.response.SpecChannelResponse;

import network.ApiResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KwaiConsumeApiService {
    /**
     * cancel is a String here, so the caller chooses its literal text, whereas addFavourite sends
     * a boolean that Retrofit turns into true or false. Any null argument, such as a missing
     * exp_tag0, is dropped from the body rather than sent empty.
     */
    @POST("o/photo/like")
    @FormUrlEncoded
    Observable<ApiResponse<ResourceLoadComparator>> likePhoto(@Field("user_id") String userId, @Field("photo_id") String photoId, @Field("cancel") String cancel, @Field("referer") String referer, @Field("exp_tag0") String expTag0, @Field("exp_tag") String expTag, @Field("photoinfo") String photoInfo, @Field("fromPage") String fromPage, @Field("ext_params") String extParams);

    /**
     * Uses the same path as likePhoto, but the whole form comes from the caller's map and nothing
     * here checks that its keys match likePhoto's fields. A null map, key or value makes Retrofit
     * throw while building the request.
     */
    @POST("o/photo/like")
    @FormUrlEncoded
    Observable<ApiResponse<ResourceLoadComparator>> offlineLikePhoto(@FieldMap Map<String, String> map);

    /**
     * The primitive source is always sent, including 0. The tag field is named expTag here, while
     * likePhoto uses exp_tag.
     */
    @POST("o/photo/negative")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> feedbackNegative(@Field("photo") String photo, @Field("source") int source, @Field("referer") String referer, @Field("expTag") String expTag, @Field("ext_params") String extParams);

    @POST("o/photo/delete")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> deletePhoto(@Field("user_id") String userId, @Field("photo_id") String photoId);

    @POST("o/photo/get")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoLinkInfo>> getPhoto(@Field("photoId") String photoId);

    /**
     * photoIds is a single string, so the caller must join several ids before passing them.
     */
    @POST("o/photo/info")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoResponse>> photosInfo(@Field("photoIds") String photoIds, @Field("requestSource") int requestSource);

    /**
     * A GET request, so a null targetPhotoId drops the query parameter and no request body is
     * sent.
     */
    @GET("o/photo/duet/get/sourcePhotoId")
    Observable<ApiResponse<DuetSourcePhotoIdResponse>> getDuetSourcePhotoId(@Query("target_photo_id") String targetPhotoId);

    /**
     * Posts to the same path as photosInfo but never sends requestSource.
     */
    @POST("o/photo/info")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoResponse>> getPhotoInfos(@Field("photoIds") String photoIds);

    /**
     * albumId is a boxed Long, so passing null leaves it out of the form, while count, source and
     * requestSource are primitives and are always sent.
     */
    @POST("o/feed/profile")
    @FormUrlEncoded
    Observable<ApiResponse<ProfileFeedResponse>> profileFeed(@Field("user_id") String userId, @Field("lang") String lang, @Field("count") int count, @Field("privacy") String privacy, @Field("pcursor") String pcursor, @Field("source") int source, @Field("albumId") Long albumId, @Field("requestSource") int requestSource);

    /**
     * Uses profileFeed's path with three extra fields. Passing null for thresholdInfo, photoId and
     * prevCursor produces exactly the body profileFeed sends.
     */
    @POST("o/feed/profile")
    @FormUrlEncoded
    Observable<ApiResponse<ProfileFeedResponse>> profileFeedWithBanner(@Field("user_id") String userId, @Field("lang") String lang, @Field("count") int count, @Field("privacy") String privacy, @Field("pcursor") String pcursor, @Field("source") int source, @Field("albumId") Long albumId, @Field("requestSource") int requestSource, @Field("thresholdInfo") String thresholdInfo, @Field("photo_id") String photoId, @Field("prev_cursor") String prevCursor);

    /**
     * This is the only method here annotated with RequestTimeout, set to 30000. Every field is a
     * String, so the caller formats localPrice and clientTimestamp itself.
     */
    @POST("o/wallet/recharge/iap/confirmGoogle")
    @FormUrlEncoded
    @RequestTimeout(timeout = 30000)
    Observable<ApiResponse<BaseResponse>> confirmGooglePay(@Field("receipt") String receipt, @Field("source") String source, @Field("localPrice") String localPrice, @Field("clientTimestamp") String clientTimestamp, @Field("seqId") String seqId, @Field("attach") String attach, @Field("bizType") String bizType, @Field("photoId") String photoId);

    /**
     * visitorId is a primitive long and is always sent, even when it is 0.
     */
    @POST("o/at/list")
    @FormUrlEncoded
    Observable<ApiResponse<UsersResponse>> getAtUsers(@Field("touid") String touid, @Field("ftype") int ftype, @Field("visitorId") long visitorId, @Field("lastAtUIds") String lastAtUIds, @Field("bizType") String bizType);

    /**
     * Sends only userId; the overload below adds dislike_type to the same path.
     */
    @POST("o/user/recommend/dislike")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> dislikeUser(@Field("userId") String userId);

    @POST("o/user/recommend/dislike")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> dislikeUser(@Field("userId") String userId, @Field("dislike_type") int dislikeType);

    @POST("o/interaction/poke")
    @FormUrlEncoded
    Observable<ApiResponse<PromotionLoginResponse>> poke(@Field("authorId") String authorId);

    /**
     * Retrofit sends the boolean close as the text true or false.
     */
    @POST("o/interaction/poke/setting")
    @FormUrlEncoded
    Observable<ApiResponse<PromotionLoginResponse>> changePokeSetting(@Field("close") boolean close);

    @POST("o/interaction/poke/list")
    @FormUrlEncoded
    Observable<ApiResponse<PokeRecordResponse>> getPokeRecordList(@Field("type") int type, @Field("pcursor") String pcursor, @Field("count") int count);

    /**
     * count is a boxed Integer, so null omits it from the form.
     */
    @POST("/rest/o/user/profile/guest/list")
    @FormUrlEncoded
    Observable<ApiResponse<UsersResponse>> getVisitorList(@Field("count") Integer count, @Field("pcursor") String pcursor);

    @POST("o/photo/checkFilter")
    @FormUrlEncoded
    Observable<ApiResponse<ShieldingIntervalConfig>> checkPhoto(@Field("photoId") String photoId);

    /**
     * Same path as the one-argument checkPhoto, plus an always-sent followStatus.
     */
    @POST("o/photo/checkFilter")
    @FormUrlEncoded
    Observable<ApiResponse<ShieldingIntervalConfig>> checkPhoto(@Field("photoId") String photoId, @Field("followStatus") int followStatus);

    /**
     * getFeedsStr travels as one opaque string that the caller serializes beforehand.
     */
    @POST("o/comment/feeds/info")
    @FormUrlEncoded
    Observable<ApiResponse<PhotosResponse>> getPhotosList(@Field("getFeedsStr") String getFeedsStr);

    @POST("o/comment/feeds/report")
    @FormUrlEncoded
    Observable<ApiResponse<PromotionLoginResponse>> reportPhoto(@Field("photoId") String photoId);

    @POST("o/user/settings/hide")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> hidePhoto(@Field("photo_id") String photoId);

    /**
     * Adding and cancelling a favourite share this one path, and the boolean cancel selects
     * between them. The tag, music and mv calls below use separate add and cancel paths instead.
     */
    @POST("/rest/o/favorites")
    @FormUrlEncoded
    Observable<ApiResponse<PhotoFavouriteResponse>> addFavourite(@Field("photo_id") String photoId, @Field("owner_id") String ownerId, @Field("source") int source, @Field("cancel") boolean cancel, @Field("ext_params") String extParams);

    @POST("/rest/o/relation/favorite")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> favoriteUser(@Field("touid") String touid, @Field("cancel") boolean cancel);

    /**
     * page and latestInsertTime are boxed, so either one can be left out by passing null; ftype is
     * always sent.
     */
    @POST("o/relation/fol")
    @FormUrlEncoded
    Observable<ApiResponse<UsersResponse>> getFollowUsers(@Field("touid") String touid, @Field("ftype") int ftype, @Field("page") Integer page, @Field("pcursor") String pcursor, @Field("latest_insert_time") Long latestInsertTime);

    @POST("o/relation/friends")
    @FormUrlEncoded
    Observable<ApiResponse<FriendsResponse>> getRelationFriends(@Field("count") int count, @Field("pcursor") String pcursor);

    /**
     * The payload type is Object, so callers get no typed fields back.
     */
    @POST("/rest/o/relation/friend/popup")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> updateFriendPopupStatus(@Field("show") boolean show, @Field("popupType") int popupType);

    @POST("o/user/settings/unhide")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> unHidePhoto(@Field("photo_id") String photoId);

    /**
     * A GET with no parameters, returning the same ResourceInjectComparator type as
     * updateYlabModelConfig.
     */
    @GET("o/user/settings/hidden_photos")
    Observable<ApiResponse<ResourceInjectComparator>> getHidePhotoList();

    @POST("/rest/ka/a/collect/invoke")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> getInvokeAFData(@Field("invokeUrl") String invokeUrl, @Field("timestamp") long timestamp, @Field("deepLinkResult") String deepLinkResult, @Field("data") String data);

    /**
     * Same fields as getInvokeAFData minus invokeUrl; timestamp is a primitive long and is always
     * sent.
     */
    @POST("/rest/ka/a/collect/install")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> getInstalAFData(@Field("timestamp") long timestamp, @Field("deepLinkResult") String deepLinkResult, @Field("data") String data);

    /**
     * share_json and client_extra_json are plain strings, so the caller serializes any JSON before
     * passing it.
     */
    @POST("o/user/share/feedback")
    @FormUrlEncoded
    Observable<ApiResponse<Object>> shareFeedback(@Field("share_url") String shareUrl, @Field("share_json") String shareJson, @Field("pull_app_type") String pullAppType, @Field("launch_type") String launchType, @Field("app_referrer") String appReferrer, @Field("referrer") String referrer, @Field("network_type") String networkType, @Field("client_extra_json") String clientExtraJson);

    @POST("/rest/o/tag/favourite/add")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> attentionTag(@Field("tag") String tag);

    @POST("/rest/o/tag/favourite/cancel")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> unAttentionTag(@Field("tag") String tag);

    @POST("o/music/favorite/add")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> attentionMusic(@Field("music_id") String musicId, @Field("music_type") int musicType);

    @POST("o/music/favorite/cancel")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> unAttentionMusic(@Field("music_id") String musicId, @Field("music_type") int musicType);

    @POST("/rest/o/photo/mv/templates/collect/add")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> attentionMv(@Field("templateId") String templateId);

    @POST("/rest/o/photo/mv/templates/collect/cancel")
    @FormUrlEncoded
    Observable<ApiResponse<BaseResponse>> unAttentionMv(@Field("templateId") String templateId);

    /**
     * Not form-encoded and takes no parameters, so the POST goes out with an empty body.
     */
    @POST("o/ad/list")
    Observable<ApiResponse<BannersResponse>> adList();

    /**
     * The only call here with a JSON body: the caller supplies a fully built RequestBody, and the
     * static header sets its content type. The Cookie header is passed per call, and Retrofit
     * omits it when cookie is null.
     */
    @POST("/rest/o/game/pay/order/confirm/google")
    @Headers({"Content-Type: application/json"})
    Observable<ApiResponse<BaseResponse>> confirmGameGooglePay(@Header("Cookie") String cookie, @Body RequestBody requestBody);

    @POST("o/config/channel")
    @FormUrlEncoded
    Observable<ApiResponse<SpecChannelResponse>> getGooglePlayChannel(@Field("source") String source);

    @POST("o/activity/invite/autoSubmitCode")
    @FormUrlEncoded
    Observable<ApiResponse<InviterPopupInfo>> autoSubmitCode(@Field("inviterCode") String inviterCode);

    /**
     * GET with photoId as a query parameter; a null id drops the parameter.
     */
    @GET("o/photo/repost/check")
    Observable<ApiResponse<RepostPermission>> getRepostEnablePhotoId(@Query("photoId") String photoId);

    /**
     * Both list and item info go as single strings that the caller encodes.
     */
    @POST("/rest/o/share/panelConfig")
    @FormUrlEncoded
    Observable<ApiResponse<SharePanelResponse>> sharePanelConfig(@Field("share_source") String shareSource, @Field("preload_share_source_list") String preloadShareSourceList, @Field("share_item_info") String shareItemInfo, @Field("share_item_type") String shareItemType);

    @POST("/rest/o/production/ycnn/models")
    @FormUrlEncoded
    Observable<ApiResponse<ResourceInjectComparator>> updateYlabModelConfig(@Field("cpu") String cpu, @Field("ycnnVersion") String ycnnVersion, @Field("mmuVersion") String mmuVersion);
}
