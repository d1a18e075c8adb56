package com.velbeno.gifshow.model.response;

/**
 * The start-up config response and the parts of it that are kept on their own.
 */
public class ResourceReceivedComparator {

    /**
     * Maps promotion activities to their page URLs.
     */
    public static class PromotionActivityPageUrlMapping {
    }
}
