/*
 * Declares a public interface with no methods, constants or supertypes.
 */
package facerecognition;

public interface FaceRecognitionCallback {

}
