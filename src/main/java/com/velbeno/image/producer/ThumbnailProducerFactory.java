package com.velbeno.image.producer;

import android.content.ContentResolver;

import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;

import java.util.concurrent.Executor;

/**
 * Makes the producer that reads local video thumbnails for the image pipeline.
 */
public interface ThumbnailProducerFactory {
    LocalVideoThumbnailProducer createThumbnailProducer(Executor executor, ContentResolver contentResolver);
}
