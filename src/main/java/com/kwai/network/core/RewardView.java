package com.kwai.network.core;

/**
 * The reward ad page that a BaseRewardPresenter drives.
 */
public interface RewardView {
}
