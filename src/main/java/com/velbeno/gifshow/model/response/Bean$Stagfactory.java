/*
 * Maps a fixed set of response model classes to their dedicated Gson adapters. Gson calls create
 * with each type it needs, and the method compares the token's raw class against a chain of class
 * literals. On the first exact match it builds a new adapter bound to the same Gson instance,
 * which that adapter can use to fetch adapters for its own nested fields. Any class not in the
 * chain yields null, so Gson falls through to its other factories. The factory only takes effect
 * once it is registered on the Gson in use, for example through
 * GsonBuilder.registerTypeAdapterFactory.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.response.AccountStateResponse;
import app.response.ChangeResultInfo;
import app.response.ClientDomainConfig;
import app.response.ClientDynamicConfig;
import app.response.ColdStartInviteCdn;
import app.response.EmailRegistrationInfo;
import app.response.FeedBadgeInfo;
import app.response.GuideBubbleConfig;
import app.response.HidePhotoResponse;
import app.response.InviterPopupInfo;
import app.response.LoginCredentials;
import app.response.MusicResponse;
import app.response.NotificationBadgeInfo;
import app.response.NotifyBadgeResponse;
import app.response.OtpAuthResponse;
import app.response.PhoneVerifyResponse;
import app.response.PhotoLinkInfo;
import app.response.ProtocolDialogConfig;
import app.response.RepostPermission;
import app.response.SameDeviceInfo;
import app.response.SecurityTokenInfo;
import app.response.SettingsResult;
import app.response.ShieldingIntervalConfig;

/**
 * Has no fields, so a single instance can serve any number of Gson instances and threads. Every
 * adapter it returns is constructed fresh on each call, and Gson caches the adapter it gets for
 * each type, so this chain is normally walked once per type per Gson instance rather than once per
 * value.
 */
