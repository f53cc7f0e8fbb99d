/*
 * Finds the four corners of a dark region in a ZXing BitMatrix around a start point. The
 * constructor places a small square around that point. detect grows a rectangle from it until all
 * four borders are free of black pixels, then searches inward from each rectangle corner along
 * short diagonals for the first black pixel. expandCorners shifts each hit by one pixel.
 * NotFoundException is thrown when the square or rectangle leaves the image, or when a corner
 * holds no black pixel.
 */
package geometry.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class EdgeDetector {

	private final BitMatrix image;
	private final int height;
	private final int width;
	private final int left;
	private final int right;
	private final int top;
	private final int  bottom;

	/**
	 * Defaults to a 10-pixel square at the image center; for a 200x100 image this gives left 95,
	 * right 105, top 45 and bottom 55.
	 */
	public EdgeDetector(BitMatrix image) throws NotFoundException {
		this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
	}
	
	public EdgeDetector(BitMatrix image, int size, int cenX, int cenY) throws NotFoundException {
		this.image = image;
		height = image.getHeight();
		width = image.getWidth();
		int halfsize = size / 2;
		left = cenX - halfsize;
		right = cenX + halfsize;
		top = cenY - halfsize;
		bottom = cenY + halfsize;
		
		// Rejects a start square that does not fit fully inside the image.
		if (top < 0 || left < 0 || bottom >= height || right >= width) {
			throw NotFoundException.getNotFoundInstance();
		}
	}
	
	private ResultPoint[] expandCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
		
		float x11 = bottomRight.getX(); 
		float y11 = bottomRight.getY(); 
		float x21 = bottomLeft.getX(); 
		float y21 = bottomLeft.getY(); 
		float x12 = topRight.getX(); 
		float y12 = topRight.getY(); 
		float x22 = topLeft.getX(); 
		float y22 = topLeft.getY(); 
		// The shift signs depend only on whether bottomRight lies left of the horizontal center;
		// with width 100, an x of 40 takes the first branch.
		boolean isVert = x11 < width / 2.0f;
		if (isVert) {
			return new ResultPoint[] {new ResultPoint(x22 - 1, y22 + 1),new ResultPoint(x21 + 1, y21 + 1), new ResultPoint(x12 - 1, y12 - 1),new ResultPoint(x11 + 1, y11 - 1) };
		}
		else {
			return new ResultPoint[] {new ResultPoint(x22 + 1, y22 + 1),new ResultPoint(x21 + 1, y21 - 1), new ResultPoint(x12 - 1, y12 + 1),new ResultPoint(x11 - 1, y11 - 1) };
		}
		
	}
	
	/**
	 * With yRange true, it scans row figure from x min to max; with false, it scans column figure
	 * from y min to max. Both ends are inclusive.
	 */
	private boolean hasBlackInRange(int min, int max, int figure, boolean yRange) {
		for (int i = min; i <= max; i++) {
			if (yRange?image.get(i, figure): image.get(figure, i)) {
				return true;
			}
		}
		return false;
	}
	
	private ResultPoint findBlackPointOnSegment(float x1, float y1, float x2, float y2) {
		// Samples dist points from (x1,y1) toward the end point, excluding the end itself. With
		// moves 1, the diagonal length 1.41 rounds to 1, so only the start pixel is tested; a dist
		// of 0 tests nothing and returns null.
		int dist = MathUtils.round(MathUtils.distance(x1, y1, x2, y2));
		float xStep = (x2 - x1) / dist;
		float yStep = (y2 - y1) / dist;
		for (int i = 0; i < dist; i++) {
			int x = MathUtils.round(x1 + i * xStep);
			int y = MathUtils.round(y1 + i * yStep);
			
			if (image.get(x, y)) {
				return new ResultPoint(x,y);
			}
		}
		return null;
	}

	public ResultPoint[] detect() throws NotFoundException {
		int moves = 1;
		// Local copies keep the fields at the start square, so detect can be called again from the
		// same start.
		int left = this.left;
		int right = this.right;
		int top = this.top;
		int bottom = this.bottom;
		boolean rightUpdated = false;
		boolean bottomUpdated = false;
		boolean leftUpdated = false;
		boolean topUpdated = false;
		boolean isEdgeFound = true;

		// Grow the rectangle until none of its four borders contains a black point
		while (isEdgeFound) {
			isEdgeFound = false;
			boolean blackFound = true;
			// Until a side has met black once, it also advances across white. After that it stops
			// at the first all-white line, so it moves on only while it keeps hitting black.
			while ((blackFound || !rightUpdated) && right < width) {
				blackFound = hasBlackInRange(top, bottom, right, false);
				if (blackFound) {
					right++;
					isEdgeFound = rightUpdated = true;
				} else if (!rightUpdated) {
					right++;
				}
			}
			// A side reaching the image bound ends the growth; the check after the loop then
			// throws.
			if (right >= width) {
				break;
			}
			blackFound = true;
			while ((blackFound || !bottomUpdated) && bottom < height) {
				blackFound = hasBlackInRange(left, right, bottom, true);
				if (blackFound) {
					bottom++;
					isEdgeFound = bottomUpdated = true;
				} else if (!bottomUpdated) {
					bottom++;
				}
			}
			if (bottom >= height) {
				break;
			}

			blackFound = true;
			while ((blackFound || !leftUpdated) && left >= 0) {
				blackFound = hasBlackInRange(top, bottom, left, false);
				if (blackFound) {
					left--;
					isEdgeFound = leftUpdated = true;
				} else if (!leftUpdated) {
					left--;
				}
			}
			if (left < 0) {
				break;
			}
			blackFound = true;
			while ((blackFound || !topUpdated) && top >= 0) {
				blackFound = hasBlackInRange(left, right, top, true);
				if (blackFound) {
					top--;
					isEdgeFound = topUpdated = true;
				} else if (!topUpdated) {
					top--;
				}
			}
			if (top < 0) {
				break;
			}
		}

		if (top < 0 || left < 0 || bottom >= height || right >= width) {
			throw NotFoundException.getNotFoundInstance();
		}

		ResultPoint tl = null;
		ResultPoint tr = null;
		ResultPoint br = null;
		ResultPoint bl = null;
		
		// Each corner search tries ever longer diagonals cutting off that rectangle corner, up to
		// the rectangle width, and takes the first black pixel found.
		int slope = right - left;
		while (bl == null && moves < slope) {
			bl = findBlackPointOnSegment(left, bottom - moves, left + moves, bottom);
			moves++;
		}
		if (bl == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		moves = 1;
		while (tl == null && moves < slope) {
			tl = findBlackPointOnSegment(left, top + moves, left + moves, top);
			moves++;
		}
		if (tl == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		moves = 1;
		while (tr == null && moves < slope) {
			tr = findBlackPointOnSegment(right, top + moves, right - moves, top);
			moves++;
		}
		if (tr == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		moves = 1;
		while (br == null && moves < slope) {
			br = findBlackPointOnSegment(right, bottom - moves, right - moves, bottom);
			moves++;
		}
		if (br == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		// Arguments go bottom-right first, but the returned array is ordered from topLeft,
		// bottomLeft, topRight, bottomRight.
		return expandCorners(br, bl, tr, tl);
	}


}
