package com.kwai.network.core;

import java.util.Random;

/**
 * Keeps an event with the probability of its weight: 1 always, 0 never, 0.25 about one in four.
 */
public final class EventSampler {
    private static final Random sRandom = new Random();

    private EventSampler() {
    }

    public static boolean checkWeight(float weight) {
        if (weight <= 0F) {
            return false;
        }
        return weight >= 1F || sRandom.nextFloat() < weight;
    }
}
