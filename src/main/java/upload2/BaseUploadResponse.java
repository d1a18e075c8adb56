/*
 * Response type that adds no members to its superclass d.
 */
package upload2;

import com.kwai.video.ksuploaderkit.apicenter.d;

public class BaseUploadResponse extends d {

}
