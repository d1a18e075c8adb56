/*
 * Reports the result of a file upload as an error code and message, plus the local file path and
 * the resulting URL. All four are public fields, set together by the constructor.
 */
package com.velbeno.gifshow.minigame.tellefen.playstation.event;

import com.google.gson.annotations.SerializedName;

public class PSGameUploadFileResultEvent {
   @SerializedName("errCode")
   public int mErrCode;
   @SerializedName("errMsg")
   public String mErrMsg;
   @SerializedName("filePath")
   public String mFilePath;
   /**
    * The JSON key is fileURL, with URL in capitals, while the local path uses filePath.
    */
   @SerializedName("fileURL")
   public String mFileURL;

   public PSGameUploadFileResultEvent(int errCode, String errMsg, String filePath, String fileURL) {
      this.mErrCode = errCode;
      this.mErrMsg = errMsg;
      this.mFilePath = filePath;
      this.mFileURL = fileURL;
   }
}
