package com.velbeno.gifshow.util.swipe;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import opacity.TranslucentCallback;

/**
 * Helpers of swipe-back screens, which turn an activity translucent and opaque again through
 * Activity's hidden methods, looked up once and shared by every screen.
 */
public final class SwipeBackUtils {
    /** Activity's hidden convertFromTranslucent. */
    public static Method sConvertFromTranslucentMethod;
    /** Activity's hidden convertToTranslucent(listener, options). */
    public static Method convertToTranslucentMethod;
    /** Activity's hidden getActivityOptions. */
    public static Method getActivityOptionsMethod;
    /** The proxy of the hidden TranslucentConversionListener handed to convertToTranslucent. */
    public static Object translucentConversionListener;
    /** The callback of the conversion under way, if any. */
    public static WeakReference<TranslucentCallback> translucentCallbackRef;

    private SwipeBackUtils() {
    }

    /**
     * Answers the hidden listener's onTranslucentConversionComplete(boolean) by telling the
     * callback, and the one of the conversion under way.
     */
    public static final class TranslucentConversionHandler implements InvocationHandler {
        private final TranslucentCallback mCallback;

        public TranslucentConversionHandler(TranslucentCallback callback) {
            mCallback = callback;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if ("onTranslucentConversionComplete".equals(method.getName())) {
                boolean drawComplete = args != null && args.length > 0 && Boolean.TRUE.equals(args[0]);
                mCallback.onTranslucentConversionComplete(drawComplete);
                TranslucentCallback current = translucentCallbackRef == null ? null : translucentCallbackRef.get();
                if (current != null && current != mCallback) {
                    current.onTranslucentConversionComplete(drawComplete);
                }
            }
            return null;
        }
    }
}
