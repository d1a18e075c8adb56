package com.kwai.network.core;

/**
 * Gives the text an ad template shows for a data holder name, such as "reward_count".
 */
public interface ValueResolver {
    String resolve(String dataHolder);
}
