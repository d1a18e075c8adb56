package com.kwai.network.core;

/**
 * The logger of the reward ad pages.
 */
public final class RewardPageLog {
    public static final PageLogger logger = new PageLogger();

    private RewardPageLog() {
    }
}
