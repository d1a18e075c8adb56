package com.velbeno.gifshow.activity;

/**
 * Base of the app's own screens (home, settings, login, web pages); everything they share comes
 * from GifshowActivity.
 */
public abstract class BaseActivity extends GifshowActivity {
}
