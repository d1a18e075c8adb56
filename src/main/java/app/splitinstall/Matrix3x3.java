/*
 * Holds a 3x3 matrix of doubles in a nine-element row-major array, where entry (row, col) sits at
 * index row*3 + col. It offers in-place setters plus transpose, inverse, add, multiply and
 * matrix-vector transform, each writing into a result object the caller supplies. Only an instance
 * built with type 2 gets the array, and every method apart from toString casts values to double[],
 * so those methods need a type 2 matrix. Transpose, invert, multiply and transform read all the
 * inputs they need before writing, so the result object may be one of the operands.
 */
package app.splitinstall;

import app.motion.Vec3;

public class Matrix3x3 {
	/**
	 * Selects the storage kind; only 2 gets an array, and toString uses it to pick its format.
	 */
	public final int type;
	/**
	 * Row-major double[9] for type 2, left null for any other type.
	 */
	public Object values;

	public void setIdentity() {
		// [[1, 0, 0],
		//  [0, 1, 0],
		//  [0, 0, 1]]
		((double[]) this.values)[0] = 1;
		((double[]) this.values)[1] = 0;
		((double[]) this.values)[2] = 0;
		((double[]) this.values)[3] = 0;
		((double[]) this.values)[4] = 1;
		((double[]) this.values)[5] = 0;
		((double[]) this.values)[6] = 0;
		((double[]) this.values)[7] = 0;
		((double[]) this.values)[8] = 1;
	}

	public void setZero() {
		((double[]) this.values)[0] = 0;
		((double[]) this.values)[1] = 0;
		((double[]) this.values)[2] = 0;
		((double[]) this.values)[3] = 0;
		((double[]) this.values)[4] = 0;
		((double[]) this.values)[5] = 0;
		((double[]) this.values)[6] = 0;
		((double[]) this.values)[7] = 0;
		((double[]) this.values)[8] = 0;
	}

	@Override
	public String toString() {
		// Type 2 prints the nine entries in row-major order, so the identity gives { 1.0, 0.0,
		// 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0 }; other types fall back to Object.toString.
		switch (this.type) {
			case 2: {
				StringBuilder e = new StringBuilder("{ ");
				for (int i = 0; i < 9; i++) {
					e.append(Double.toString(((double[]) this.values)[i]));
					if (i < 8) {
						e.append(", ");
					}
				}
				e.append(" }");
				return e.toString();
			}
			default:
				return super.toString();
		}
	}

	public Matrix3x3(final int type) {
		this.type = type;
		// Only type 2 is backed by a row-major 3x3 array.
		if (type != 2) {
			return;
		}
		this.values = new double[9];
	}

	public void copyFrom(final Matrix3x3 other) {
		((double[]) this.values)[0] = ((double[]) other.values)[0];
		((double[]) this.values)[1] = ((double[]) other.values)[1];
		((double[]) this.values)[2] = ((double[]) other.values)[2];
		((double[]) this.values)[3] = ((double[]) other.values)[3];
		((double[]) this.values)[4] = ((double[]) other.values)[4];
		((double[]) this.values)[5] = ((double[]) other.values)[5];
		((double[]) this.values)[6] = ((double[]) other.values)[6];
		((double[]) this.values)[7] = ((double[]) other.values)[7];
		((double[]) this.values)[8] = ((double[]) other.values)[8];
	}

	/**
	 * Call setZero first to get a scaled identity: setZero then setDiagonal(3) yields diag(3, 3,
	 * 3).
	 */
	public void setDiagonal(final double scale) {
		// Sets only the diagonal entries; the others are left unchanged.
		((double[]) this.values)[0] = scale;
		((double[]) this.values)[4] = scale;
		((double[]) this.values)[8] = scale;
	}

	/**
	 * Writes the transpose into out_result, which may be this matrix.
	 */
	public void transposeInto(final Matrix3x3 out_result) {
		// Indices 1, 2 and 5 are saved first because, when out_result is this, they are
		// overwritten by entries 3, 6 and 7 before they would be read; the other entries are read
		// before their own slots are written.
		final double values_1 = ((double[]) this.values)[1];
		final double values_2 = ((double[]) this.values)[2];
		final double values_5 = ((double[]) this.values)[5];
		((double[]) out_result.values)[0] = ((double[]) this.values)[0];
		((double[]) out_result.values)[1] = ((double[]) this.values)[3];
		((double[]) out_result.values)[2] = ((double[]) this.values)[6];
		((double[]) out_result.values)[3] = values_1;
		((double[]) out_result.values)[4] = ((double[]) this.values)[4];
		((double[]) out_result.values)[5] = ((double[]) this.values)[7];
		((double[]) out_result.values)[6] = values_2;
		((double[]) out_result.values)[7] = values_5;
		((double[]) out_result.values)[8] = ((double[]) this.values)[8];
	}

