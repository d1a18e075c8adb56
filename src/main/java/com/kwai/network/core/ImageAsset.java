/*
 * Holds an image's id and file name plus a bitmap field that starts null; width, height and
 * folderPath are accepted but not stored.
 */
package com.kwai.network.core;

import android.graphics.Bitmap;

public class ImageAsset {

    public final String 
     id 
    ;

    public final String 
     fileName 
    ;

    public Bitmap 
     bitmap 
    ;

    public ImageAsset(int width, int height, String id, String fileName, String folderPath) {
        this.id = id;
        this.fileName = fileName;
    }
}
