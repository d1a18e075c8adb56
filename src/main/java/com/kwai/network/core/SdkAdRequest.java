package com.kwai.network.core;

/**
 * The ad request of a reward or interstitial load.
 */
public class SdkAdRequest extends ApiRequest {
}
