/*
 * Static hooks for the start and end of an ad animation; both take the AdAnimation and its
 * Animator, and neither does anything.
 */
package ad.sdk;

import android.animation.Animator;

import com.kwai.network.core.AdAnimation;

public final class AdAnimationListener {

    public static void onAnimationStart(AdAnimation animation,
                                        Animator animator) {
    }

    public static void onAnimationEnd(AdAnimation adAnimation, Animator animator) {
    }
}
