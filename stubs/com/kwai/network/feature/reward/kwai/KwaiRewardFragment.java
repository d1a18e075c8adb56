// Stand-in for the maker's reward ad page (com.kwai.network.feature.reward.kwai, not served here): takes the shown ad's session, hands its lifecycle to the SDK's full-screen reward presenter, tells the listener the ad shows, and on a tap that the reward is earned and the page closes.
package com.kwai.network.feature.reward.kwai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwai.network.core.RewardAdSession;
import com.kwai.network.core.RewardFullScreenPresenter;
import com.kwai.network.core.RewardSessionInfo;
import com.kwai.network.core.RewardView;
import com.kwai.network.core.TempObjectCache;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

public class KwaiRewardFragment extends Fragment implements RewardView {
    /** The page was opened without the data of an ad. */
    public static final int ERROR_NO_AD_DATA = 1;

    public FrameLayout rewardEmptyView;
    private RewardSessionInfo mInfo;
    public RewardFullScreenPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        RewardAdSession session = TempObjectCache.takeCached(args != null ? args.getString("key_reward_data") : null, RewardAdSession.class);
        mPresenter = new RewardFullScreenPresenter(this);
        if (session != null) {
            mInfo = new RewardSessionInfo(session);
            mPresenter.adInfo = mInfo;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        rewardEmptyView = new FrameLayout(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText("No ad");
        rewardEmptyView.addView(empty);
        rewardEmptyView.setVisibility(View.GONE);
        page.addView(rewardEmptyView);
        page.setOnClickListener(v -> {
            IKwaiRewardAdListener listener = mInfo != null ? mInfo.getRewardListener() : null;
            if (listener != null) {
                mInfo.rewarded = true;
                listener.onRewardEarned();
            }
            requireActivity().finish();
        });
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mInfo == null) {
            mPresenter.onShowFailed(ERROR_NO_AD_DATA, "no ad data");
            return;
        }
        IKwaiRewardAdListener listener = mInfo.getRewardListener();
        if (listener != null) {
            listener.onAdShow();
        }
        mPresenter.onShow();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
