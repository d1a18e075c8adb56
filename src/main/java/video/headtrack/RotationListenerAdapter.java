/*
 * Passes each 4×4 orientation matrix from the head tracker into the controller's render state,
 * marks the pose for recomputation, and derives a yaw angle from the matrix.
 */
package video.headtrack;

import android.opengl.Matrix;

public class RotationListenerAdapter implements HeadTrackController.RotationListener {
    public final HeadTrackController controller;

    /**
     * 생성자
     * @param controller HeadTrackController 인스턴스
     */
    public RotationListenerAdapter(HeadTrackController controller) {
        this.controller = controller;
    }

    /**
     * 회전 행렬을 렌더 상태에 적용
     * @param rotationMatrix 4×4 회전 행렬
     */
    public void applyOrientation(float[] rotationMatrix) {
        final PoseState state = this.controller.renderState;

        // Null input, a length other than 16, or NaN in either of the first two entries leaves the
        // state unchanged.
        if(rotationMatrix != null && rotationMatrix.length == 16 && !Float.isNaN(rotationMatrix[0]) && !Float.isNaN(rotationMatrix[1])) {
            synchronized (state) {
                System.arraycopy(rotationMatrix, 0, state.rawPose, 0, 16);
            }
            state.poseChanged = true;
            state.hasPose = true;

            float[] invertedMatrix = new float[16];
            float[] normalVec = new float[4];

            if (Matrix.invertM(invertedMatrix, 0, state.rawPose, 0)) {
                Matrix.multiplyMV(normalVec, 0, invertedMatrix, 0, state.referenceVec, 0);
                // acos is taken only while the component is strictly inside (-1, 1); otherwise yaw
                // keeps its earlier value.
                if(Math.abs(normalVec[1]) < 1.0) {
                    state.yaw = (float)Math.acos(normalVec[1]);
                }

                // acos yields only 0..π, so the x component's sign gives the turn direction.
                if(normalVec[0] < 0.0f) {
                    state.yaw = -state.yaw;
                }
            }
        }
    }
}
