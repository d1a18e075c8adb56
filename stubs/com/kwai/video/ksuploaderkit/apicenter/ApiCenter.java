// Stand-in for the maker's upload kit (ksuploaderkit), not served here.
package com.kwai.video.ksuploaderkit.apicenter;

/**
 * The upload kit's server calls.
 */
public final class ApiCenter {

    /** The kinds of request an upload makes, in the order it makes them. */
    public enum RequestType {
        Apply,
        UploadFragment,
        UploadFragmentFinished,
        Publish
    }
}
