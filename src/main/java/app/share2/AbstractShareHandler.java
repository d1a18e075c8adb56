package app.share2;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

import app.share.chain.ShareInterceptor;

public abstract class AbstractShareHandler implements ShareInterceptor {
  public ShareLogSink shareLogger;

  @Override
  public void onChainComplete(ShareResponseConfig config, ChainContext chain, KwaiActivity activity, BaseSharePlatform platform, ShareModel model) {

  }
}
