package upload2;

import com.kwai.video.ksuploaderkit.apicenter.BaseResponse;

/**
 * Declares no members, so all fields and behavior come from BaseResponse.
 */
public class BaseUploadResponse extends BaseResponse {

}
