/*
 * A Gson TypeAdapterFactory that maps a requested type's raw class to the matching generated
 * StagTypeAdapter. Each request is compared against a fixed series of classes by identity, and the
 * first match builds a new adapter. Most adapters take the Gson instance so they can fetch their
 * nested adapters from it, which can route back into this factory. Any type it does not list
 * yields null, so Gson moves on to its other factories.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import beans.MiniGameFeedCardBean;
import beans.OwnerCount2;
import beans.UploadResult;
import app.model3.ForwardResult;
import app.model3.PymkConfig;
import app.model3.LocationInfo;
import app.model3.MagicFaceExtraParams;

public final class Bean$Stagfactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the raw class is checked, so generic arguments are ignored and every parameterization
    // of a listed class gets the same adapter.
    final Class<?> rawType = type.getRawType();
    // Matching uses ==, so subclasses of a listed class do not match and fall through to null.
    // Because of this, the order of the checks does not change the result.
    if (rawType == PymkConfig.class) {
      // The unchecked cast holds because this branch runs only when the raw type is exactly the
      // class that the adapter handles.
      return (TypeAdapter<T>) new PymkConfig$TypeAdapter(gson);
    }
    if (rawType == McnCreatorInfo.class) {
      return (TypeAdapter<T>) new McnCreatorInfo$TypeAdapter(gson);
    }
    if (rawType == OfflineVideoStateExpParams.class) {
      return (TypeAdapter<T>) new OfflineVideoStateExpParams$TypeAdapter(gson);
    }
    if (rawType == MiniGameFeedCardTriggerScene.class) {
      return (TypeAdapter<T>) new MiniGameFeedCardTriggerScene$TypeAdapter(gson);
    }
    if (rawType == MiniGameFeedCardItemBean.class) {
      return (TypeAdapter<T>) new MiniGameFeedCardItemBean$TypeAdapter(gson);
    }
    if (rawType == MiniGameFeedCardConfig.class) {
      return (TypeAdapter<T>) new MiniGameFeedCardConfig$TypeAdapter(gson);
    }
    if (rawType == MiniGameFeedCardBean.class) {
      return (TypeAdapter<T>) new MiniGameFeedCardBean$TypeAdapter(gson);
    }
    if (rawType == LiveRechargeBannerConfig.class) {
      return (TypeAdapter<T>) new LiveRechargeBannerConfig$TypeAdapter(gson);
    }
    if (rawType == LiveGiftBannerConfig.class) {
      return (TypeAdapter<T>) new LiveGiftBannerConfig$TypeAdapter(gson);
    }
    if (rawType == UploadedMusicAuditStatus.class) {
      // This adapter and the MusicType one are the two built without a Gson, so neither can look
      // up nested adapters.
      return (TypeAdapter<T>) new UploadedMusicAuditStatus$TypeAdapter();
    }
    if (rawType == UploadResult.class) {
      return (TypeAdapter<T>) new UploadResult$TypeAdapter(gson);
    }
    if (rawType == ShootActivityLoopOrderConfig.class) {
      return (TypeAdapter<T>) new ShootActivityLoopOrderConfig$TypeAdapter(gson);
    }
    if (rawType == ShootActivityConfig.class) {
      return (TypeAdapter<T>) new ShootActivityConfig$TypeAdapter(gson);
    }
    // Nested classes such as PassThroughParams.AutoApplyId are distinct Class objects and need
    // their own entries, separate from the outer class.
    if (rawType == PassThroughParams.AutoApplyId.class) {
      return (TypeAdapter<T>) new PassThroughParams$AutoApplyId$TypeAdapter(gson);
    }
    if (rawType == PassThroughParams.PresetPartId.class) {
      return (TypeAdapter<T>) new PassThroughParams$PresetPartId$TypeAdapter(gson);
    }
    if (rawType == PassThroughParams.class) {
      return (TypeAdapter<T>) new PassThroughParams$TypeAdapter(gson);
    }
    if (rawType == MusicType.class) {
      return (TypeAdapter<T>) new MusicType$TypeAdapter();
    }
    if (rawType == MusicCategory.class) {
      return (TypeAdapter<T>) new MusicCategory$TypeAdapter(gson);
    }
    if (rawType == MakeupPart.class) {
      return (TypeAdapter<T>) new MakeupPart$TypeAdapter(gson);
    }
    if (rawType == MagicGuideTips.SingleMagicGuideTip.class) {
      return (TypeAdapter<T>) new MagicGuideTips$SingleMagicGuideTip$TypeAdapter(gson);
    }
    if (rawType == MagicGuideTips.class) {
      return (TypeAdapter<T>) new MagicGuideTips$TypeAdapter(gson);
    }
    if (rawType == MagicFaceExtraParams.class) {
      return (TypeAdapter<T>) new MagicFaceExtraParams$TypeAdapter(gson);
    }
    // MagicEmoji.MagicFace has its own adapter, distinct from the one for MagicEmoji.
    if (rawType == MagicEmoji.MagicFace.class) {
      return (TypeAdapter<T>) new MagicEmoji$MagicFace$TypeAdapter(gson);
    }
    if (rawType == MagicEmoji.class) {
      return (TypeAdapter<T>) new MagicEmoji$TypeAdapter(gson);
    }
    if (rawType == Image.class) {
      return (TypeAdapter<T>) new Image$TypeAdapter(gson);
    }
    if (rawType == HashTagItem.class) {
      return (TypeAdapter<T>) new HashTagItem$TypeAdapter(gson);
    }
    if (rawType == Font.class) {
      return (TypeAdapter<T>) new Font$TypeAdapter(gson);
    }
    if (rawType == EffectInfo.class) {
      return (TypeAdapter<T>) new EffectInfo$TypeAdapter(gson);
    }
    if (rawType == AudioEffect.class) {
      return (TypeAdapter<T>) new AudioEffect$TypeAdapter(gson);
    }
    if (rawType == SearchTopQuery.class) {
      return (TypeAdapter<T>) new SearchTopQuery$TypeAdapter(gson);
    }
    // LocationInfo is served by SearchLocation$TypeAdapter, so here the adapter's name does not
    // follow the model's name.
    if (rawType == LocationInfo.class) {
      return (TypeAdapter<T>) new SearchLocation$TypeAdapter(gson);
    }
    if (rawType == SlideFollowPymkConfig.class) {
      return (TypeAdapter<T>) new SlideFollowPymkConfig$TypeAdapter(gson);
    }
    if (rawType == BlockUser.class) {
      return (TypeAdapter<T>) new BlockUser$TypeAdapter(gson);
    }
    if (rawType == VideoRateUrl.class) {
      return (TypeAdapter<T>) new VideoRateUrl$TypeAdapter(gson);
    }
    if (rawType == TagMeta.class) {
      return (TypeAdapter<T>) new TagMeta$TypeAdapter(gson);
    }
    if (rawType == SortFeature.class) {
      return (TypeAdapter<T>) new SortFeature$TypeAdapter(gson);
    }
    if (rawType == SelectOption.class) {
      return (TypeAdapter<T>) new SelectOption$TypeAdapter(gson);
    }
    // The fully qualified app.model3.TabConfig is matched and served by RedDot$TypeAdapter.
    if (rawType == app.model3.TabConfig.class) {
      return (TypeAdapter<T>) new RedDot$TypeAdapter(gson);
    }
    if (rawType == RecoCommonAttrs.class) {
      return (TypeAdapter<T>) new RecoCommonAttrs$TypeAdapter(gson);
    }
    if (rawType == ProfileGuideBanner.class) {
      return (TypeAdapter<T>) new ProfileGuideBanner$TypeAdapter(gson);
    }
    if (rawType == PhotoTextLocationInfo.class) {
      return (TypeAdapter<T>) new PhotoTextLocationInfo$TypeAdapter(gson);
    }
    if (rawType == PhotoExtraLink.class) {
      return (TypeAdapter<T>) new PhotoExtraLink$TypeAdapter(gson);
    }
    if (rawType == PhotoAlbumInfo.class) {
      return (TypeAdapter<T>) new PhotoAlbumInfo$TypeAdapter(gson);
    }
    // OwnerCount2 requests are answered with OwnerCount$TypeAdapter.
    if (rawType == OwnerCount2.class) {
      return (TypeAdapter<T>) new OwnerCount$TypeAdapter(gson);
    }
    if (rawType == NpsConfigModel.class) {
      return (TypeAdapter<T>) new NpsConfigModel$TypeAdapter(gson);
    }
    if (rawType == NotifyCount.class) {
      return (TypeAdapter<T>) new NotifyCount$TypeAdapter(gson);
    }
    if (rawType == LocalRecommend.class) {
      return (TypeAdapter<T>) new LocalRecommend$TypeAdapter(gson);
    }
    if (rawType == HotTopic.class) {
      return (TypeAdapter<T>) new HotTopic$TypeAdapter(gson);
    }
    if (rawType == FriendsFeedEntrance.class) {
      return (TypeAdapter<T>) new FriendsFeedEntrance$TypeAdapter(gson);
    }
    if (rawType == ForwardResult.class) {
      return (TypeAdapter<T>) new ForwardResult$TypeAdapter(gson);
    }
    if (rawType == CreatorCenterEntryInfo.class) {
      return (TypeAdapter<T>) new CreatorCenterEntryInfo$TypeAdapter(gson);
    }
    if (rawType == CommentReplayPosition.class) {
      return (TypeAdapter<T>) new CommentReplayPosition$TypeAdapter(gson);
    }
    if (rawType == CommentPhotoInfo.class) {
      return (TypeAdapter<T>) new CommentPhotoInfo$TypeAdapter(gson);
    }
    if (rawType == CommentContentGuideModel.class) {
      return (TypeAdapter<T>) new CommentContentGuideModel$TypeAdapter(gson);
    }
    if (rawType == Banner.class) {
      // Building this adapter calls gson.getAdapter for BannerType, Image and Action. For Image
      // and Action that lookup comes back through this method, to the Image and Action branches.
      return (TypeAdapter<T>) new Banner$TypeAdapter(gson);
    }
    if (rawType == CDNUrl.class) {
      return (TypeAdapter<T>) new CDNUrl$TypeAdapter(gson);
    }
    // Action is written fully qualified and is matched like any other entry, for example when
    // Banner's adapter builds its action list adapter.
    if (rawType == com.velbeno.gifshow.model.common.Action.class) {
      return (TypeAdapter<T>) new Action$TypeAdapter(gson);
    }
    // Returning null follows the TypeAdapterFactory contract for unsupported types. For example, a
    // request for List<Banner> has raw type List, reaches this line, and is handled elsewhere by
    // Gson.
    return null;
  }
}
