package com.velbeno.gifshow.retrofit.service;

/**
 * The app's main API endpoints (Retrofit); ServiceProvider creates it once, when start-up warms
 * the network services.
 */
public interface KwaiApiService {
}
