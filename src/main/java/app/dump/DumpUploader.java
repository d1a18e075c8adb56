/*
 * Uploads one zipped dump found by DumpFileFinder in two steps with UploadService. The first step
 * is a token request carrying session ids and metadata, and the second is a multipart upload of
 * the same fields plus the token and the zip. Both calls block the current thread. The zip is
 * deleted only after an upload result comes back, and the shared ApkDownloader.uploadingFileName
 * names the file in progress until the method exits.
 */
package app.dump;

import aegon.chrome.base.MapBuilder;

import android.content.Context;

import app.session.SessionPageInfo;

import android.util.Log;
import com.kwai.performance.uploader.base.UploadService;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.connection.Intrinsics;

import com.velbeno.utility.GsonHolder;

import app.common.FileChecks;

import app.retrieve2.RetrieveConfig;

import app.uploader.ServiceFactory;

import app.uploader.UploadHelpers;

import app.uploadmodel.UploadResult;

import app.uploadmodel.UploadTokenResponse;

import log.upload.ApkDownloader;

import app.util.FileUtils2;

public final class DumpUploader {

  public final UploadService uploadService;

  /**
   * Builds the Retrofit-backed service once from the config, and every upload reuses it.
   */
  public DumpUploader(RetrieveConfig config) {
    uploadService = ServiceFactory.getRetrofit(config).create(UploadService.class);
  }

  /**
   * Returns null when no zip is found, when either half of the pair is null, or when no token is
   * granted. In those cases any zip that was made stays on disk.
   */
  public UploadResult uploadDumpFile(Context context) throws FileNotFoundException {
    Pair<String, File> pair;
    Intrinsics.throwNullPointerIfNull(context, "context");

    try {
      pair = DumpFileFinder.findDumpZip(context); // zip dump
      if (pair == null) {
        return null;
      }

      String dumpKey = pair.getFirst();
      if (dumpKey == null) {
        return null;
      }

      File zipFile = pair.getSecond();
      if (zipFile == null) {
        return null;
      }

      // Set before any network work and cleared in the finally block, so it names the zip only
      // during this call.
      ApkDownloader.uploadingFileName = zipFile.getName();
      HashMap info = new HashMap();
      // The folder name becomes the log key and is sent as JSON in extraInfo.
      info.put("mLogUUID", dumpKey);

      String infoMapJson = GsonHolder.gson.toJson(info);

      Map<String, Object> infoMapV1 = new HashMap<>();
      infoMapV1.put("bizType", 5);
      infoMapV1.put("sid", SessionPageInfo.getSid());
      infoMapV1.put("did", SessionPageInfo.getDid());

      // In safe mode the server also receives an MD5 of the zip.
      if (SessionPageInfo.isSafeMode()) {
        infoMapV1.put("safeMode", true);
        infoMapV1.put("fileMd5", FileChecks.fileMd5(zipFile));
      }

      if (infoMapJson != null) {
        infoMapV1.put("extraInfo", infoMapJson);
      }

      infoMapV1.put("fileExtend", "zip");

      // blockingFirst waits for the first emission, so this call must run on a thread that is
      // allowed to block.
      UploadTokenResponse uploadTokenResponse = uploadService.getUploadToken(infoMapV1).blockingFirst();

      if ((uploadTokenResponse != null ? uploadTokenResponse.getUploadToken() : null) == null) {
        return null;
      }
      // The token is added to the same field map, so the upload repeats every field sent with the
      // token request.
      infoMapV1.put("uploadToken", uploadTokenResponse.getUploadToken());
      // fileExtend was set to "zip" above, so this yields "zip". The empty-string fallback applies
      // only if that entry were missing or not a string.
      Object fileExtendValue = infoMapV1.get("fileExtend");

      String fileExtend;
      if (fileExtendValue instanceof String) {
        fileExtend = (String) fileExtendValue;
      } else {
        fileExtend = null;
      }

      if (fileExtend == null) {
        fileExtend = "";
      }

      Map formDataParams = (Map) (new LinkedHashMap(MapBuilder.mapCapacity(infoMapV1.size())));

      for (Map.Entry infoMapEntry : infoMapV1.entrySet()) {
        Object key = infoMapEntry.getKey();
        // Every field, including booleans and numbers, is sent as its toString() text.
        formDataParams.put(key, RequestBody.create(UploadHelpers.TEXT_MEDIA_TYPE, infoMapEntry.getValue().toString()));
      }

      String name = zipFile.getName();
      Intrinsics.checkExpressionValueIsNotNull(name, "file.name");
      // The file part is named "file". Its filename goes through encodeName, and its media type is
      // chosen from the extension.
      MultipartBody.Part part = MultipartBody.Part.createFormData("file", UploadHelpers.encodeName(name),
              RequestBody.create(UploadHelpers.mediaType(fileExtend), zipFile));

      UploadResult uploadResult = (UploadResult) uploadService.commonFileUpload(formDataParams, part).blockingFirst();

      // A null result leaves the zip on disk.
      if (uploadResult != null) {
        FileUtils2.deleteRecursively(zipFile); // delete the uploaded zip file
        StringBuilder dump = new StringBuilder();
        Log.d("SafeModeDebugLogger", dump.append("uploadFile deleteQuietly ").append(zipFile).toString());
      }

      return uploadResult;

    } finally {
      // Runs on every exit, including early returns and exceptions, resetting the marker to empty.
      ApkDownloader.uploadingFileName = "";
    }
  }
}
