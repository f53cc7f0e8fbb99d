/*
 * Growable object list backed by an ArrayList. It adds bounds-checked access, a freeze flag
 * checked by the mutators, stable merge sorting and range operations that accept negative indexes
 * counted from the end. indexOf uses the equalizer and sort() uses the comparator; setOperators
 * replaces both. EMPTY is a shared frozen instance.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.ArrayList;

public class ObjectList {
  private ArrayList<Object> elements;

  private ObjectComparator comparator = ObjectComparator.DEFAULT;

  private EqualityComparer equalizer = EqualityComparer.DEFAULT;

  /**
   * Only ever changes from true to false, through makeImmutable. Once false, add, set, insertAt,
   * removeAt, removeRange, clear and the other element-changing methods throw ImmutableException.
   */
  private boolean mutable = true;

  public static final ObjectList EMPTY = createEmpty();

  public ObjectList(int minCapacity) {
    this(minCapacity, (Object)null, 0);
  }

  public ObjectList(int minCapacity, Object initialValue, int initialCount) {
    if (initialCount < 0){
      Assertions.fail(CharBufferBase.concat(CharBufferBase.concat("new UntypedList: negative repeat count (", IntegerFormat.toDecimalString(initialCount)), ")!"));
    }
    // Capacity is at least 1 and at least the repeat count; for example, ObjectList(0) reserves 1
    // slot. A negative count goes to Assertions.fail, and the fill loop adds nothing for it.
    int n = IntMath.max(initialCount, IntMath.max(1, minCapacity));
    elements = new ArrayList<Object>(n);
    for (int i = 0; i < initialCount; i++) {
      add(initialValue);
    }
  }

  private static final ObjectList createEmpty() {
    ObjectList list = new ObjectList(0);
    list.makeImmutable();
    return list;
  }

  /**
   * Merges the sorted runs [left, right-1] and [right, end] into the same positions of scratch,
   * taking the left element on ties so equal items keep their order. It then copies the merged
   * items back, starting at end and moving down. For example, [1,4,2,3] with left 0, right 2 and
   * end 3 becomes 1,2,3,4.
   */
  private final void merge(ObjectList scratch, int left, int right, int end, ObjectComparator comparator) {
    int leftMax = right - 1;
    int k = left;
    int count = end - left + 1;
    while ((left <= leftMax) && (right <= end)) {
      Object o1 = get(left);
      Object o2 = get(right);
      if (comparator.compare(o1, o2) <= 0) {
        scratch.set(k++, o1);
        left++;
      }
      else {
        scratch.set(k++, o2);
        right++;
      }
    }
    while (left <= leftMax) {
      scratch.set(k++, get(left));
      left++;
    }
    while (right <= end) {
      scratch.set(k++, get(right));
      right++;
    }
    for (int i = 0; i < count; i++) {
      set(end, scratch.get(end));
      end--;
    }
  }

  /**
   * Sorts the inclusive range [left, right] top-down. A range of two elements is swapped directly.
   * Larger ranges sort both halves, then merge only when the last element of the left half is
   * greater than the first of the right half.
   */
  private final void mergeSort(ObjectList scratch, int left, int right, ObjectComparator comparator) {
    int count = right - left + 1;
    if (count > 1) {
      if (count == 2) {
        Object o1 = get(left);
        Object o2 = get(right);
        if (comparator.compare(o1, o2) > 0) {
          set(left, o2);
          set(right, o1);
        }
      }
      else {
        int mid = (left + right) / 2;
        mergeSort(scratch, left, mid, comparator);
        mergeSort(scratch, mid + 1, right, comparator);
        if (comparator.compare(get(mid), get(mid + 1)) > 0) {
          merge(scratch, left, mid + 1, right, comparator);
        }
      }
    }
  }

  public final void sort() {
    sort(comparator);
  }

  public final void sort(ObjectComparator comparator) {
    int length = size();
    // The scratch list is pre-filled with length nulls because set only writes to existing
    // indexes. An empty list gives the range 0..-1, which mergeSort ignores.
    mergeSort(new ObjectList(length, null, length), 0, length - 1, comparator);
  }

  /**
   * Negative values count from the end: with 5 elements, -2 gives 3, -7 gives 0 and 9 gives 5.
   */
  public final int clampStartIndex(int startIndex) {
    int len = size();
    if (startIndex < 0) {
      return IntMath.max(0, len + startIndex);
    }
    return IntMath.min(startIndex, len);
  }

  public final void setOperators(ObjectComparator comparator, EqualityComparer equalizer) {
    this.comparator = comparator;
    this.equalizer = equalizer;
  }

  public final void add(Object element) {
    if (!mutable){throw new ImmutableException();}
    elements.add(element);
  }

  public final void addAll(final ObjectList other) {
    addRange(other, 0, other.size());
  }

  /**
   * Both bounds are clamped against other, so with 5 elements, addRange(other, 1, -1) copies
   * indexes 1 to 3. Capacity for the copied count is reserved before copying.
   */
  public final void addRange(final ObjectList other, final int fromIndex, final int endExclusive) {
    if (!mutable){throw new ImmutableException();}
    int startIndex = other.clampStartIndex(fromIndex);
    int endIndex = other.clampEndIndex(endExclusive);
    ensureCapacity((this.size() + endIndex) - startIndex);
    for (int i = startIndex; i < endIndex; i++) {
      add(other.get(i));
    }
  }

  public final void clear() {
    if (!mutable){throw new ImmutableException();}
    elements.clear();
  }

  public final int clampEndIndex(int endExclusive) {
    int len = size();
    if (endExclusive < 0) {
      return IntMath.max(0, len + endExclusive);
    }
    return IntMath.min(endExclusive, len);
  }

  public final Object first() {
    if (size() == 0){throw EmptyListException.of("first");}
    return get(0);
  }

  public final Object get(int index) {
    int len = size();
    if ((index < 0) || (index >= len)){throw ListIndexException.of(CharBufferBase.concat3(CharBufferBase.concat("get: index = ", IntegerFormat.toDecimalString(index)), ", length = ", IntegerFormat.toDecimalString(len)));}
    return elements.get(index);
  }

  /**
   * Compares with the list's equalizer and returns -1 when nothing matches or startIndex is at or
   * past the end. A negative startIndex makes get throw ListIndexException.
   */
  public final int indexOf(Object element, int startIndex) {
    int len = size();
    if (startIndex < len) {
      EqualityComparer equalizer = this.equalizer;
      for (int i = startIndex; i < len; i++) {
        if (equalizer.isEqual(element, get(i))) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * beforeIndex may equal size(), which appends. The list first grows by one null, then the tail
   * shifts right starting from the end, so no element is overwritten before it moves. Inserting x
   * at 1 into [a,b,c] passes through [a,b,c,null], [a,b,c,c] and [a,b,b,c], and ends as [a,x,b,c].
   */
  public final void insertAt(final int beforeIndex, final Object value) {
    if (!mutable){throw new ImmutableException();}
    int len = size();
    if ((beforeIndex < 0) || (beforeIndex > len)){throw ListIndexException.of(CharBufferBase.concat3(CharBufferBase.concat("insertAt: index = ", IntegerFormat.toDecimalString(beforeIndex)), ", length = ", IntegerFormat.toDecimalString(len)));}
    int len1 = len + 1;
    add(null);
    int d = len - beforeIndex;
    for (int i = 1; i <= d; i++) {
      set(len1 - i, get(len - i));
    }
    set(beforeIndex, value);
  }

  public final boolean isEmpty() {
    return size() == 0;
  }

  public final boolean isMutable() {
    return mutable;
  }

  public final boolean isNotEmpty() {
    return size() != 0;
  }

  public final Object last() {
    int len = size();
    int index = len - 1;
    if (index < 0){throw EmptyListException.of("last");}
    return get(index);
  }

  public final int size() {
    return elements.size();
  }

  public final void makeImmutable() {
    if (mutable) {
      mutable = false;
    }
  }

  public final void removeAt(int index) {
    if (!mutable){throw new ImmutableException();}
    int len = size();
    if ((index < 0) || (index >= len)){throw ListIndexException.of(CharBufferBase.concat3(CharBufferBase.concat("removeAt: index = ", IntegerFormat.toDecimalString(index)), ", length = ", IntegerFormat.toDecimalString(len)));}
    elements.remove(index);
  }

  /**
   * On an empty list this calls removeAt(-1), which throws ListIndexException rather than the
   * EmptyListException that first and last throw.
   */
  public final void removeLast() {
    removeAt(size() - 1);
  }

  @Override
  public final String toString() {
    CharBufferBase buffer = new CharBufferBase();
    buffer.append('[');
    int len = size();
    for (int i = 0; i < len; i++) {
      if (i != 0){buffer.append(',');}
      buffer.appendString(ObjectValues.toDisplayString(get(i)));
    }
    buffer.append(']');
    return buffer.toString();
  }

  /**
   * Both bounds are clamped the same way as in addRange; an empty or inverted range does nothing.
   */
  public final void removeRange(int fromIndex, int endExclusive) {
    if (!mutable){throw new ImmutableException();}
    int startIndex = clampStartIndex(fromIndex);
    int endIndex = clampEndIndex(endExclusive);
    if (startIndex >= endIndex){return;}
    elements.subList(startIndex, endIndex).clear();
  }

  public final void ensureCapacity(int minCapacity) {
    if (!mutable){throw new ImmutableException();}
    int capacity = IntMath.max(1, minCapacity);
    elements.ensureCapacity(capacity);
  }

  /**
   * Swaps mirrored pairs. For length 5, half is 2, so (0,4) and (1,3) are swapped and the middle
   * element stays in place.
   */
  public final void reverse() {
    if (!mutable){throw new ImmutableException();}
    int length = size();
    int half = length / 2;
    for (int lower = 0; lower < half; lower++) {
      int upper = --length;
      Object t = get(lower);
      set(lower, get(upper));
      set(upper, t);
    }
  }

  public final void set(int index, Object e) {
    if (!mutable){throw new ImmutableException();}
    int len = size();
    if ((index < 0) || (index >= len)){throw ListIndexException.of(CharBufferBase.concat3(CharBufferBase.concat("set: index = ", IntegerFormat.toDecimalString(index)), ", length = ", IntegerFormat.toDecimalString(len)));}
    elements.set(index, e);
  }

  /**
   * Pads with padValue up to index before writing. From size 2, setPadded(4, v, p) adds p at 2, 3
   * and 4, then overwrites index 4 with v. A negative index is rejected by set.
   */
  public final void setPadded(int index, final Object value, final Object padValue) {
    if (!mutable){throw new ImmutableException();}
    int len = size();
    if (index >= len) {
      ensureCapacity(index + 1);
    }
    while (len <= index) {
      add(padValue);
      len++;
    }
    set(index, value);
  }

  /**
   * Throws NotUniqueException when the list is empty as well as when it holds several elements.
   */
  public final Object single() {
    int len = size();
    if (len != 1){throw NotUniqueException.of(CharBufferBase.concat(CharBufferBase.concat("single: found ", IntegerFormat.toDecimalString(len)), " items"));}
    return first();
  }
}
