// Stand-in for the maker's upload kit (ksuploaderkit), not served here.
package com.kwai.video.ksuploaderkit.apicenter;

import java.io.Serializable;

/**
 * Base of the upload kit's server answers.
 */
public class BaseResponse implements Serializable {
}