	/**
	 * Computes the inverse as the adjugate divided by the determinant and writes it to out_result;
	 * returns false and leaves out_result untouched when the determinant is zero.
	 */
	public boolean invertInto(final Matrix3x3 out_result) {
		// Determinant by cofactor expansion along the first row: a00(a11a22 - a12a21) - a01(a10a22
		// - a12a20) + a02(a10a21 - a11a20).
		final double det = (((get(0, 0) * ((get(1, 1) * get(2, 2)) - (get(1, 2)
			* get(2, 1))))
			- (get(0, 1) * ((get(1, 0) * get(2, 2)) - (get(1, 2) * get(2,
			0)))))
			+ (get(0, 2) * ((get(1, 0) * get(2, 1)) - (get(1, 1) * get(2
			, 0)))));
		// Only an exact zero is rejected; no tolerance is applied, so a nearly singular matrix
		// still inverts, with very large entries.
		if (det == 0) {
			return false;
		}
		final double invDet = 1.0 / det;
		// Each argument is one entry of the transposed cofactor matrix times invDet, and all nine
		// are evaluated before setAll writes, so out_result may be this. Example: diag(2, 2, 2)
		// has det 8 and invDet 0.125, so entry 0 becomes (2*2 - 0*0)*0.125 = 0.5, giving diag(0.5,
		// 0.5, 0.5).
		out_result.setAll((((double[]) this.values)[4] * ((double[]) this.values)[8] - ((double[]) this.values)[7] * ((double[]) this.values)[5]) * invDet,
			-(((double[]) this.values)[1] * ((double[]) this.values)[8] - ((double[]) this.values)[2] * ((double[]) this.values)[7]) * invDet, (((double[]) this.values)[1] * ((double[]) this.values)[5] - ((double[]) this.values)[2] * ((double[]) this.values)[4]) * invDet,
			-(((double[]) this.values)[3] * ((double[]) this.values)[8] - ((double[]) this.values)[5] * ((double[]) this.values)[6]) * invDet, (((double[]) this.values)[0] * ((double[]) this.values)[8] - ((double[]) this.values)[2] * ((double[]) this.values)[6]) * invDet,
			-(((double[]) this.values)[0] * ((double[]) this.values)[5] - ((double[]) this.values)[3] * ((double[]) this.values)[2]) * invDet, (((double[]) this.values)[3] * ((double[]) this.values)[7] - ((double[]) this.values)[6] * ((double[]) this.values)[4]) * invDet,
			-(((double[]) this.values)[0] * ((double[]) this.values)[7] - ((double[]) this.values)[6] * ((double[]) this.values)[1]) * invDet, (((double[]) this.values)[0] * ((double[]) this.values)[4] - ((double[]) this.values)[3] * ((double[]) this.values)[1]) * invDet);
		return true;
	}

	/**
	 * Row-major lookup, so (2, 1) reads index 7; row and col are not range-checked here, only the
	 * array bound 0..8 throws.
	 */
	public double get(final int row, final int col) {
		return ((double[]) this.values)[(row * 3) + col];
	}

	/**
	 * Writes value into column col_index (0..2): x, y and z land in rows 0, 1 and 2, at indices
	 * col_index, col_index+3 and col_index+6.
	 */
	public void setColumn(final int col_index, final Vec3 value) {
		((double[]) this.values)[col_index + 0] = value.x;
		((double[]) this.values)[col_index + 3] = value.y;
		((double[]) this.values)[col_index + 6] = value.z;
	}

	public void set(final int row, final int col, final double value) {
		((double[]) this.values)[(row * 3) + col] = value;
	}

	/**
	 * Element-wise sum; each slot is read and written at the same index, so out_result may alias
	 * lhs or rhs.
	 */
	public static void add(final Matrix3x3 lhs, final Matrix3x3 rhs, final Matrix3x3 out_result) {
		((double[]) out_result.values)[0] = ((double[]) lhs.values)[0] + ((double[]) rhs.values)[0];
		((double[]) out_result.values)[1] = ((double[]) lhs.values)[1] + ((double[]) rhs.values)[1];
		((double[]) out_result.values)[2] = ((double[]) lhs.values)[2] + ((double[]) rhs.values)[2];
		((double[]) out_result.values)[3] = ((double[]) lhs.values)[3] + ((double[]) rhs.values)[3];
		((double[]) out_result.values)[4] = ((double[]) lhs.values)[4] + ((double[]) rhs.values)[4];
		((double[]) out_result.values)[5] = ((double[]) lhs.values)[5] + ((double[]) rhs.values)[5];
		((double[]) out_result.values)[6] = ((double[]) lhs.values)[6] + ((double[]) rhs.values)[6];
		((double[]) out_result.values)[7] = ((double[]) lhs.values)[7] + ((double[]) rhs.values)[7];
		((double[]) out_result.values)[8] = ((double[]) lhs.values)[8] + ((double[]) rhs.values)[8];
	}

