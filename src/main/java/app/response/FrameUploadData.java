package app.response;

/**
 * Frame upload settings carried by the frame upload config.
 */
public class FrameUploadData {
}
