/*
 * Holds a drawable's image assets keyed by id, together with an image folder path, a fetch
 * delegate and the view's context. The constructor makes the folder end in '/'. It takes the
 * caller's asset map only when the callback is a View, and otherwise starts with an empty map and
 * no context. Bitmap writes and recycling go through one class-wide lock.
 */
package com.kwai.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageAssetLoader {

   /**
    * Static, so every loader instance synchronizes on the same monitor.
    */
   public static final Object LOCK = new Object();
   public final Context context;
   public final Map<String, ImageAsset> imageAssets;
   public String imageFolder;
   public ImageFetchDelegate delegate;

   public void recycleBitmaps() {
      synchronized(LOCK) {
         Iterator<Map.Entry<String, ImageAsset>> iterator = this.imageAssets.entrySet().iterator();

         while(true) {
            if (!iterator.hasNext()) {
               return;
            }

            Map.Entry<String, ImageAsset> entry = iterator.next();
            ImageAsset asset = entry.getValue();
            // Nulling the field after recycle keeps a later pass from recycling the same bitmap
            // twice. The assets themselves stay in the map.
            if (asset.bitmap != null) {
               asset.bitmap.recycle();
               asset.bitmap = null;
            }
         }
      }
   }

   public final Bitmap updateBitmap(String id, Bitmap bitmap) {
      synchronized(LOCK) {
         // Throws NullPointerException if id is not a key in the map.
         this.imageAssets.get(id).bitmap = bitmap;
         return bitmap;
      }
   }

   public ImageAssetLoader(Drawable.Callback callback, String imageFolder, ImageFetchDelegate delegate, Map<String, ImageAsset> imageAssets) {
      this.imageFolder = imageFolder;
      // For example, "images" becomes "images/", while a null or empty folder stays as given.
      if (!TextUtils.isEmpty(this.imageFolder)) {
         char lastChar = this.imageFolder.charAt(this.imageFolder.length() - 1);
         if (lastChar != '/') {
            StringBuilder builder = new StringBuilder();
            builder.append(this.imageFolder);
            builder.append('/');
            this.imageFolder = builder.toString();
         }
      }

      // Without a View there is no context, and the delegate is never set, so it stays null.
      if (!(callback instanceof View)) {
         this.imageAssets = new HashMap<>();
         this.context = null;
      } else {
         Context viewContext = ((View)callback).getContext();
         this.context = viewContext;
         this.imageAssets = imageAssets;
         this.setDelegate(delegate);
      }
   }

   public void setDelegate(ImageFetchDelegate delegate) {
      this.delegate = delegate;
   }
}
