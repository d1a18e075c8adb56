/*
 * Holds rotation-estimation state as 3x3 matrices and vectors, with helpers that work on it. reset
 * puts them into their starting values, and rotateNoiseCovariance applies the accumulated
 * rotationMatrix to noiseMatrixFast. matrixToAxisAngle measures, as an axis-angle vector, the
 * rotation between the transformed gravity vector and angularVelocity. buildTransform combines
 * covariance with a rotation from positionVec into a 4x4 array. Many fields are scratch storage
 * shared by these methods.
 */
package app.motion;

import app.device2.DeviceUtils;

import app.splitinstall.Matrix3x3;

public class PoseEstimator {
    /**
     * buildTransform returns this very array, so each call overwrites what an earlier caller
     * holds.
     */
    public double[] matrixBuffer = new double[16]; // 4x4 matrix returned by buildTransform

    /**
     * matrixToAxisAngle also borrows this solver's axisScratch as its own scratch vector.
     */
    public AxisAlignmentSolver alignmentSolver = new AxisAlignmentSolver();
    public Matrix3x3 jacobianA = new Matrix3x3(2);
    public Matrix3x3 jacobianB = new Matrix3x3(2);
    public Vec3 tempVec = new Vec3();
    public Matrix3x3 tempMatA = new Matrix3x3(2);
    public Matrix3x3 tempMatB = new Matrix3x3(2);

    public Matrix3x3 covariance = new Matrix3x3(2);
    public Matrix3x3 rotationMatrix = new Matrix3x3(2);
    public Matrix3x3 noiseMatrixFast = new Matrix3x3(2);
    public Matrix3x3 noiseMatrixSlow = new Matrix3x3(2);
    public Matrix3x3 noiseMatrixLow = new Matrix3x3(2);
    public Matrix3x3 noiseMatrixMid = new Matrix3x3(2);
    public Matrix3x3 measurementMatrix = new Matrix3x3(2);
    public Matrix3x3 innovationMatrix = new Matrix3x3(2);
    public Matrix3x3 residualMatrix = new Matrix3x3(2);
    public Vec3 axisVector = new Vec3();

    public Matrix3x3 tempMatC = new Matrix3x3(2);
    public Matrix3x3 tempMatD = new Matrix3x3(2);
    public Matrix3x3 tempMatE = new Matrix3x3(2);
    public Matrix3x3 tempMatF = new Matrix3x3(2);
    public Matrix3x3 tempMatG = new Matrix3x3(2);

    // Time
    public long lastTimeNanos;  // Nanoseconds

    public float timeScale;

    public Vec3 tempVecA = new Vec3();
    public Vec3 tempVecB = new Vec3();
    public Vec3 tempVecC = new Vec3();
    public Vec3 accelerationVec = new Vec3();

    public Vec3 angularVelocity = new Vec3();

    public Matrix3x3 tempMatM = new Matrix3x3(2);
    public Matrix3x3 tempMatN = new Matrix3x3(2);
    public Matrix3x3 tempMatO = new Matrix3x3(2);
    public Vec3 gravity = new Vec3(); // reference gravity vector
    public Vec3 upAxis = new Vec3();
    public boolean initialized;

    public int sampleCount;
    public double headingAngle = 0.0;
    public double headingOffset = 0.0;
    public boolean gyroBiasEnabled = false;
    public boolean firstUpdate = true;

    /** Rotates noiseMatrixFast by rotationMatrix and resets rotationMatrix to identity. */
    public final void rotateNoiseCovariance() {
        // Computes R * N * transpose(R) into noiseMatrixFast; resetting R afterwards means each
        // accumulated rotation is applied only once.
        rotationMatrix.transposeInto(tempMatM);
        Matrix3x3.multiply(noiseMatrixFast, tempMatM, tempMatN);
        Matrix3x3.multiply(rotationMatrix, tempMatN, noiseMatrixFast);
        rotationMatrix.setIdentity();
    }

