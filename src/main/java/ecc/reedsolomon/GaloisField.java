/*
 * Does arithmetic modulo 929: it adds and subtracts directly, and it multiplies and inverts
 * through exp/log tables of the powers of 3. It also builds the field's zero, one and monomial
 * GenericPoly values.
 */
package ecc.reedsolomon;

/**
 * The prime field of integers modulo 929 that ReedSolomonDecoder works in, with exp/log tables
 * built from the generator 3. Only the members the decoder calls.
 */
public final class GaloisField {

	public static final GaloisField DEFAULT_FIELD = new GaloisField(929, 3);

	private final int[] expTable;
	private final int[] logTable;
	private final GenericPoly zero;
	private final GenericPoly one;
	private final int modulus;

	private GaloisField(int modulus, int generator) {
		this.modulus = modulus;
		expTable = new int[modulus];
		logTable = new int[modulus];
		int x = 1;
		for (int i = 0; i < modulus; i++) {
			expTable[i] = x;
			x = (x * generator) % modulus;
		}
		// The loop stops at 928 so that expTable[928], which is 1 by Fermat's little theorem, does
		// not overwrite log(1) = 0.
		for (int i = 0; i < modulus - 1; i++) {
			logTable[expTable[i]] = i;
		}
		zero = new GenericPoly(this, new int[]{0});
		one = new GenericPoly(this, new int[]{1});
	}

	GenericPoly zero() {
		return zero;
	}

	GenericPoly one() {
		return one;
	}

	/**
	 * Index 0 is the highest degree, so buildMonomial(2, 7) gives [7, 0, 0], that is 7x².
	 */
	GenericPoly buildMonomial(int degree, int coefficient) {
		if (coefficient == 0) {
			return zero;
		}
		int[] coefficients = new int[degree + 1];
		coefficients[0] = coefficient;
		return new GenericPoly(this, coefficients);
	}

	int add(int a, int b) {
		return (a + b) % modulus;
	}

	int subtract(int a, int b) {
		// Adding modulus first keeps the result non-negative for inputs in 0..928; for example,
		// subtract(0, 5) = 924.
		return (modulus + a - b) % modulus;
	}

	int exp(int a) {
		return expTable[a];
	}

	int log(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return logTable[a];
	}

	int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		// The inverse is a^-1 = 3^(928 - log a). For example, log 3 = 1 gives expTable[927] = 310,
		// and 3 · 310 = 930 ≡ 1.
		return expTable[modulus - logTable[a] - 1];
	}

	int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		// The logs add modulo 928, the order of the multiplicative group; for example, 3 · 3 gives
		// expTable[1 + 1] = 9.
		return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
	}

	int size() {
		return modulus;
	}
}