	/**
	 * Multiplies lhs by rhs taken as a column vector: each result component is the dot product of
	 * one matrix row with rhs.
	 */
	public static void transform(final Matrix3x3 lhs, final Vec3 rhs, final Vec3 out_result) {
		final double resultX = (((((double[]) lhs.values)[0] * rhs.x) + (((double[])
			lhs.values)[1] * rhs.y)) + (((double[]) lhs.values)[2] * rhs.z));
		final double resultY = (((((double[]) lhs.values)[3] * rhs.x) + (((double[])
			lhs.values)[4] * rhs.y)) + (((double[]) lhs.values)[5] * rhs.z));
		final double resultZ = (((((double[]) lhs.values)[6] * rhs.x) + (((double[])
			lhs.values)[7] * rhs.y)) + (((double[]) lhs.values)[8] * rhs.z));
		// Components are stored only after all three are computed, so out_result may be rhs
		// itself.
		out_result.x = resultX;
		out_result.y = resultY;
		out_result.z = resultZ;
	}

	/**
	 * Product a times b: cij is row i of a dotted with column j of b, for example c01 = a00*b01 +
	 * a01*b11 + a02*b21. All nine sums are formed before setAll, so out_result may be a or b.
	 */
	public static void multiply(final Matrix3x3 a, final Matrix3x3 b, final Matrix3x3 out_result) {
		final double c00 = ((((double[]) a.values)[0] * ((double[]) b.values)[0])
			+ (((double[]) a.values)[1] * ((double[]) b.values)[3])) + (((double[]) a
			.values)[2] * ((double[]) b.values)[6]);
		final double c01 = ((((double[]) a.values)[0] * ((double[]) b.values)[1])
			+ (((double[]) a.values)[1] * ((double[]) b.values)[4])) + (((double[]) a
			.values)[2] * ((double[]) b.values)[7]);
		final double c02 = ((((double[]) a.values)[0] * ((double[]) b.values)[2])
			+ (((double[]) a.values)[1] * ((double[]) b.values)[5])) + (((double[]) a
			.values)[2] * ((double[]) b.values)[8]);
		final double c10 = ((((double[]) a.values)[3] * ((double[]) b.values)[0])
			+ (((double[]) a.values)[4] * ((double[]) b.values)[3])) + (((double[]) a
			.values)[5] * ((double[]) b.values)[6]);
		final double c11 = ((((double[]) a.values)[3] * ((double[]) b.values)[1])
			+ (((double[]) a.values)[4] * ((double[]) b.values)[4])) + (((double[]) a
			.values)[5] * ((double[]) b.values)[7]);
		final double c12 = ((((double[]) a.values)[3] * ((double[]) b.values)[2])
			+ (((double[]) a.values)[4] * ((double[]) b.values)[5])) + (((double[]) a
			.values)[5] * ((double[]) b.values)[8]);
		final double c20 = ((((double[]) a.values)[6] * ((double[]) b.values)[0])
			+ (((double[]) a.values)[7] * ((double[]) b.values)[3])) + (((double[]) a
			.values)[8] * ((double[]) b.values)[6]);
		final double c21 = ((((double[]) a.values)[6] * ((double[]) b.values)[1])
			+ (((double[]) a.values)[7] * ((double[]) b.values)[4])) + (((double[]) a
			.values)[8] * ((double[]) b.values)[7]);
		final double c22 = ((((double[]) a.values)[6] * ((double[]) b.values)[2])
			+ (((double[]) a.values)[7] * ((double[]) b.values)[5])) + (((double[]) a
			.values)[8] * ((double[]) b.values)[8]);
		out_result.setAll(c00, c01, c02, c10, c11, c12, c20, c21, c22);
	}

	/**
	 * Sets all nine entries in row-major order, with mij going to index i*3 + j.
	 */
	public void setAll(final double m00, final double m01, final double m02, final double m10,
	                   final double m11, final double m12,
	                   final double m20, final double m21, final double m22) {
		((double[]) this.values)[0] = m00;
		((double[]) this.values)[1] = m01;
		((double[]) this.values)[2] = m02;
		((double[]) this.values)[3] = m10;
		((double[]) this.values)[4] = m11;
		((double[]) this.values)[5] = m12;
		((double[]) this.values)[6] = m20;
		((double[]) this.values)[7] = m21;
		((double[]) this.values)[8] = m22;
	}
}
