/*
 * Mutable 3-vector with in-place scaling and normalizing, plus static helpers that write into an
 * output vector the caller supplies.
 */
package app.motion;

/**
 * Convenience class for 3-vector math operations.
 */
public class Vec3 {
    public double x, y, z;

    public void scale(double amount) {
        x *= amount;
        y *= amount;
        z *= amount;
    }

    public double length() {
        return Math.sqrt((x * x) + (y * y) + (z * z));
    }

    public void normalize() {
        double magnitude = length();

        // A zero vector is left as is rather than divided by zero, so callers get (0,0,0) back.
        if (magnitude != 0) {
            scale(1.0 / magnitude);
        }
    }

    public void copyFrom(Vec3 vec) {
        this.x = vec.x;
        this.y = vec.y;
        this.z = vec.z;
    }

    public static double dot(Vec3 a, Vec3 b) {
        return (a.x * b.x) + (a.y * b.y) + (a.z * b.z);
    }

    public static void cross(Vec3 a, Vec3 b, Vec3 output) {
        // All three components are evaluated as arguments before set runs, so output may be the
        // same object as a or b, as AxisAlignmentSolver relies on.
        output.set(
                (a.y * b.z) - (a.z * b.y),
                (a.z * b.x) - (a.x * b.z),
                (a.x * b.y) - (a.y * b.x));
    }

    public void set(double _x, double _y, double _z) {
        x = _x;
        y = _y;
        z = _z;
    }

    public void setZero() {
        x = y = z = 0;
    }

    public static void subtract(Vec3 a, Vec3 b, Vec3 output) {
        output.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{ ");
        str.append(Double.toString(x));
        str.append(", ");
        str.append(Double.toString(y));
        str.append(", ");
        str.append(Double.toString(z));
        str.append(" }");

        return str.toString();
    }
}
