// Stand-in for the maker's interstitial ad page (com.kwai.network.feature.interstitial.kwai, not served here): takes the shown ad, tells its listener the ad shows, and when closed.
package com.kwai.network.feature.interstitial.kwai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.kwai.network.core.InterstitialAdImpl;
import com.kwai.network.core.TempObjectCache;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

public class KwaiInterstitialFragment extends Fragment {
    private InterstitialAdImpl mAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mAd = TempObjectCache.takeCached(args != null ? args.getString("key_interstitial_data") : null, InterstitialAdImpl.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button close = new Button(inflater.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> {
            IKwaiInterstitialAdListener listener = listener();
            if (listener != null) {
                listener.onAdClose();
            }
            requireActivity().finish();
        });
        return close;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        IKwaiInterstitialAdListener listener = listener();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private IKwaiInterstitialAdListener listener() {
        return mAd != null && mAd.adConfig != null ? mAd.adConfig.getInterstitialAdListener() : null;
    }
}
