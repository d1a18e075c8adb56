// Stand-in for the maker's reward ad page (com.kwai.network.feature.reward.kwai, not served here): takes the shown ad's session, tells its listener the ad shows, and on close that the reward is earned.
package com.kwai.network.feature.reward.kwai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.kwai.network.core.RewardAdSession;
import com.kwai.network.core.TempObjectCache;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

public class KwaiRewardFragment extends Fragment {
    private RewardAdSession mSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mSession = TempObjectCache.takeCached(args != null ? args.getString("key_reward_data") : null, RewardAdSession.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(inflater.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> {
            IKwaiRewardAdListener listener = listener();
            if (listener != null) {
                listener.onRewardEarned();
                listener.onAdClose();
            }
            requireActivity().finish();
        });
        return close;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        IKwaiRewardAdListener listener = listener();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private IKwaiRewardAdListener listener() {
        return mSession != null && mSession.rewardConfig != null ? mSession.rewardConfig.getRewardAdListener() : null;
    }
}
