/*
 * Finds a 2D code in a BitMatrix and resamples it onto a grid of cells. detect runs a fixed
 * sequence: EdgeDetector supplies four corners, sortCornersByEdges and orientCorners rotate their
 * order by black/white transition counts along edges, computeFourthCorner replaces the last corner
 * with an estimate, and expandCorners nudges all four toward module centres. Each step assumes the
 * corner order the previous step left, and every helper counts on the same image field.
 */
package scan.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import geometry.detect.EdgeDetector;

/**
 * <p>矩阵形状探测器</p>
 * <p>负责从比特矩阵中探测二维码的四个角点，并根据探测
 * 的角点对矩阵重新采样，生成新的比特矩阵。</p>
 */
public final class MatrixDetector {
  //比特矩阵
  private final BitMatrix image;
  //二维码探测器（识别矩阵中的边缘）
  private final EdgeDetector sampler;

  /**
   * 根据比特矩阵创建二维码的探测器，如果矩阵中不存在二维码则抛出异常
   *
   * @param image 比特矩阵
   * @throws NotFoundException 如果没有找到可供探测的边缘抛出异常
   */
  public MatrixDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    sampler = new EdgeDetector(image);
  }

  /**
   * 计算二维码的第四个边界点
   *
   * @param corners 二维码的边界点
   *
   * @return 第四个边界点，找不到时返回 null
   */
  private ResultPoint computeFourthCorner(ResultPoint[] corners) {
    ResultPoint topLeft = corners[0];
    ResultPoint bottomLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomRight = corners[3];

    // Transition counts stand in for module counts. For example, 9 changes give (9 + 1) * 4 = 40,
    // so interpolatePoint steps 1/41 of the way along the side.
    int topLeftX = countTransitions(topLeft, bottomRight);
    int topLeftY = countTransitions(bottomLeft, bottomRight);

    // 在两条边上各取一个采点
    ResultPoint collectedPoint = interpolatePoint(topLeft, bottomLeft, (topLeftY + 1) * 4);
    ResultPoint collectedPoint2 = interpolatePoint(topRight, bottomLeft, (topLeftX + 1) * 4);
    // 再次通过画线计算边界点数
    int transitions = countTransitions(collectedPoint, bottomRight);
    int transitions2 = countTransitions(collectedPoint2, bottomRight);

    // 根据边界点数计算两个候选点
    float divisor = transitions + 1;
    // Each candidate steps from bottomRight by one module's share of an opposite side. With
    // bottomRight (100,100), topRight (100,0), bottomLeft (0,100) and 9 transitions, the offset is
    // (100,-100)/10, giving (110,90).
    ResultPoint newPoint = new ResultPoint(
            bottomRight.getX() + (topRight.getX() - bottomLeft.getX()) / divisor,
            bottomRight.getY() + (topRight.getY() - bottomLeft.getY()) / divisor);
    float divisor2 = transitions2 + 1;
    ResultPoint newPoint2 = new ResultPoint(
            bottomRight.getX() + (topLeft.getX() - bottomLeft.getX()) / divisor2,
            bottomRight.getY() + (topLeft.getY() - bottomLeft.getY()) / divisor2);
    // Returns null only when neither candidate lies in the image, and detect turns that into
    // NotFoundException. If just one lies inside, it is returned without further counting.
    if (!isInImage(newPoint)) {
      if (isInImage(newPoint2)) {
        return newPoint2;
      }
      // 没有这样的点
      return null;
    }
    if (!isInImage(newPoint2)) {
      return newPoint;
    }
    // 取边界点数更多的候选点
    int pointTransitions = countTransitions(collectedPoint, newPoint) + countTransitions(collectedPoint2, newPoint);
    int allTransitions = countTransitions(collectedPoint, newPoint2) + countTransitions(collectedPoint2, newPoint2);
    // Keeps the candidate crossed by more transitions from the two collected points; on a tie,
    // newPoint2 is returned.
    if (pointTransitions > allTransitions) {
      return newPoint;
    }
    return newPoint2;
  }

  /**
   * 以边界点数最少的一条边为起点，重新排列角点
   *
   * @param corners 边界点
   *
   * @return 重新排列后的边界点
   */
  private ResultPoint[] sortCornersByEdges(ResultPoint[] corners) {
    // Reads the corners as the closed path c0, c1, c3, c2, with indices 2 and 3 swapped. The four
    // counts below are the transitions along its consecutive edges.
    ResultPoint abBottomLeft = corners[0];
    ResultPoint abTopLeft = corners[1];
    ResultPoint abTopRight = corners[3];
    ResultPoint abBottomRight = corners[2];

    int aTopLeft = countTransitions(abBottomLeft, abTopLeft);
    int aBottomLeft = countTransitions(abTopLeft, abTopRight);
    int aTopRight = countTransitions(abTopRight, abBottomRight);
    int aBottomRight = countTransitions(abBottomRight, abBottomLeft);

    // Every result is a rotation of that path, chosen so the edge with the fewest transitions
    // becomes sortedCorners[1] to sortedCorners[2]. This default covers the edge c0 to c1.
    ResultPoint[] sortedCorners = {abBottomRight, abBottomLeft, abTopLeft, abTopRight};

    //依次比较各边的边界点数，保留最少的一边
    if (aTopLeft > aBottomLeft) {
      // The comparisons are strict, so on a tie the earlier edge is kept.
      sortedCorners[0] = abBottomLeft;
      sortedCorners[1] = abTopLeft;
      sortedCorners[2] = abTopRight;
      sortedCorners[3] = abBottomRight;
      aTopLeft = aBottomLeft;
    }
    if (aTopLeft > aTopRight) {
      sortedCorners[0] = abTopLeft;
      sortedCorners[1] = abTopRight;
      sortedCorners[2] = abBottomRight;
      sortedCorners[3] = abBottomLeft;
      aTopLeft = aTopRight;
    }
    if (aTopLeft > aBottomRight) {
      sortedCorners[0] = abTopRight;
      sortedCorners[1] = abBottomRight;
      sortedCorners[2] = abBottomLeft;
      sortedCorners[3] = abTopLeft;
    }
    return sortedCorners;
  }

  /**
   * 比较两条边上采点到对角的边界点数，调整角点的顺序
   *
   * @param corners 图标的角点
   *
   * @return 调整顺序后的角点
   */
  private ResultPoint[] orientCorners(ResultPoint[] corners) {
    // After sortCornersByEdges, corners[1] to corners[2] is the edge with the fewest transitions,
    // and the two samples are taken just inside each of its ends.
    ResultPoint bottomLeft = corners[0];
    ResultPoint topLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomRight = corners[3];

    int dimension = (countTransitions(bottomLeft, bottomRight) + 1) * 4;
    ResultPoint ltr = interpolatePoint(topLeft, topRight, dimension);
    ResultPoint btr = interpolatePoint(topRight, topLeft, dimension);

    int ltr2 = countTransitions(ltr, bottomLeft);
    int btr2 = countTransitions(btr, bottomRight);

    // Keeps the order when the point near corners[1] sees fewer transitions toward corners[0] than
    // the point near corners[2] sees toward corners[3]. Otherwise, ties included, it rotates by
    // one. The passed array is rewritten in place, which works only because all four corners were
    // copied into locals first.
    if (ltr2 < btr2) {
      //左的大
      corners[0] = bottomLeft;
      corners[1] = topLeft;
      corners[2] = topRight;
      corners[3] = bottomRight;
    } else {
      //右的大
      corners[0] = topLeft;
      corners[1] = topRight;
      corners[2] = bottomRight;
      corners[3] = bottomLeft;
    }
    return corners;
  }

  /**
   * 检查点是否在图像中
   *
   * @param point 当前的点
   * @return true，点在图像中
   */
  private boolean isInImage(ResultPoint point) {
    // Rejects candidates from computeFourthCorner that fall off the matrix before they are used as
    // line endpoints.
    return point.getX() >= 0 && point.getX() <= image.getWidth() - 1 &&
            point.getY() > 0 && point.getY() <= image.getHeight() - 1;
  }

  /**
   * 移出到图标边缘的坐标点根据中心点坐标和x，y的大小比较
   *
   * @param point  原坐标点
   * @param centerX 中心点的x坐标
   * @param centerY 中心点的y坐标
   *
   * @return 移出后的新坐标点
   */
  private static ResultPoint movePointOutward(ResultPoint point, float centerX, float centerY) {
    float x = point.getX();
    float y = point.getY();
    // A coordinate equal to the centre moves in the positive direction.
    if (x < centerX) {
      x -= 1.0f;
    } else {
      x += 1.0f;
    }
    if (y < centerY) {
      y -= 1.0f;
    } else {
      y += 1.0f;
    }
    return new ResultPoint(x, y);
  }

  /**
   * 根据比特矩阵和区块参数建立新的比特矩阵
   *
   * @param image  比特矩阵
   * @param topLeft    第一个角点
   * @param bottomLeft 第二个角点
   * @param topRight  第三个角点
   * @param bottomRight  第四个角点
   * @param dimensionX  x轴的区块数
   * @param dimensionY  y轴的区块数
   *
   * @return 新的比特矩阵
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint bottomLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomRight,
                                      int dimensionX,
                                      int dimensionY) throws NotFoundException {
    // Maps each corner to a cell centre: topLeft to (0.5, 0.5), bottomRight to (dimensionX - 0.5,
    // 0.5), topRight to (dimensionX - 0.5, dimensionY - 0.5) and bottomLeft to (0.5, dimensionY -
    // 0.5). A NotFoundException from the sampler propagates out of detect.
    GridSampler sampler = GridSampler.getInstance();
    // 将四个角点映射到目标矩阵各区块的中心
    return sampler.sampleGrid(image,
            dimensionX, dimensionY,
            0.5F, 0.5F,
            dimensionX - 0.5F, 0.5F,
            dimensionX - 0.5F, dimensionY - 0.5F,
            0.5F, dimensionY - 0.5F,
            topLeft.getX(), topLeft.getY(),
            bottomRight.getX(), bottomRight.getY(),
            topRight.getX(), topRight.getY(),
            bottomLeft.getX(), bottomLeft.getY());
  }

  /**
   * 根据开始点、终点和点数返回中间的采点
   *
   * @param start  开始点
   * @param end  终点
   * @param maybe_noob_dimension 分段数，采点位于起点后第一个分段处
   *
   * @return 中间的采点
   */
  private static ResultPoint interpolatePoint(ResultPoint start,
                                              ResultPoint end,
                                              int maybe_noob_dimension) {
    // Returns start + (end - start) / (n + 1). For example, with n = 40 from (0,0) to (82,41) it
    // gives (2,1).
    float a = end.getX() - start.getX();
    float b = end.getY() - start.getY();
    float c = maybe_noob_dimension + 1;
    float x = start.getX() + (a / c);
    float y = start.getY() + (b / c);
    return new ResultPoint(x, y);
  }

  /**
   * 根据边界点数，将角点先向外移出，再移动到边缘模块的中心
   *
   * @param corners 边界点
   *
   * @return 调整后的四个角点
   */
  private ResultPoint[] expandCorners(ResultPoint[] corners) {
    ResultPoint topLeft = corners[0];
    ResultPoint bottomLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomright = corners[3];

    int topLeftX = countTransitions(topLeft, bottomright) + 1;
    int bottomLeftY = countTransitions(topRight, bottomright) + 1;
    //根据开始点和终点增加采点
    ResultPoint extendedtopLeft = interpolatePoint(topLeft, bottomLeft, bottomLeftY * 4);
    ResultPoint extendedBottomLeft = interpolatePoint(topRight, bottomLeft, topLeftX * 4);
    //计算两条边上的模块数，并调整为偶数
    int dimensionLeft = countTransitions(extendedtopLeft, bottomright) + 1;
    int dimensionRight = countTransitions(extendedBottomLeft, bottomright) + 1;
    // An odd module count is raised to the next even number, so 11 becomes 12, before it scales
    // the inward step.
    if ((dimensionLeft & 0x01) == 1) {
      dimensionLeft += 1;
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight += 1;
    }
    // 计算中心，把各角点向远离中心的方向移出一个像素
    float centerX = (topLeft.getX() + bottomLeft.getX() + topRight.getX() + bottomright.getX()) / 4.0f;
    float centerY = (topLeft.getY() + bottomLeft.getY() + topRight.getY() + bottomright.getY()) / 4.0f;
    ResultPoint m1 = movePointOutward(topLeft, centerX, centerY);
    ResultPoint m2 = movePointOutward(bottomLeft, centerX, centerY);
    ResultPoint m3 = movePointOutward(topRight, centerX, centerY);
    ResultPoint m4 = movePointOutward(bottomright, centerX, centerY);
    //按模块数 × 4 分段，向内移动到模块中心
    int stepRight = dimensionRight * 4;
    ResultPoint z = interpolatePoint(m1, m2, stepRight);
    int stepLeft = dimensionLeft * 4;

    // Each output corner starts from its moved corner. It steps 1/(stepRight + 1) toward its
    // partner (m1 with m2, m3 with m4), then 1/(stepLeft + 1) toward m4, m3, m2 or m1 in turn.
    // With dimensionRight 12, the first fraction is 1/49.
    return new ResultPoint[]{
            interpolatePoint(z, m4, stepLeft),
            interpolatePoint(interpolatePoint(m2, m1, stepRight), m3, stepLeft),
            interpolatePoint(interpolatePoint(m3, m4, stepRight), m2, stepLeft),
            interpolatePoint(interpolatePoint(m4, m3, stepRight), m1, stepLeft)};
  }

  /**
   * 返回连接两点的直线上黑白像素的变化次数
   *
   * @param beginPoint 起点
   * @param endPoint 终点
   *
   * @return 返回两点之间的边界数
   */
  private int countTransitions(ResultPoint beginPoint,
                               ResultPoint endPoint) {
    // Walks a Bresenham line between the truncated coordinates and counts colour changes. For
    // example, white, black, black, white gives 2, and identical endpoints give 0.
    int fromX = (int) beginPoint.getX();
    int fromY = (int) beginPoint.getY();
    int toX = (int) endPoint.getX();
    // For example, an end point at y = 130 in a 120-row matrix is walked only to row 119.
    int toY = Math.min(image.getHeight() - 1, (int) endPoint.getY());
    int yStep;
    int xStep;
    // For steep lines, x and y are swapped so the loop advances one pixel per step on the longer
    // axis; image.get swaps them back.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      //主轴在y上
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }
    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    if (fromY < toY) {
      yStep = 1;
    } else {
      yStep = -1;
    }
    if (fromX < toX) {
      xStep = 1;
    } else {
      xStep = -1;
    }
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    // The loop stops once x reaches toX, so the end pixel is never read. The first pass rereads
    // the start pixel and cannot count a change.
    for (int x = fromX, y = fromY; x != toX; x += xStep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      if (error > 0) {
        if (y == toY) {
          break;
        }
        y += yStep;
        error -= dx;
      }
    }
    return transitions;
  }

  /**
   * <p>尝试找出一个二维码图标在一个图像内，如果有它的话</p>
   *
   * @return  {@link DetectorResult}，其中包含重新采样的矩阵和角点
   *
   * @throws NotFoundException 如果没有二维码图标
   */
  public DetectorResult detect() throws NotFoundException {
    //探测矩阵中的角点
    ResultPoint[] corners = sampler.detect();
    // computeFourthCorner replaces corners[3] only after both reorderings have fixed which corner
    // sits there.
    corners = sortCornersByEdges(corners);
    //调整角点的顺序
    corners = orientCorners(corners);
    corners[3] = computeFourthCorner(corners);
    if (corners[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    //将角点调整到模块中心
    corners = expandCorners(corners);

    ResultPoint topLeft = corners[0];
    ResultPoint bottomLeft = corners[1];
    ResultPoint topRight = corners[2];
    ResultPoint bottomRight = corners[3];
    //计算两条边的模块数，也就是图标的宽度和高度
    int dimensionTop = countTransitions(topLeft, bottomRight) + 1;
    int dimensionRight = countTransitions(topRight, bottomRight) + 1;
    if ((dimensionTop & 0x01) == 1) {
      dimensionTop += 1;
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight += 1;
    }

    // Sides with a ratio strictly between 2:3 and 3:2 are forced equal to the larger. So 20 and 24
    // both become 24, while 16 and 24 stay apart because 4 * 24 is not below 6 * 16.
    if (4 * dimensionTop < 6 * dimensionRight &&
            4 * dimensionRight < 6 * dimensionTop) {
      // 两边长度相近时视为正方形
      dimensionTop = Math.max(dimensionTop, dimensionRight);
      dimensionRight = dimensionTop;
    }
    //根据比特矩阵和各区块参数建立新的比特矩阵
    return new DetectorResult(
            sampleGrid(image, topLeft, bottomLeft, topRight, bottomRight, dimensionTop, dimensionRight),
            new ResultPoint[]{topLeft, bottomLeft, topRight, bottomRight});
  }

}