    public final void matrixToAxisAngle(Matrix3x3 matrix,
                                        Vec3 outputAxisAngle)
    {
        // Gravity is mapped through matrix, then the rotation turning that result onto
        // angularVelocity is stored in tempMatO.
        Matrix3x3.transform(matrix, gravity, accelerationVec);
        this.alignmentSolver.solveRotation(accelerationVec, angularVelocity, this.tempMatO);

        AxisAlignmentSolver solver = alignmentSolver;
        Matrix3x3 rotation = tempMatO;
        // trace holds only the first two diagonal entries; the third is added on the next line,
        // giving cos = (full trace - 1) / 2.
        double trace = rotation.get(0, 0) + rotation.get(1, 1);
        double cosAngle = (rotation.get(2, 2) + trace - 1.0) * 0.5;
        // Half the antisymmetric part is sin(angle) times the unit axis. For a 90 degree turn
        // about z, with R01 = -1 and R10 = 1, this gives (0,0,1) and cos 0, and the middle branch
        // scales it to (0,0,pi/2).
        outputAxisAngle.set((rotation.get(2, 1) - rotation.get(1, 2)) / 2.0,
                (rotation.get(0, 2) - rotation.get(2, 0)) / 2.0,
                (rotation.get(1, 0) - rotation.get(0, 1)) / 2.0);
        double sinAngle = outputAxisAngle.length();
        // Below 45 degrees asin is used; a zero vector, as from the identity, is left unscaled.
        if (cosAngle > 0.7071067811865476) {
            if (sinAngle > 0.0) {
                outputAxisAngle.scale(Math.asin(sinAngle) / sinAngle);
            }
        } else if (cosAngle > -0.7071067811865476) {
            outputAxisAngle.scale(Math.acos(cosAngle) / sinAngle);
        } else {
            // Near a half turn the axis is taken from the symmetric part of the matrix
            double angle = 3.141592653589793 - Math.asin(sinAngle);
            double dx = rotation.get(0, 0) - cosAngle;
            double dy = rotation.get(1, 1) - cosAngle;
            double dz = rotation.get(2, 2) - cosAngle;
            Vec3 axis = solver.axisScratch;
            double dx2 = dx * dx;
            double dy2 = dy * dy;
            // Each diagonal minus cos equals (1 - cos) times a squared axis component, so the row
            // with the largest one is used. Its sign is then matched to the antisymmetric vector.
            if (dx2 > dy2 && dx2 > dz * dz) {
                axis.set(dx,
                        (rotation.get(0, 1) + rotation.get(1, 0)) / 2.0,
                        (rotation.get(2, 0) + rotation.get(0, 2)) / 2.0);
            } else if (dy2 > dz * dz) {
                axis.set((rotation.get(0, 1) + rotation.get(1, 0)) / 2.0,
                        dy,
                        (rotation.get(1, 2) + rotation.get(2, 1)) / 2.0);
            } else {
                axis.set((rotation.get(2, 0) + rotation.get(0, 2)) / 2.0,
                        (rotation.get(1, 2) + rotation.get(2, 1)) / 2.0,
                        dz);
            }
            if (Vec3.dot(axis, outputAxisAngle) < 0.0) {
                axis.scale(-1.0);
            }
            axis.normalize();
            // The length becomes pi - asin(sin); a 150 degree turn has sin 0.5, giving pi - pi/6.
            axis.scale(angle);
            outputAxisAngle.copyFrom(axis);
        }
    }

    /**
     * Declared after the methods but still initialized before the constructor calls reset, because
     * Java runs field initializers in order before the constructor body.
     */
    public final Vec3 positionVec = new Vec3();
    public Vec3 velocityVec = new Vec3();
    public Vec3 biasVec = new Vec3();

    public PoseEstimator() {
        this.reset();
    }

    /**
     * Leaves positionVec, sampleCount, timeScale, the heading fields, gyroBiasEnabled and
     * firstUpdate untouched; of the flags only initialized is reset.
     */
    public synchronized void reset() {
        this.lastTimeNanos = 0;
        this.covariance.setIdentity();
        this.rotationMatrix.setIdentity();
        this.noiseMatrixFast.setZero();
        this.noiseMatrixFast.setDiagonal(25.0);
        this.noiseMatrixSlow.setZero();
        this.noiseMatrixSlow.setDiagonal(1.0);
        this.noiseMatrixLow.setZero();
        this.noiseMatrixLow.setDiagonal(0.0625);
        this.noiseMatrixMid.setZero();
        this.noiseMatrixMid.setDiagonal(0.5625);
        this.measurementMatrix.setZero();
        this.innovationMatrix.setZero();
        this.residualMatrix.setZero();
        this.axisVector.setZero();
        this.angularVelocity.setZero();
        this.accelerationVec.setZero();
        this.biasVec.setZero();
        this.velocityVec.setZero();
        // Only its direction matters to matrixToAxisAngle, since the solver normalizes its inputs.
        this.gravity.set(0.0, 0.0, 9.81);
        this.upAxis.set(0, 1, 0);
        this.initialized = false;
    }

    public double[] buildTransform(double delta_time) {
        // Negated, time-scaled copy of positionVec, turned into a rotation
        this.tempVec.copyFrom(positionVec);
        this.tempVec.scale(-delta_time);
        DeviceUtils.applyAxisAngleRotation(this.tempVec, this.jacobianA);

        Matrix3x3.multiply(this.jacobianA, this.covariance, jacobianB); // matrix multiplication

        // Embed the 3x3 result in a column-major 4x4 matrix
        for (int _x = 0; _x < 3; _x++) {
            for (int _y = 0; _y < 3; _y++) {

                this.matrixBuffer[_y * 4 + _x] = this.jacobianB.get(_x, _y);
            }
        }

        // Indices 3, 7, 11 and 12 to 14 are zeroed and 15 set to 1, so the 4x4 result carries no
        // translation.
        this.matrixBuffer[3] = 0.0;
        this.matrixBuffer[7] = 0.0;
        this.matrixBuffer[11] = 0.0;
        this.matrixBuffer[12] = 0.0;
        this.matrixBuffer[13] = 0.0;
        this.matrixBuffer[14] = 0.0;
        this.matrixBuffer[15] = 1.0;

        return this.matrixBuffer;
    }
}
