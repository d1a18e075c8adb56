/*
 * Provider whose get returns a new Options instance on every call, with availability decided by
 * ServiceAvailability for this provider. Options carries bitmap size, margins defaulting to 0 and
 * a Bitmap.Config, which callers fill in.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

import app.ioc.ServiceAvailability;

public class BitmapConfigProvider implements ResourceLoadComparator {

    @Override
    public Processor get() {
        return new Options();
    }

    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }

    public static class Options implements Processor {
        public int width;
        public int height;
        public int marginX = 0;
        public int marginY = 0;
        public Bitmap.Config config;

        /**
         * Accepts only String values and returns them unchanged; any other object, including null,
         * throws IllegalArgumentException.
         */
        public final String asString(Object value) {
            if (value instanceof String) {
                return (String) value;
            } else {
                throw new IllegalArgumentException("unsupport object except String!");
            }
        }
    }
}
