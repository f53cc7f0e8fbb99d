/*
 * Corrects a received codeword in place using Reed-Solomon over the default Galois field. decode
 * computes the syndromes and returns 0 at once if all are zero. Otherwise the extended Euclidean
 * algorithm yields the error locator and evaluator. A root search gives the error locations, and
 * Forney's formula gives their magnitudes. Each magnitude is added into the received array. Any
 * inconsistency ends in a ChecksumException.
 */
package ecc.reedsolomon;

import com.google.zxing.ChecksumException;

public final class ReedSolomonDecoder {

	private final GaloisField galoisField = GaloisField.DEFAULT_FIELD;

	private int[] findErrorLocations(GenericPoly errorLocator) throws ChecksumException {
		int numErrors = errorLocator.degree();
		int[] result = new int[numErrors];
		int e = 0;
		// Tries every nonzero field element as a root and stops early once as many roots as the
		// locator's degree are found. A root i marks the error location inverse(i).
		for (int i = 1; i < galoisField.size() && e < numErrors; i++) {
			if (errorLocator.evaluateAt(i) == 0) {
				result[e] = galoisField.inverse(i);
				e++;
			}
		}
		// Too few roots means the locator cannot describe real error positions.
		if (e != numErrors) {
			throw ChecksumException.getChecksumInstance();
		}
		return result;
	}

	private int[] findErrorMagnitudes(GenericPoly errorEvaluator, GenericPoly errorLocator, int[] errorLocations) {
		int degree = errorLocator.degree();
		if (degree < 1) {
			return new int[0];
		}
		int[] formalDerivativeCoefficients = new int[degree];
		for (int i = 1; i <= degree; i++) {
			// Term i of the locator gives the derivative's degree i-1 term, stored at index
			// degree-i so the array runs from the highest degree down.
			formalDerivativeCoefficients[degree - i] = galoisField.multiply(i, errorLocator.getCoefficient(i));
		}
		GenericPoly formalDerivative = new GenericPoly(galoisField, formalDerivativeCoefficients);

		// This is directly applying Forney's Formula
		int s = errorLocations.length;
		int[] result = new int[s];
		for (int i = 0; i < s; i++) {
			int xiInverse = galoisField.inverse(errorLocations[i]);
			int numerator = galoisField.add(0, errorEvaluator.evaluateAt(xiInverse));
			int denominator = galoisField.inverse(formalDerivative.evaluateAt(xiInverse));
			result[i] = galoisField.multiply(numerator, denominator);
		}
		return result;
	}

	/**
	 * Runs extended Euclid on a and b and returns the locator t and evaluator r. Both are scaled
	 * so the locator's constant term becomes 1.
	 */
	private GenericPoly[] runEuclideanAlgorithm(GenericPoly a, GenericPoly b, int R) throws ChecksumException {
		// Assume a's degree is >= b's
		if (a.degree() < b.degree()) {
			GenericPoly temp = a;
			a = b;
			b = temp;
		}

		GenericPoly rLast = a;
		GenericPoly r = b;
		GenericPoly tLast = galoisField.zero();
		GenericPoly t = galoisField.one();

		// Run Euclidean algorithm until r's degree is less than R/2
		while (r.degree() >= R / 2) {
			GenericPoly rLastLast = rLast;
			GenericPoly tLastLast = tLast;
			rLast = r;
			tLast = t;

			// Divide rLastLast by rLast, with quotient in q and remainder in r
			if (rLast.isZero()) {
				// Oops, Euclidean algorithm already terminated?
				throw ChecksumException.getChecksumInstance();
			}
			r = rLastLast;
			GenericPoly q = galoisField.zero();
			int denominatorLeadingTerm = rLast.getCoefficient(rLast.degree());
			int dltInverse = galoisField.inverse(denominatorLeadingTerm);
			// Long division: each pass cancels the remainder's leading term and adds the matching
			// monomial to the quotient.
			while (r.degree() >= rLast.degree() && !r.isZero()) {
				int degreeDiff = r.degree() - rLast.degree();
				int scale = galoisField.multiply(r.getCoefficient(r.degree()), dltInverse);
				q = q.add(galoisField.buildMonomial(degreeDiff, scale));
				r = r.subtract(rLast.multiplyByMonomial(degreeDiff, scale));
			}

			t = q.multiply(tLast).subtract(tLastLast).normalize();
		}

		int sigmaTildeAtZero = t.getCoefficient(0);
		// A zero constant term cannot be scaled to 1, so the codeword is treated as uncorrectable.
		if (sigmaTildeAtZero == 0) {
			throw ChecksumException.getChecksumInstance();
		}

		int inverse = galoisField.inverse(sigmaTildeAtZero);
		GenericPoly locator = t.scale(inverse);
		GenericPoly omega = r.scale(inverse);
		GenericPoly[] result = new GenericPoly[]{locator, omega};
		return result;
	}

	public int decode(int[] received, int twoS, int[] erasurePositions) throws ChecksumException {
		GenericPoly poly = new GenericPoly(galoisField, received);
		int[] syndrome = new int[twoS];
		boolean noError = true;
		// Evaluates at exp(twoS) down to exp(1). syndrome[0] holds the value at exp(twoS).
		for (int iSyndrome = twoS; iSyndrome > 0; iSyndrome--) {
			int eval = poly.evaluateAt(galoisField.exp(iSyndrome));
			syndrome[twoS - iSyndrome] = eval;
			if (eval != 0) {
				noError = false;
			}
		}
		if (noError) {
			return 0;
		}
		GenericPoly syndromePoly = new GenericPoly(galoisField, syndrome);
		GenericPoly knownErasures;
		if (erasurePositions != null) {
			knownErasures = galoisField.one();
			for (int i : erasurePositions) {
				int erasureLocation = galoisField.exp(received.length - 1 - i);
				GenericPoly terms = new GenericPoly(galoisField, new int[]{galoisField.add(0, erasureLocation), 1});
				knownErasures = knownErasures.multiply(terms);
			}
		} else {
			knownErasures = galoisField.one();
		}
		// Starts Euclid from the monomial x^twoS and the syndrome polynomial.
		GenericPoly[] sigmaOmega = runEuclideanAlgorithm(galoisField.buildMonomial(twoS, 1), syndromePoly, twoS);
		GenericPoly sigma = sigmaOmega[0];
		GenericPoly omega = sigmaOmega[1];
		int[] errorLocations = findErrorLocations(sigma);
		int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);

		for (int i = 0; i < errorLocations.length; i++) {
			// Converts a location back to an array index counted from the end. For example, length
			// 10 and log 3 give index 6. A negative index lies outside the block.
			int position = received.length - 1 - galoisField.log(errorLocations[i]);
			if (position < 0) {
				throw ChecksumException.getChecksumInstance();
			}
			received[position] = galoisField.add(received[position], errorMagnitudes[i]);
		}
		return errorLocations.length;
	}

}
