/*
 * Checks the upload error codes that mapErrorCode picks from a request stage and a result code.
 */
package app.upload.api;

import static org.junit.Assert.assertEquals;

import com.kwai.video.ksuploaderkit.apicenter.ApiCenter.RequestType;
import common.UploadErrorCode;
import org.junit.Test;

/** Upload failures by stage: only fragment requests tell the HTTP status classes apart. */
public class ErrorMapperTest {

  @Test
  public void serverErrorsAndNoNetworkMapByStage() {
    assertEquals(UploadErrorCode.HTTP_UPLOAD_5XX_ERROR.value(),
        ErrorMapper.mapErrorCode(RequestType.UploadFragment, ErrorMapper.ResultCode.HTTP_CODE_5XX));
    assertEquals(UploadErrorCode.HTTP_COMPLETE_4XX_ERROR.value(),
        ErrorMapper.mapErrorCode(RequestType.UploadFragmentFinished, ErrorMapper.ResultCode.HTTP_CODE_4XX));
    // An apply request gets a single code for any non-2xx status, whereas fragment requests tell
    // 4xx from 5xx.
    assertEquals(UploadErrorCode.APPLY_NOT2XX_HTTP_CODE.value(),
        ErrorMapper.mapErrorCode(RequestType.Apply, ErrorMapper.ResultCode.HTTP_CODE_5XX));
    assertEquals(UploadErrorCode.APPLY_CONNECT_SERVER_FAILED.value(),
        ErrorMapper.mapErrorCode(RequestType.Apply, ErrorMapper.ResultCode.CONNECT_SERVER_FAILED));
    // A connection failure during a fragment upload maps to the client network error rather than
    // the apply stage's connect code.
    assertEquals(UploadErrorCode.HTTP_CLIENT_NETWORK_ERROR.value(),
        ErrorMapper.mapErrorCode(RequestType.UploadFragment, ErrorMapper.ResultCode.CONNECT_SERVER_FAILED));
    // A response error on a fragment upload maps to the publish failure code.
    assertEquals(UploadErrorCode.PUBLISH_PHOTO_FAILED.value(),
        ErrorMapper.mapErrorCode(RequestType.UploadFragment, ErrorMapper.ResultCode.RESPONSE_ERROR));
    // A null result code on a publish request yields 0 instead of an error code.
    assertEquals(0, ErrorMapper.mapErrorCode(RequestType.Publish, null));
  }
}
