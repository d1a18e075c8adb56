/*
 * Requests audio focus when the app comes to the foreground and abandons it when the app goes to
 * the background. Both callbacks go through one lazily created AudioFocusHelper. Each path does
 * nothing unless the helper has both a focus-change listener and an AudioManager. On Android O and
 * above they use the helper's AudioFocusRequest, and below O they fall back to the older
 * listener-based calls.
 */
package com.velbeno.gifshow.init.module;

import android.media.AudioManager;
import android.os.Build;

import com.velbeno.gifshow.util.AudioFocusHelper;

import app.launch2.BaseInitModule;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.safemode.FeedConfigDescriptor;

public final class AudioFocusInitModule extends BaseInitModule {
   /**
    * FeedConfigDescriptor.INSTANCE is the initializer, run on first use, and the result is reused
    * afterwards, so requesting and abandoning act on the same helper's listener and focus request.
    */
   public final Lazy helperLazy = LazyKt.lazy(FeedConfigDescriptor.INSTANCE);

   @Override
   public void onBackground() {
      AudioFocusHelper helper = (AudioFocusHelper)this.helperLazy.getValue();
      AudioManager.OnAudioFocusChangeListener listener = helper.focusChangeListener;
      if (listener != null) {
         AudioManager audioManager = helper.audioManager;
         if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               // Abandons with the helper's focus request, the same source the foreground path
               // requests with.
               audioManager.abandonAudioFocusRequest(helper.getFocusRequest());
            } else {
               audioManager.abandonAudioFocus(listener);
            }
         }
      }
   }

   @Override
   public void onForeground() {
      AudioFocusHelper helper = (AudioFocusHelper)this.helperLazy.getValue();
      AudioManager.OnAudioFocusChangeListener listener = helper.focusChangeListener;
      if (listener != null) {
         AudioManager audioManager = helper.audioManager;
         if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               audioManager.requestAudioFocus(helper.getFocusRequest());
            } else {
               // Below O, requests transient gain on the music stream, keyed by the listener that
               // the background path later abandons with.
               audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
         }
      }
   }
}
