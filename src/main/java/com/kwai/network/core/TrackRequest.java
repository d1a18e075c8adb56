package com.kwai.network.core;

/**
 * A call of one of the ad's tracking URLs.
 */
public class TrackRequest extends ApiRequest {
    public TrackRequest(String url) {
        this.url = url;
    }
}
