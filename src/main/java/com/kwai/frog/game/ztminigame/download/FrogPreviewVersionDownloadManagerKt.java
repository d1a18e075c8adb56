/*
 * Declares an empty class with no fields or methods.
 */
package com.kwai.frog.game.ztminigame.download;

public final class FrogPreviewVersionDownloadManagerKt {
}