public final class Bean$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // getRawType drops generic arguments, so a parameterised token such as one for List<Foo>
        // yields List and misses every branch below. Only tokens for the exact model classes
        // listed here are matched.
        Class<? super T> rawType = typeToken.getRawType();
        // Each test uses reference equality on Class objects, so a subclass of a listed model does
        // not match and falls through to null. Because every test is exact, reordering the
        // branches cannot change which adapter is picked for a given class.
        if (rawType == LiveRecommendResponse.class) {
            // The cast to TypeAdapter<T> is unchecked. It is correct only if the adapter built
            // here reads and writes the class just matched, and that pairing is set by this branch
            // alone.
            return (TypeAdapter<T>) new LiveRecommendResponse$TypeAdapter(gson);
        }
        // Nested model classes have their own entries. When an outer adapter asks Gson for a
        // nested field's adapter, as the adapter constructors in this package do, that request
        // comes back through this method and lands here rather than on Gson's default reflective
        // handling.
        if (rawType == YlabModelConfigResponse.ModelConfig.ModelUrl.class) {
            return (TypeAdapter<T>) new YlabModelConfigResponse$ModelConfig$ModelUrl$TypeAdapter(gson);
        }
        if (rawType == YlabModelConfigResponse.ModelConfig.class) {
            return (TypeAdapter<T>) new YlabModelConfigResponse$ModelConfig$TypeAdapter(gson);
        }
        if (rawType == YlabModelConfigResponse.class) {
            return (TypeAdapter<T>) new YlabModelConfigResponse$TypeAdapter(gson);
        }
        if (rawType == TextFontResponse.class) {
            return (TypeAdapter<T>) new TextFontResponse$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.ImportBubbleGuide.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$ImportBubbleGuide$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.ShootChainBubbleGuide.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$ShootChainBubbleGuide$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.PhotoMovieConfig.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$PhotoMovieConfig$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.MagicFaceHotUpdate.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$MagicFaceHotUpdate$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.ProductAlwaysStayConfig.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$ProductAlwaysStayConfig$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.ProductEntryConfig.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$ProductEntryConfig$TypeAdapter(gson);
        }
        if (rawType == ProductActivityConfig.class) {
            return (TypeAdapter<T>) new ProductActivityConfig$TypeAdapter(gson);
        }
        // Here the matched model and the adapter have different names, and this line is the only
        // link between them. Renaming or moving either class means updating this branch. A newly
        // added model class needs a branch of its own, otherwise it silently falls through to
        // null.
        if (rawType == MusicResponse.class) {
            return (TypeAdapter<T>) new MusicDetailResponse$TypeAdapter(gson);
        }
        if (rawType == LocationResponse.Location.class) {
            return (TypeAdapter<T>) new LocationResponse$Location$TypeAdapter(gson);
        }
        if (rawType == LocationResponse.class) {
            return (TypeAdapter<T>) new LocationResponse$TypeAdapter(gson);
        }
        // GuideBubbleConfig is another case where the adapter's name does not follow the model's.
        // Search by the class literal, not the adapter name, to find where a type is handled.
        if (rawType == GuideBubbleConfig.class) {
            return (TypeAdapter<T>) new CameraIconGuide$TypeAdapter(gson);
        }
        if (rawType == PhotoResponse.class) {
            return (TypeAdapter<T>) new PhotoResponse$TypeAdapter(gson);
        }
        // LoginCredentials is served by RefreshTokenResponse$TypeAdapter. The adapter's
        // createModel decides which object is built, as BindPhoneVerifyResponse$TypeAdapter does
        // for PhoneVerifyResponse.
        if (rawType == LoginCredentials.class) {
            return (TypeAdapter<T>) new RefreshTokenResponse$TypeAdapter(gson);
        }
        if (rawType == FriendsResponse.class) {
            return (TypeAdapter<T>) new FriendsResponse$TypeAdapter(gson);
        }
        if (rawType == OtpAuthResponse.class) {
            return (TypeAdapter<T>) new WhatsappVerifyResponse$TypeAdapter(gson);
        }
        if (rawType == WhatsAppLoginResponse.class) {
            return (TypeAdapter<T>) new WhatsAppLoginResponse$TypeAdapter(gson);
        }
        if (rawType == UserWalletBalanceResponse.class) {
            return (TypeAdapter<T>) new UserWalletBalanceResponse$TypeAdapter(gson);
        }
        if (rawType == UpdateReminderPoint.class) {
            return (TypeAdapter<T>) new UpdateReminderPoint$TypeAdapter(gson);
        }
        if (rawType == ThirdUserCheckResponse.class) {
            return (TypeAdapter<T>) new ThirdUserCheckResponse$TypeAdapter(gson);
        }
        if (rawType == SyncUserResponse.class) {
            return (TypeAdapter<T>) new SyncUserResponse$TypeAdapter(gson);
        }
        if (rawType == SlidePhotoAlbumResponse.class) {
            return (TypeAdapter<T>) new SlidePhotoAlbumResponse$TypeAdapter(gson);
        }
        // The nested PromotionLoginResponse classes use Promotion-prefixed names, while their
        // adapters use shorter names such as LoginChannelBg, PackedUpPlatformsConfig,
        // RunningLampConfig and Data. Each nested class is listed before PromotionLoginResponse
        // itself, though exact matching makes that order irrelevant.
        if (rawType == PromotionLoginResponse.PromotionLoginChannelBg.class) {
            return (TypeAdapter<T>) new PromotionLoginResponse$LoginChannelBg$TypeAdapter(gson);
        }
        if (rawType == PromotionLoginResponse.PromotionLoginPlatformsConfig.class) {
            return (TypeAdapter<T>) new PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter(gson);
        }
        if (rawType == PromotionLoginResponse.PromotionLoginRunningLamp.class) {
            return (TypeAdapter<T>) new PromotionLoginResponse$RunningLampConfig$TypeAdapter(gson);
        }
        if (rawType == PromotionLoginResponse.PromotionLoginData.class) {
            return (TypeAdapter<T>) new PromotionLoginResponse$Data$TypeAdapter(gson);
        }
        if (rawType == PromotionLoginResponse.class) {
            return (TypeAdapter<T>) new PromotionLoginResponse$TypeAdapter(gson);
        }
        // ProtocolDialogConfig, imported from app.response, is paired with
        // PromotionLoginConfig$TypeAdapter from this package. Moving either class requires keeping
        // the import and this branch in step.
        if (rawType == ProtocolDialogConfig.class) {
            return (TypeAdapter<T>) new PromotionLoginConfig$TypeAdapter(gson);
        }
        if (rawType == ProfileFeedResponse.class) {
            return (TypeAdapter<T>) new ProfileFeedResponse$TypeAdapter(gson);
        }
        if (rawType == PhotosResponse.class) {
            return (TypeAdapter<T>) new PhotosResponse$TypeAdapter(gson);
        }
        // The next two branches map RepostPermission and ShieldingIntervalConfig to adapters named
        // after photo responses. The class on the left of each test is what Gson asked for, and it
        // is the only thing the test checks.
        if (rawType == RepostPermission.class) {
            return (TypeAdapter<T>) new PhotoRepostResponse$TypeAdapter(gson);
        }
        if (rawType == ShieldingIntervalConfig.class) {
            return (TypeAdapter<T>) new PhotoFilterResponse$TypeAdapter(gson);
        }
        if (rawType == PhotoFavouriteResponse.class) {
            return (TypeAdapter<T>) new PhotoFavouriteResponse$TypeAdapter(gson);
        }
        // PhotoFavouriteData has its own branch separate from PhotoFavouriteResponse. A nested or
        // field type without a branch would go to Gson's other factories instead.
        if (rawType == PhotoFavouriteData.class) {
            return (TypeAdapter<T>) new PhotoFavouriteData$TypeAdapter(gson);
        }
        if (rawType == PhotoLinkInfo.class) {
            return (TypeAdapter<T>) new PhotoDetailResponse$TypeAdapter(gson);
        }
        if (rawType == NotifyBadgeResponse.class) {
            return (TypeAdapter<T>) new NotifyResponse$TypeAdapter(gson);
        }
        if (rawType == FeedBadgeInfo.class) {
            return (TypeAdapter<T>) new NotifyFollowFeedBadgeResponse$TypeAdapter(gson);
        }
        if (rawType == ChangeResultInfo.class) {
            return (TypeAdapter<T>) new NotificationSwitchResponse$TypeAdapter(gson);
        }
        if (rawType == SettingsResult.class) {
            return (TypeAdapter<T>) new NotificationSettingsResponse$TypeAdapter(gson);
        }
        if (rawType == NotificationBadgeInfo.class) {
            return (TypeAdapter<T>) new NoticeUnreadCountFetchResponse$TypeAdapter(gson);
        }
        if (rawType == NoticeFeedResponse.class) {
            return (TypeAdapter<T>) new NoticeFeedResponse$TypeAdapter(gson);
        }
        if (rawType == SecurityTokenInfo.class) {
            return (TypeAdapter<T>) new MessageLoginTokenResponse$TypeAdapter(gson);
        }
        // AccountDeleteInfo is matched on its own, so the LoginUserResponse adapter can look it up
        // through Gson and receive this adapter.
        if (rawType == LoginUserResponse.AccountDeleteInfo.class) {
            return (TypeAdapter<T>) new LoginUserResponse$AccountDeleteInfo$TypeAdapter(gson);
        }
        if (rawType == LoginUserResponse.class) {
            return (TypeAdapter<T>) new LoginUserResponse$TypeAdapter(gson);
        }
        if (rawType == LoginConfigResponse.WhatsappConfig.class) {
            return (TypeAdapter<T>) new LoginConfigResponse$WhatsappConfig$TypeAdapter(gson);
        }
        if (rawType == LoginConfigResponse.class) {
            return (TypeAdapter<T>) new LoginConfigResponse$TypeAdapter(gson);
        }
        if (rawType == LikePhotoResponse.class) {
            return (TypeAdapter<T>) new LikePhotoResponse$TypeAdapter(gson);
        }
        if (rawType == HidePhotoResponse.class) {
            return (TypeAdapter<T>) new HidePhotoResponse$TypeAdapter(gson);
        }
        if (rawType == HashTagItem.class) {
            return (TypeAdapter<T>) new HashTagItem$TypeAdapter(gson);
        }
        if (rawType == FollowResponse.class) {
            return (TypeAdapter<T>) new FollowResponse$TypeAdapter(gson);
        }
        if (rawType == DuetSourcePhotoIdResponse.class) {
            return (TypeAdapter<T>) new DuetSourcePhotoIdResponse$TypeAdapter(gson);
        }
        // ColdStartInviteConfig and ColdStartInviteCdn come from different packages, one local and
        // one imported, and each gets its own adapter. Matching one never covers the other.
        if (rawType == ColdStartInviteConfig.class) {
            return (TypeAdapter<T>) new ColdStartInviteConfig$TypeAdapter(gson);
        }
        if (rawType == ColdStartInviteCdn.class) {
            return (TypeAdapter<T>) new ColdStartInviteCdn$TypeAdapter(gson);
        }
        if (rawType == SameDeviceInfo.class) {
            return (TypeAdapter<T>) new CheckVerifyDidResponse$TypeAdapter(gson);
        }
        if (rawType == EmailRegistrationInfo.class) {
            return (TypeAdapter<T>) new CheckEmailResponse$TypeAdapter(gson);
        }
        if (rawType == AccountStateResponse.class) {
            return (TypeAdapter<T>) new ChangePhoneRiskCheckResponse$TypeAdapter(gson);
        }
        if (rawType == PhoneVerifyResponse.class) {
            return (TypeAdapter<T>) new BindPhoneVerifyResponse$TypeAdapter(gson);
        }
        if (rawType == BannersResponse.class) {
            return (TypeAdapter<T>) new BannersResponse$TypeAdapter(gson);
        }
        // The three nested HotStartConfigResponse classes each resolve to a dedicated adapter
        // ahead of the outer class. As elsewhere, exact matching means they could appear in any
        // order.
        if (rawType == HotStartConfigResponse.LogCollectConfig.class) {
            return (TypeAdapter<T>) new HotStartConfigResponse$LogCollectConfig$TypeAdapter(gson);
        }
        if (rawType == HotStartConfigResponse.AdStrategy.class) {
            return (TypeAdapter<T>) new HotStartConfigResponse$AdStrategy$TypeAdapter(gson);
        }
        if (rawType == HotStartConfigResponse.PhotoMvConfig.class) {
            return (TypeAdapter<T>) new HotStartConfigResponse$PhotoMvConfig$TypeAdapter(gson);
        }
        if (rawType == HotStartConfigResponse.class) {
            return (TypeAdapter<T>) new HotStartConfigResponse$TypeAdapter(gson);
        }
        // Six nested HeavyConfigResponse classes are matched here. LiveAudioEffectsConfig maps to
        // an adapter whose name drops the Config suffix.
        if (rawType == HeavyConfigResponse.RequestBirthdayConfig.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$RequestBirthdayConfig$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.MagicConfig.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$MagicConfig$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.LiveAudioEffectsConfig.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$LiveAudioEffects$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.CameraBubble.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$CameraBubble$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.MagicFaceBubble.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$MagicFaceBubble$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.LiteMigrationGuideDialogConfig.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$LiteMigrationGuideDialogConfig$TypeAdapter(gson);
        }
        if (rawType == HeavyConfigResponse.class) {
            return (TypeAdapter<T>) new HeavyConfigResponse$TypeAdapter(gson);
        }
        // Every AppConfig class, nested ones included, is served by an adapter named after
        // ColdStartConfigResponse. AppConfig itself is matched at the end of this group.
        if (rawType == AppConfig.PushConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$PushConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.DeviceConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$DeviceConfig$TypeAdapter(gson);
        }
        // ShareConfig.ShareChannelConfig is two levels deep and is matched separately from
        // ShareConfig, because raw-type equality never treats an enclosing class as matching its
        // members.
        if (rawType == AppConfig.ShareConfig.ShareChannelConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$ShareConfig$DefaultConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.ShareConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$ShareConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.KoinConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$KoinConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.IdKeywordTimeConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$IDKeywordTimeConfig$TypeAdapter(gson);
        }
        // The two nested MotionConfig types map to adapters named KeywordConfig and TimeConfig.
        // Both are checked independently of MotionConfig.
        if (rawType == AppConfig.MotionConfig.KeywordTimeConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$MotionConfig$KeywordConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.MotionConfig.TimeRangeConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$MotionConfig$TimeConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.MotionConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$MotionConfig$TypeAdapter(gson);
        }
        if (rawType == AppConfig.FacebookFriendSilentConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter(gson);
        }
        if (rawType == AppConfig.class) {
            return (TypeAdapter<T>) new ColdStartConfigResponse$TypeAdapter(gson);
        }
        // The three StartupResponse member classes have their own adapters, matched before the
        // outer class.
        if (rawType == StartupResponse.PromotionActivityPageUrlMapping.class) {
            return (TypeAdapter<T>) new StartupResponse$PromotionActivityPageUrlMapping$TypeAdapter(gson);
        }
        if (rawType == StartupResponse.SelectCommentGuideConfig.class) {
            return (TypeAdapter<T>) new StartupResponse$SelectCommentGuideConfig$TypeAdapter(gson);
        }
        if (rawType == StartupResponse.SharePanelConfig.class) {
            return (TypeAdapter<T>) new StartupResponse$SharePanelConfig$TypeAdapter(gson);
        }
        if (rawType == StartupResponse.class) {
            return (TypeAdapter<T>) new StartupResponse$TypeAdapter(gson);
        }
        if (rawType == SpecChannelResponse.class) {
            return (TypeAdapter<T>) new SpecChannelResponse$TypeAdapter(gson);
        }
        if (rawType == OperationCollectResponse.class) {
            return (TypeAdapter<T>) new OperationCollectResponse$TypeAdapter(gson);
        }
        // MagicPreloadModelConfig and MagicPreloadModel are distinct classes with distinct
        // adapters. Swapping these two branches' adapters would compile, because of the unchecked
        // cast, but would fail at runtime with a ClassCastException or wrong fields.
        if (rawType == ConfigResponse.MagicPreloadModelConfig.class) {
            return (TypeAdapter<T>) new ConfigResponse$MagicPreloadModelConfig$TypeAdapter(gson);
        }
        if (rawType == ConfigResponse.MagicPreloadModel.class) {
            return (TypeAdapter<T>) new ConfigResponse$MagicPreloadModel$TypeAdapter(gson);
        }
        if (rawType == ConfigResponse.LikeEffectConfig.class) {
            return (TypeAdapter<T>) new ConfigResponse$LikeEffectConfig$TypeAdapter(gson);
        }
        if (rawType == ConfigResponse.class) {
            return (TypeAdapter<T>) new ConfigResponse$TypeAdapter(gson);
        }
        // ClientDynamicConfig and ClientDomainConfig are imported from app.response, yet their
        // adapters live in this package, so the import list and these branches must stay in step.
        if (rawType == ClientDynamicConfig.class) {
            return (TypeAdapter<T>) new ClientDynamicConfig$TypeAdapter(gson);
        }
        if (rawType == ClientDomainConfig.class) {
            return (TypeAdapter<T>) new ClientDomainConfig$TypeAdapter(gson);
        }
        if (rawType == InviterPopupInfo.class) {
            return (TypeAdapter<T>) new AutoSubmitCodeResponse$TypeAdapter(gson);
        }
        if (rawType == AmazingCommentConfig.class) {
            return (TypeAdapter<T>) new AmazingCommentConfig$TypeAdapter(gson);
        }
        // ActionResponse is the last class checked. Any type not matched by this point, including
        // primitives, strings and collections, gets null.
        if (rawType == ActionResponse.class) {
            return (TypeAdapter<T>) new ActionResponse$TypeAdapter(gson);
        }
        // Null is the TypeAdapterFactory signal for a type this factory does not handle. Gson then
        // consults its remaining factories, so an unlisted type is still serialised, just not
        // through these adapters.
        return null;
    }
}
