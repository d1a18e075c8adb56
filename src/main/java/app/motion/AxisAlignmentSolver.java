/*
 * Finds the rotation matrix that turns the direction of one vector onto another. solveRotation
 * uses the cross product as the axis. When that product is exactly zero, it returns the identity
 * for same-direction input or a fixed half turn for opposite input. Otherwise it builds
 * orthonormal bases around each vector and multiplies one by the transpose of the other. The
 * fields are scratch storage reused on every call, and PoseEstimator also reads axisScratch from
 * its solver.
 */
package app.motion;

import app.splitinstall.Matrix3x3;

/** Computes the rotation that maps one vector onto another. */
public class AxisAlignmentSolver {
    /**
     * Scratch vectors and matrices, overwritten on each call; only output_rotation carries the
     * result out.
     */
    public Vec3 crossVec = new Vec3();
    public Vec3 dotVec = new Vec3();
    public Vec3 lastVec = new Vec3();
    public Vec3 targetVec = new Vec3();
    public Vec3 orthoVec = new Vec3();
    public Matrix3x3 rotMatA = new Matrix3x3(2);
    public Matrix3x3 rotMatB = new Matrix3x3(2);
    public Vec3 axisScratch = new Vec3();
    public Vec3 halfTurnAxis = new Vec3();

    public void solveRotation(
            Vec3 input_vector_a,
            Vec3 input_vector_b,
            Matrix3x3 output_rotation)
    {
        Vec3.cross(input_vector_a, input_vector_b, this.dotVec); // Rotation axis

        // Only an exactly zero cross product takes this branch. A zero input vector also lands
        // here and, with a dot product of 0, gets the identity.
        if (this.dotVec.length() == 0) {
            if (Vec3.dot(input_vector_a, input_vector_b) >= 0) {
                // Vectors appear to be parallel
                output_rotation.setIdentity();
            } else {
                // Vectors appear to be opposites
                int idx_min = 0;
                double dot_xdo = Math.abs(input_vector_a.x);
                double dot_ydo = Math.abs(input_vector_a.y);
                double dot_zdo = Math.abs(input_vector_a.z);

                if (dot_xdo > dot_ydo) {
                    if (dot_xdo > dot_zdo) {
                        idx_min = 0;
                    } else {
                        idx_min = 2;
                    }
                } else {
                    if (dot_ydo > dot_zdo) {
                        idx_min = 1;
                    } else {
                        idx_min = 2;
                    }
                }

                // The chosen axis is never the one holding a's largest component, so its cross
                // product with a nonzero a is nonzero. For a = (1,0,0) the largest is x, index 0
                // becomes 2, and z is used.
                idx_min = (idx_min + 2) % 3; // choose the previous axis
                this.orthoVec.setZero();

                if (idx_min == 0) {
                    this.orthoVec.x = 1;
                } else if (idx_min == 1) {
                    this.orthoVec.y = 1;
                } else {
                    this.orthoVec.z = 1;
                }

                // Writing into orthoVec while also reading it is fine, because cross reads all
                // inputs before setting the output.
                Vec3.cross(input_vector_a, this.orthoVec, this.orthoVec);
                this.orthoVec.normalize();

                // Half turn around the orthogonal axis
                this.halfTurnAxis.copyFrom(this.orthoVec);
                this.halfTurnAxis.scale(3.141592653589793 / this.halfTurnAxis.length());

                // Continuing a = (1,0,0): orthoVec becomes (0,-1,0) and the axis (0,-pi,0), so yy
                // = pi squared and the matrix is diag(-1, 1, -1), which sends a to (-1,0,0).
                Vec3 axis = this.halfTurnAxis;
                double xx = axis.x * axis.x;
                double yy = axis.y * axis.y;
                double zz = axis.z * axis.z;
                // 0.20264236728467558 is (1 - cos(pi)) / pi^2; the sine term is taken as 0
                output_rotation.set(0, 0, 1.0 - (yy + zz) * 0.20264236728467558);
                output_rotation.set(1, 1, 1.0 - (zz + xx) * 0.20264236728467558);
                output_rotation.set(2, 2, 1.0 - (xx + yy) * 0.20264236728467558);
                double sinZ = axis.z * 0.0;
                double xy = axis.x * axis.y * 0.20264236728467558;
                output_rotation.set(0, 1, xy - sinZ);
                output_rotation.set(1, 0, xy + sinZ);
                double sinY = axis.y * 0.0;
                double xz = axis.x * axis.z * 0.20264236728467558;
                output_rotation.set(0, 2, xz + sinY);
                output_rotation.set(2, 0, xz - sinY);
                double sinX = axis.x * 0.0;
                double yz = axis.y * axis.z * 0.20264236728467558;
                output_rotation.set(1, 2, yz - sinX);
                output_rotation.set(2, 1, yz + sinX);
            }
            return;
        }

        // Inputs are copied before normalizing, so the callers' vectors keep their length.
        this.lastVec.copyFrom(input_vector_a);
        this.targetVec.copyFrom(input_vector_b);
        this.dotVec.normalize();
        this.lastVec.normalize();
        this.targetVec.normalize();

        // First get an orthonormal basis around the first vector
        this.rotMatA.setColumn(0, this.lastVec);
        // Columns a, n and n x a are orthonormal because n is perpendicular to a. The second basis
        // uses b the same way, so the two differ only by a turn about n.
        this.rotMatA.setColumn(1, this.dotVec);
        Vec3.cross(this.dotVec, this.lastVec, this.crossVec);
        this.rotMatA.setColumn(2, this.crossVec);

        // Then build the same basis around the second vector
        this.rotMatB.setColumn(0, this.targetVec);
        this.rotMatB.setColumn(1, this.dotVec);
        Vec3.cross(this.dotVec, this.targetVec, this.crossVec);
        this.rotMatB.setColumn(2, this.crossVec);

        // Transpose the first one (inv(M) = trans(M) for orthonormal)
        double[] values = (double[]) rotMatA.values;

        // Swapping entries 1/3, 2/6 and 5/7 of the flat 3x3 array transposes rotMatA in place; it
        // stays transposed until the next call rewrites its columns.
        double tm = values[1];
        values[1] = values[3];
        values[3] = tm;

        tm = values[2];
        values[2] = values[6];
        values[6] = tm;

        tm = values[5];
        values[5] = values[7];
        values[7] = tm;

        // Now multiply them together to get the mapping from one to the other
        Matrix3x3.multiply(rotMatB, rotMatA, output_rotation);
    }
}
