/*
 * Describes an upload read from JSON: file path, numeric file type and MIME type. There is no
 * constructor, so unset fields stay null or zero.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class PSGameUploadFileEvent {
   @SerializedName("filePath")
   public String mFilePath;
   @SerializedName("fileType")
   public int mFileType;
   @SerializedName("mimeType")
   public String mMimeType;
}
