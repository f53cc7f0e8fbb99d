package util;

import java.util.Objects;

public final class ArrayUtils {

  /**
   * A null array gives false, the same as an empty one or one with no matching slot.
   */
  public static boolean containsInt(int[] array, int element) {

    if (array == null) {
      return false;
    }

    // Search for element in array sequentially.
    for (int item : array) {
      if (item == element) {
        return true;
      }
    }

    return false;
  }

  /**
   * A null array counts as empty, so the result is false; slots are compared by Objects.equals.
   */
  public  static<T> boolean containsElement(T[] array, final T element) {
      final int size = null != array ? array.length : 0;
      for(int i = 0; i < size; i++) {
        if(Objects.equals(array[i], element)) {
          return i >= 0;
        }
      }
    return false;
  }

}
