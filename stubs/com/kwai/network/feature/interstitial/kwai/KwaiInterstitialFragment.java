// Stand-in for the maker's interstitial ad page (com.kwai.network.feature.interstitial.kwai, not served here): takes the shown ad, tells its listener the ad shows; its close button sends the page's "finishActivity" action.
package com.kwai.network.feature.interstitial.kwai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.kwai.network.core.InterstitialData;
import com.kwai.network.core.PlayerAction;
import com.kwai.network.core.PlayerCallbackAdapter;
import com.kwai.network.core.ScheduledTask;
import com.kwai.network.core.TaskPresenter;
import com.kwai.network.core.TempObjectCache;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

import java.util.Collections;

public class KwaiInterstitialFragment extends ScheduledTask {
    public boolean firstFrameStarted;
    private InterstitialData mAd;

    @Override
    public TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mAd = TempObjectCache.takeCached(args != null ? args.getString("key_interstitial_data") : null, InterstitialData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(inflater.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> new PlayerCallbackAdapter(this).handleAction(
                new PlayerAction(Collections.singletonMap("finishActivity", ""))));
        return close;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new PlayerCallbackAdapter(this).handleAction(new PlayerAction(Collections.singletonMap("firstFrameStarted", "")));
        IKwaiInterstitialAdListener listener = listener();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void execute() {
        IKwaiInterstitialAdListener listener = listener();
        if (listener != null) {
            listener.onAdClose();
        }
        requireActivity().finish();
    }

    private IKwaiInterstitialAdListener listener() {
        return mAd != null && mAd.adConfig != null ? mAd.adConfig.getInterstitialAdListener() : null;
    }
}
