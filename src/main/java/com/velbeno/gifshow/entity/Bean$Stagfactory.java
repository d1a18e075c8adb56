/*
 * Maps requested classes to dedicated Gson TypeAdapters for the entity classes of this package and
 * their nested classes. When Gson consults this factory, it calls create with the TypeToken it
 * needs to read or write. The method compares that token's raw class against a fixed list. On an
 * exact match it builds the matching adapter, bound to the Gson that asked; otherwise it returns
 * null so Gson tries its other factories. The factory declares no fields, so one instance can
 * serve any number of Gson objects, and no call leaves state behind for the next.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * As a TypeAdapterFactory it covers every listed class through a single registration. It declares
 * no fields and no constructor, so the implicit no-argument constructor is the only way to create
 * it, and instances carry no configuration of their own.
 */
public final class Bean$Stagfactory implements TypeAdapterFactory {
  /**
   * Gson may call this more than once for the same type, including from different threads. Each
   * call only reads its arguments and allocates a new adapter, so concurrent calls produce
   * independent adapters and cannot interfere.
   */
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops type arguments, so a request for List<Music> yields List.class and matches
    // no branch, while Music itself matches. Collections of these entities are handled by Gson's
    // own collection adapter, which then asks for the element type separately.
    Class<? super T> rawType = type.getRawType();
    // Every test uses reference equality on Class objects, not isAssignableFrom, so only the exact
    // class matches. A subclass of any listed type gets null and falls through to Gson's later
    // factories, normally the reflection-based one. No class can equal two different literals, so
    // at most one branch can match, and reordering the checks never changes the result.
    if (rawType == VipResource.class) {
      // The adapter receives the requesting Gson rather than a stored instance. It can therefore
      // look up adapters for its field types from the same configured instance, including adapters
      // this factory produces.
      return (TypeAdapter<T>) new VipResource$TypeAdapter(gson);
    }
    if (rawType == AdminResource.class) {
      return (TypeAdapter<T>) new AdminResource$TypeAdapter(gson);
    }
    if (rawType == MagicEnterRoomResource.class) {
      return (TypeAdapter<T>) new MagicEnterRoomResource$TypeAdapter(gson);
    }
    if (rawType == EnterRoomResource.class) {
      return (TypeAdapter<T>) new EnterRoomResource$TypeAdapter(gson);
    }
    if (rawType == CommentResource.class) {
      return (TypeAdapter<T>) new CommentResource$TypeAdapter(gson);
    }
    if (rawType == FansGroupResource.class) {
      return (TypeAdapter<T>) new FansGroupResource$TypeAdapter(gson);
    }
    if (rawType == IdentityResource.class) {
      return (TypeAdapter<T>) new IdentityResource$TypeAdapter(gson);
    }
    if (rawType == MedalResource.class) {
      return (TypeAdapter<T>) new MedalResource$TypeAdapter(gson);
    }
    if (rawType == Privilege.class) {
      return (TypeAdapter<T>) new Privilege$TypeAdapter(gson);
    }
    if (rawType == MuteConfig.class) {
      return (TypeAdapter<T>) new MuteConfig$TypeAdapter(gson);
    }
    if (rawType == LiveWheelBubble.class) {
      return (TypeAdapter<T>) new LiveWheelBubble$TypeAdapter(gson);
    }
    if (rawType == LivePushConfig.class) {
      return (TypeAdapter<T>) new LivePushConfig$TypeAdapter(gson);
    }
    if (rawType == FrameData.class) {
      return (TypeAdapter<T>) new FrameData$TypeAdapter(gson);
    }
    if (rawType == Race.class) {
      return (TypeAdapter<T>) new Race$TypeAdapter(gson);
    }
    // A nested class is a separate Class object from its enclosing class, so
    // QLivePlayConfig.PlayUrlsBean needs its own branch even though QLivePlayConfig is listed.
    // Putting nested types before the outer one, as here, is only a convention, because exact
    // equality keeps either from shadowing the other.
    if (rawType == QLivePlayConfig.PlayUrlsBean.class) {
      return (TypeAdapter<T>) new QLivePlayConfig$PlayUrlsBean$TypeAdapter(gson);
    }
    if (rawType == QLivePlayConfig.NoticeContent.class) {
      return (TypeAdapter<T>) new QLivePlayConfig$NoticeContent$TypeAdapter(gson);
    }
    // A doubly nested class is matched by its own literal alone. A request for BufferConfigBean is
    // decided here and is never tested against the LiveConfigBean or QLivePlayConfig branches that
    // follow.
    if (rawType == QLivePlayConfig.LiveConfigBean.BufferConfigBean.class) {
      return (TypeAdapter<T>) new QLivePlayConfig$LiveConfigBean$BufferConfigBean$TypeAdapter(gson);
    }
    if (rawType == QLivePlayConfig.LiveConfigBean.class) {
      return (TypeAdapter<T>) new QLivePlayConfig$LiveConfigBean$TypeAdapter(gson);
    }
    // QLivePlayConfig is reached only after its nested types' branches have been compared, which
    // costs it a few extra comparisons and changes nothing else.
    if (rawType == QLivePlayConfig.class) {
      return (TypeAdapter<T>) new QLivePlayConfig$TypeAdapter(gson);
    }
    if (rawType == MomentSimpleInfo.MomentCardInfo.class) {
      return (TypeAdapter<T>) new MomentSimpleInfo$MomentCardInfo$TypeAdapter(gson);
    }
    if (rawType == MomentSimpleInfo.class) {
      return (TypeAdapter<T>) new MomentSimpleInfo$TypeAdapter(gson);
    }
    if (rawType == LiveSticker.class) {
      return (TypeAdapter<T>) new LiveSticker$TypeAdapter(gson);
    }
    if (rawType == LiveRoomStateInfo.class) {
      return (TypeAdapter<T>) new LiveRoomStateInfo$TypeAdapter(gson);
    }
    if (rawType == LiveRoomConfig.class) {
      return (TypeAdapter<T>) new LiveRoomConfig$TypeAdapter(gson);
    }
    if (rawType == LastWeekRank.class) {
      return (TypeAdapter<T>) new LastWeekRank$TypeAdapter(gson);
    }
    if (rawType == FeedLivePlayInfo.class) {
      return (TypeAdapter<T>) new FeedLivePlayInfo$TypeAdapter(gson);
    }
    if (rawType == AlertDetailConfig.class) {
      return (TypeAdapter<T>) new AlertDetailConfig$TypeAdapter(gson);
    }
    if (rawType == WatermarkEncodeConfig.class) {
      return (TypeAdapter<T>) new WatermarkEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == StoryViewModel.class) {
      return (TypeAdapter<T>) new StoryViewModel$TypeAdapter(gson);
    }
    if (rawType == RecommendMusicByMagicResponse.class) {
      return (TypeAdapter<T>) new RecommendMusicByMagicResponse$TypeAdapter(gson);
    }
    if (rawType == QMedia.class) {
      return (TypeAdapter<T>) new QMedia$TypeAdapter(gson);
    }
    if (rawType == PublishConfig.class) {
      return (TypeAdapter<T>) new PublishConfig$TypeAdapter(gson);
    }
    if (rawType == PhotoMovieTransitionEncodeConfig.class) {
      return (TypeAdapter<T>) new PhotoMovieTransitionEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == PhotoMovieEncodeConfig.class) {
      return (TypeAdapter<T>) new PhotoMovieEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == MusicRankEntrance.class) {
      return (TypeAdapter<T>) new MusicRankEntrance$TypeAdapter(gson);
    }
    if (rawType == MusicFullVersionWrap.class) {
      return (TypeAdapter<T>) new MusicFullVersionWrap$TypeAdapter(gson);
    }
    if (rawType == Music.OriginalMusic.class) {
      return (TypeAdapter<T>) new Music$OriginalMusic$TypeAdapter(gson);
    }
    if (rawType == Music.PlayListInfo.class) {
      return (TypeAdapter<T>) new Music$PlayListInfo$TypeAdapter(gson);
    }
    if (rawType == Music.MusicExtraView.class) {
      return (TypeAdapter<T>) new Music$MusicExtraView$TypeAdapter(gson);
    }
    if (rawType == Music.BeatInfo.class) {
      return (TypeAdapter<T>) new Music$BeatInfo$TypeAdapter(gson);
    }
    // Worked trace: a request for Music fails the 40 comparisons above and matches on the 41st,
    // returning a new Music$TypeAdapter. A request for Music.BeatInfo stops one branch earlier, on
    // the 40th, because the nested class is a different Class object.
    if (rawType == Music.class) {
      return (TypeAdapter<T>) new Music$TypeAdapter(gson);
    }
    if (rawType == HwEncodeConfig.class) {
      return (TypeAdapter<T>) new HwEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == HashtagInfo.class) {
      return (TypeAdapter<T>) new HashtagInfo$TypeAdapter(gson);
    }
    if (rawType == Gallery.class) {
      return (TypeAdapter<T>) new Gallery$TypeAdapter(gson);
    }
    if (rawType == FeedAlbumInfo.class) {
      return (TypeAdapter<T>) new FeedAlbumInfo$TypeAdapter(gson);
    }
    if (rawType == FamInfo.class) {
      return (TypeAdapter<T>) new FamInfo$TypeAdapter(gson);
    }
    if (rawType == EncodeConfigResponse.class) {
      return (TypeAdapter<T>) new EncodeConfigResponse$TypeAdapter(gson);
    }
    if (rawType == EncodeConfig.MvEncodeConfig.class) {
      return (TypeAdapter<T>) new EncodeConfig$MvEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == EncodeConfig.SkipTranscodingConfig.class) {
      return (TypeAdapter<T>) new EncodeConfig$SkipTranscodingConfig$TypeAdapter(gson);
    }
    if (rawType == EncodeConfig.ImportEncodeConfig.class) {
      return (TypeAdapter<T>) new EncodeConfig$ImportEncodeConfig$TypeAdapter(gson);
    }
    if (rawType == EncodeConfig.class) {
      return (TypeAdapter<T>) new EncodeConfig$TypeAdapter(gson);
    }
    if (rawType == EditorSdkDecodeConfig.class) {
      return (TypeAdapter<T>) new EditorSdkDecodeConfig$TypeAdapter(gson);
    }
    if (rawType == Channel.class) {
      return (TypeAdapter<T>) new Channel$TypeAdapter(gson);
    }
    if (rawType == CameraConfig.class) {
      return (TypeAdapter<T>) new CameraConfig$TypeAdapter(gson);
    }
    if (rawType == WebsiteModifyType.class) {
      return (TypeAdapter<T>) new WebsiteModifyType$TypeAdapter(gson);
    }
    if (rawType == UserVerifyInfo.class) {
      return (TypeAdapter<T>) new UserVerifyInfo$TypeAdapter(gson);
    }
    if (rawType == UserVerifiedDetail.class) {
      return (TypeAdapter<T>) new UserVerifiedDetail$TypeAdapter(gson);
    }
    if (rawType == UserSimpleInfo.MessageBanner.class) {
      return (TypeAdapter<T>) new UserSimpleInfo$MessageBanner$TypeAdapter(gson);
    }
    if (rawType == UserSimpleInfo.class) {
      return (TypeAdapter<T>) new UserSimpleInfo$TypeAdapter(gson);
    }
    if (rawType == UserSidebar.class) {
      return (TypeAdapter<T>) new UserSidebar$TypeAdapter(gson);
    }
    if (rawType == UserSideItem.ReadDot.class) {
      return (TypeAdapter<T>) new UserSideItem$ReadDot$TypeAdapter(gson);
    }
    if (rawType == UserSideItem.class) {
      return (TypeAdapter<T>) new UserSideItem$TypeAdapter(gson);
    }
    if (rawType == UserSettingOption.AdSwitchEnter.class) {
      return (TypeAdapter<T>) new UserSettingOption$AdSwitchEnter$TypeAdapter(gson);
    }
    if (rawType == UserSettingOption.Config.class) {
      return (TypeAdapter<T>) new UserSettingOption$Config$TypeAdapter(gson);
    }
    if (rawType == UserSettingOption.class) {
      return (TypeAdapter<T>) new UserSettingOption$TypeAdapter(gson);
    }
    if (rawType == UserMileStone.class) {
      return (TypeAdapter<T>) new UserMileStone$TypeAdapter(gson);
    }
    if (rawType == UserInfo.class) {
      return (TypeAdapter<T>) new UserInfo$TypeAdapter(gson);
    }
    if (rawType == UserHeadWear.class) {
      return (TypeAdapter<T>) new UserHeadWear$TypeAdapter(gson);
    }
    if (rawType == UserExtraInfo.class) {
      return (TypeAdapter<T>) new UserExtraInfo$TypeAdapter(gson);
    }
    if (rawType == UserAvatar.class) {
      return (TypeAdapter<T>) new UserAvatar$TypeAdapter(gson);
    }
    if (rawType == PymkRecoReason.class) {
      return (TypeAdapter<T>) new PymkRecoReason$TypeAdapter(gson);
    }
    if (rawType == ProfileMedal.class) {
      return (TypeAdapter<T>) new ProfileMedal$TypeAdapter(gson);
    }
    if (rawType == ProfileEntrance.class) {
      return (TypeAdapter<T>) new ProfileEntrance$TypeAdapter(gson);
    }
    if (rawType == NoticeCollapseConfig.class) {
      return (TypeAdapter<T>) new NoticeCollapseConfig$TypeAdapter(gson);
    }
    if (rawType == InfoModifyStatus.class) {
      return (TypeAdapter<T>) new InfoModifyStatus$TypeAdapter(gson);
    }
    if (rawType == FamilyOperation.class) {
      return (TypeAdapter<T>) new FamilyOperation$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.FamilyAnnouncementUserInfo.class) {
      return (TypeAdapter<T>) new FamilyInfo$FamilyAnnouncementUserInfo$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.FamilyAnnouncementInfo.class) {
      return (TypeAdapter<T>) new FamilyInfo$FamilyAnnouncementInfo$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.FamilyAnnouncement.class) {
      return (TypeAdapter<T>) new FamilyInfo$FamilyAnnouncement$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.FamilySetting.class) {
      return (TypeAdapter<T>) new FamilyInfo$FamilySetting$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.BadgeInfo.class) {
      return (TypeAdapter<T>) new FamilyInfo$BadgeInfo$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.Rank.class) {
      return (TypeAdapter<T>) new FamilyInfo$Rank$TypeAdapter(gson);
    }
    if (rawType == FamilyInfo.class) {
      return (TypeAdapter<T>) new FamilyInfo$TypeAdapter(gson);
    }
    if (rawType == AddressDialog.class) {
      return (TypeAdapter<T>) new AddressDialog$TypeAdapter(gson);
    }
    if (rawType == VerticalTagInfo.class) {
      return (TypeAdapter<T>) new VerticalTagInfo$TypeAdapter(gson);
    }
    if (rawType == TagItem.class) {
      return (TypeAdapter<T>) new TagItem$TypeAdapter(gson);
    }
    if (rawType == TabBubble.class) {
      return (TypeAdapter<T>) new TabBubble$TypeAdapter(gson);
    }
    if (rawType == ResourceVersionInfo.class) {
      return (TypeAdapter<T>) new ResourceVersionInfo$TypeAdapter(gson);
    }
    if (rawType == RecoPredict.class) {
      return (TypeAdapter<T>) new RecoPredict$TypeAdapter(gson);
    }
    if (rawType == QuestionnaireConfig.class) {
      return (TypeAdapter<T>) new QuestionnaireConfig$TypeAdapter(gson);
    }
    if (rawType == QSubComment.class) {
      return (TypeAdapter<T>) new QSubComment$TypeAdapter(gson);
    }
    if (rawType == QPhotoLowerCover.class) {
      return (TypeAdapter<T>) new QPhotoLowerCover$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.CommentTopicInfo.class) {
      return (TypeAdapter<T>) new QPhotoEntity$CommentTopicInfo$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.HetuTag.class) {
      return (TypeAdapter<T>) new QPhotoEntity$HetuTag$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo.class) {
      return (TypeAdapter<T>) new QPhotoEntity$NuoaDebugQPhotoAuthorLabelInfo$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.FavoriteView.class) {
      return (TypeAdapter<T>) new QPhotoEntity$FavoriteView$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.PhotoButton.class) {
      return (TypeAdapter<T>) new QPhotoEntity$PhotoButton$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.LeftCornerViewExtParams.class) {
      return (TypeAdapter<T>) new QPhotoEntity$LeftCornerViewExtParams$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.LiveRecommendReason.class) {
      return (TypeAdapter<T>) new QPhotoEntity$LiveRecommendReason$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.LiveExtraView.class) {
      return (TypeAdapter<T>) new QPhotoEntity$LiveExtraView$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.RecoReasonShowTag.class) {
      return (TypeAdapter<T>) new QPhotoEntity$RecoReasonShowTag$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.ShareView.class) {
      return (TypeAdapter<T>) new QPhotoEntity$ShareView$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.SocialPhotoShowTag.class) {
      return (TypeAdapter<T>) new QPhotoEntity$SocialPhotoShowTag$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.NearbyBubbleToast.class) {
      return (TypeAdapter<T>) new QPhotoEntity$NearbyBubbleToast$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.HotSpotTag.class) {
      return (TypeAdapter<T>) new QPhotoEntity$HotSpotTag$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.CDNInfo.class) {
      return (TypeAdapter<T>) new QPhotoEntity$CDNInfo$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.PhotoExtInfo.class) {
      return (TypeAdapter<T>) new QPhotoEntity$PhotoExtInfo$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.SinglePicture.class) {
      return (TypeAdapter<T>) new QPhotoEntity$SinglePicture$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.Atlas.class) {
      return (TypeAdapter<T>) new QPhotoEntity$Atlas$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.AtlasCoverSize.class) {
      return (TypeAdapter<T>) new QPhotoEntity$AtlasCoverSize$TypeAdapter(gson);
    }
    // ExtParams2 and ExtParams are distinct classes with distinct adapters. Their similar names
    // have no effect, since matching is by Class identity.
    if (rawType == QPhotoEntity.ExtParams2.class) {
      return (TypeAdapter<T>) new QPhotoEntity$ExtParams2$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.ExtParams.class) {
      return (TypeAdapter<T>) new QPhotoEntity$ExtParams$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.Distance.class) {
      return (TypeAdapter<T>) new QPhotoEntity$Distance$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.SecondaryPagePreloadConfig.class) {
      return (TypeAdapter<T>) new QPhotoEntity$SecondaryPagePreloadConfig$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.PhotoContentLocation.class) {
      return (TypeAdapter<T>) new QPhotoEntity$PhotoContentLocation$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.IpTagView.class) {
      return (TypeAdapter<T>) new QPhotoEntity$IpTagView$TypeAdapter(gson);
    }
    if (rawType == QPhotoEntity.OfflineWatchlist.class) {
      return (TypeAdapter<T>) new QPhotoEntity$OfflineWatchlist$TypeAdapter(gson);
    }
    // The method is a linear scan of 142 branches, so the cost of a lookup grows with the branch's
    // position: QPhotoEntity needs 118 comparisons. The cost is paid only on Gson's first request
    // per type, after which its cache answers. A new entity class needs its own branch, at any
    // position; until it has one, Gson handles that class with its fallback factories.
    if (rawType == QPhotoEntity.class) {
      return (TypeAdapter<T>) new QPhotoEntity$TypeAdapter(gson);
    }
    if (rawType == QNewsEntity.class) {
      return (TypeAdapter<T>) new QNewsEntity$TypeAdapter(gson);
    }
    if (rawType == QComment.ActionLogModel.class) {
      return (TypeAdapter<T>) new QComment$ActionLogModel$TypeAdapter(gson);
    }
    if (rawType == Position.class) {
      return (TypeAdapter<T>) new Position$TypeAdapter(gson);
    }
    if (rawType == PollInfo.PollResult.class) {
      return (TypeAdapter<T>) new PollInfo$PollResult$TypeAdapter(gson);
    }
    if (rawType == PollInfo.PollExt.class) {
      return (TypeAdapter<T>) new PollInfo$PollExt$TypeAdapter(gson);
    }
    if (rawType == PollInfo.PollPosition.class) {
      return (TypeAdapter<T>) new PollInfo$PollPosition$TypeAdapter(gson);
    }
    if (rawType == PollInfo.PollProfile.class) {
      return (TypeAdapter<T>) new PollInfo$PollProfile$TypeAdapter(gson);
    }
    if (rawType == PollInfo.class) {
      return (TypeAdapter<T>) new PollInfo$TypeAdapter(gson);
    }
    if (rawType == PlaySpeed.class) {
      return (TypeAdapter<T>) new PlaySpeed$TypeAdapter(gson);
    }
    if (rawType == OverseaPrivateSettings.class) {
      return (TypeAdapter<T>) new OverseaPrivateSettings$TypeAdapter(gson);
    }
    if (rawType == LiveBadgeViewModel.class) {
      return (TypeAdapter<T>) new LiveBadgeViewModel$TypeAdapter(gson);
    }
    if (rawType == HotWord.class) {
      return (TypeAdapter<T>) new HotWord$TypeAdapter(gson);
    }
    if (rawType == GifViewInfo.class) {
      return (TypeAdapter<T>) new GifViewInfo$TypeAdapter(gson);
    }
    if (rawType == DuetMessage.class) {
      return (TypeAdapter<T>) new DuetMessage$TypeAdapter(gson);
    }
    if (rawType == DetailBanner.BannerTagExtInfo.class) {
      return (TypeAdapter<T>) new DetailBanner$BannerTagExtInfo$TypeAdapter(gson);
    }
    if (rawType == DetailBanner.class) {
      return (TypeAdapter<T>) new DetailBanner$TypeAdapter(gson);
    }
    if (rawType == CreatorViewModel.class) {
      return (TypeAdapter<T>) new CreatorViewModel$TypeAdapter(gson);
    }
    if (rawType == CreatorVerifiedModel.class) {
      return (TypeAdapter<T>) new CreatorVerifiedModel$TypeAdapter(gson);
    }
    if (rawType == CommentVoteOption.class) {
      return (TypeAdapter<T>) new CommentVoteOption$TypeAdapter(gson);
    }
    if (rawType == CommentVoteItem.class) {
      return (TypeAdapter<T>) new CommentVoteItem$TypeAdapter(gson);
    }
    if (rawType == CommentLevel.class) {
      return (TypeAdapter<T>) new CommentLevel$TypeAdapter(gson);
    }
    if (rawType == CommentInfo.class) {
      return (TypeAdapter<T>) new CommentInfo$TypeAdapter(gson);
    }
    if (rawType == UserOwnerCount.class) {
      return (TypeAdapter<T>) new UserOwnerCount$TypeAdapter(gson);
    }
    // TrustDeviceInfo is the last entry, so matching it takes all 142 comparisons.
    if (rawType == TrustDeviceInfo.class) {
      return (TypeAdapter<T>) new TrustDeviceInfo$TypeAdapter(gson);
    }
    // Null is the TypeAdapterFactory signal for a type this factory does not handle, and Gson then
    // asks the next registered factory. It is returned for primitives, strings, collections,
    // generic wrappers and any class not listed. Throwing here instead would break serialization
    // of every type outside this list.
    return null;
  }
}
