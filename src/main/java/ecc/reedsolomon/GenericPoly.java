/*
 * Represents a polynomial as a coefficient array over a GaloisField, and builds each result of
 * add, subtract, multiply and scaling as a new GenericPoly. The operands are left unchanged.
 * Stripping leading zeros in the constructor is what lets degree and isZero read only the array's
 * length and first element.
 */
package ecc.reedsolomon;

/**
 * A polynomial over a GaloisField, coefficients stored highest degree first and without leading
 * zeros. Only the members ReedSolomonDecoder calls.
 */
final class GenericPoly {

	private final GaloisField field;
	private final int[] coefficients;

	GenericPoly(GaloisField field, int[] coefficients) {
		this.field = field;
		int first = 0;
		// The loop stops one short of the end, so an all-zero array keeps a single 0 and the zero
		// polynomial is [0].
		while (first < coefficients.length - 1 && coefficients[first] == 0) {
			first++;
		}
		this.coefficients = first == 0 ? coefficients : java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
	}

	int degree() {
		return coefficients.length - 1;
	}

	boolean isZero() {
		return coefficients[0] == 0;
	}

	int getCoefficient(int degree) {
		// Indexes from the end: for [2, 0, 5] = 2x² + 5, getCoefficient(0) is 5 and
		// getCoefficient(2) is 2.
		return coefficients[coefficients.length - 1 - degree];
	}

	int evaluateAt(int a) {
		int result = 0;
		for (int coefficient : coefficients) {
			// Uses Horner's rule: evaluating [2, 0, 5] at 3 runs through 2, then 6, then 23.
			result = field.add(field.multiply(a, result), coefficient);
		}
		return result;
	}

	GenericPoly add(GenericPoly other) {
		int[] smaller = coefficients.length < other.coefficients.length ? coefficients : other.coefficients;
		int[] larger = smaller == coefficients ? other.coefficients : coefficients;
		int[] sum = larger.clone();
		// Aligns the constant terms: [1, 2, 3] + [4, 5] has diff 1 and gives [1, 6, 8]. The clone
		// keeps the larger operand's array untouched.
		int diff = larger.length - smaller.length;
		for (int i = 0; i < smaller.length; i++) {
			sum[diff + i] = field.add(smaller[i], larger[diff + i]);
		}
		return new GenericPoly(field, sum);
	}

	GenericPoly subtract(GenericPoly other) {
		return add(other.normalize());
	}

	GenericPoly multiply(GenericPoly other) {
		if (isZero() || other.isZero()) {
			return field.zero();
		}
		int[] product = new int[coefficients.length + other.coefficients.length - 1];
		for (int i = 0; i < coefficients.length; i++) {
			for (int j = 0; j < other.coefficients.length; j++) {
				// Each pair of terms adds into index i + j, so [1, 1] times [1, 2] gives [1, 3,
				// 2], that is (x + 1)(x + 2).
				product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
			}
		}
		return new GenericPoly(field, product);
	}

	/** The negative of this polynomial: every coefficient c becomes -c. */
	GenericPoly normalize() {
		int[] negative = new int[coefficients.length];
		for (int i = 0; i < coefficients.length; i++) {
			negative[i] = field.subtract(0, coefficients[i]);
		}
		return new GenericPoly(field, negative);
	}

	GenericPoly scale(int scalar) {
		return multiplyByMonomial(0, scalar);
	}

	GenericPoly multiplyByMonomial(int degree, int coefficient) {
		if (coefficient == 0) {
			return field.zero();
		}
		// The trailing slots stay 0, which shifts the degree up: [1, 2] by degree 2 and
		// coefficient 3 gives [3, 6, 0, 0].
		int[] product = new int[coefficients.length + degree];
		for (int i = 0; i < coefficients.length; i++) {
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new GenericPoly(field, product);
	}
}
