package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableInts;
import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements an indexed collection of entities.
 */
public class EntityList2 extends CollectionBase implements Iterable<EntityValue> {
  /**
   * Shared sentinel instance.
   */
  public static final EntityList2 SENTINEL = new EntityList2(Integer.MIN_VALUE);

  /**
   * Comparator that orders entities by their keys.
   */
  public static final ObjectComparator COMPARATOR = new EntityComparator();

  /**
   * Holds the label name, or null.
   */
  private String label;

  /**
   * Holds the path to an entity set to submit changes to, or null.
   */
  private String entityPath;

  /**
   * Holds the table alias, or null.
   */
  private String tableAlias;

  /**
   * Holds the collection data type.
   */
  private DataType dataType = CollectionTypes.SET_OF_ELEMENT;

  /**
   * Holds the number of items in the collection.
   */
  private Long count;

  /**
   * Holds the indicator that the entities in this set exist in expanded form.
   */
  private boolean expanded = false;

  /**
   * Holds the indicator that the collection contains only those entities that
   * match the query that provides the entity list.
   */
  private boolean filtered = false;

  /**
   * Holds the order-by list.
   */
  private ChangedLinkList orderBy = ChangedLinkList.EMPTY;

  /**
   * Holds the counted flag.
   */
  private boolean counted = false;

  /**
   * Holds the origin expression when this list contains a sub-collection, or null
   * otherwise.
   */
  private ExpressionCollection ownerRef;

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.EntityList2} class.
   */
  public EntityList2() {
    this(4);
  }

  /**
   * Initializes a new instance of the {@link com.sap.cloud.mobile.odata.EntityList2} class with a capacity.
   */
  public EntityList2(int capacity) {
    super(capacity);
  }

  /**
   * Creates an entity list from the entities in another collection.
   */
  public static EntityList2 fromList(CollectionBase input) {
    ObjectList store = input.getStore();
    int length = store.size();
    EntityList2 result = new EntityList2(length);
    boolean alien = false;
    for (int i = 0; i < length; ++i) {
      Object obj = store.get(i);
      // Only EntityValue items are copied. Others are skipped, and alien records that at least one
      // was skipped.
      if (obj instanceof EntityValue) result.addEntity((EntityValue)obj);
      else alien = true;
    }

    // Runs after the entities are added, with the source list and the alien flag.
    result.shareStore(input, alien);
    return result;
  }

  private static EntityComparer newOptions(DataQuery options) {
    EntityComparer result = new EntityComparer();
    result.setQuery(options);
    return result;
  }

  /**
   * Returns true if the two entity lists are equal. The result is true when
   * the list content is equal, or when both are null.
   */
  public static boolean equalContents(EntityList2 list1, EntityList2 list2) {
    boolean result = false;
    // Two null lists are equal; a null list and a non-null list are not.
    if ((list1 == null) || (list2 == null)) result = ((list1 == null) == (list2 == null));
    else {
      int len = list1.size2();
      if (len != list2.size2()) result = false;
      else {
        for (int i = 0; i < len; i++) {
          EntityValue item1 = list1.entityAt(i);
          EntityValue item2 = list2.entityAt(i);

          // Entries are compared by position with EntityValue.sameEntity. A null entry matches
          // only a null entry.
          if ((item1 != null) && (item2 != null)) {
            if (!EntityValue.sameEntity(item1, item2)) return false;
          } else if ((item1 == null) != (item2 == null)) return false;
        }

        result = true;
      }
    }
    return result;
  }

  /**
   * Creates an entity list from a simple list.
   */
  public static EntityList2 of(List<EntityValue> elements) {return EntityList2.fromList(new ValueList<EntityValue>(elements).getDelegate());}

  /**
   * Returns the counted flag.
   */
  final boolean isCounted() {return this.counted;}

  /**
   * Gets the path to an entity set is to submit changes to, or null.
   */
  public final String getEntityPath() {return this.entityPath;}

  /**
   * Returns the entity in the collection at an ordinal position.
   */
  public EntityValue entityAt(int index) {return NullableEntityValueCast.cast(getStore().get(index));}

  /**
   * Origin expression when this list contains a sub-collection.
   */
  final ExpressionCollection getOwnerRef() {return this.ownerRef;}

  /**
   * Returns the table alias, or null.
   */
  public final String getTableAlias() {return this.tableAlias;}

  /**
   * Returns the number of items in the collection.
   */
  public final Long getCount() {return this.count;}

  /**
   * Returns true if an entity appears in this collection.
   */
  public final boolean contains(EntityValue value) {return 0 != (indexOfFrom(value, 0) + 1);}

  /**
   * Returns the ordinal position of an entity in the collection.
   */
  public final int indexOf(EntityValue item) {return indexOfFrom(item, 0);}

  /**
   * Returns the ordinal position of an entity in the collection, searching
   * from a start index.
   */
  public final int indexOfFrom(EntityValue item, int startIndex) {return getStore().indexOf(item, startIndex);}

  /**
   * Returns the related set exists in expanded form.
   */
  public final boolean isExpanded() {return this.expanded;}

  /**
   * Returns the first entity in the collection.
   */
  public final EntityValue first() {return EntityValueCast.cast(getStore().first());}

  /**
   * Assigns the order-by list.
   */
  public final void setOrderBy(ChangedLinkList value) {
    this.orderBy = value;
  }

  /**
   * Assigns the set exists in expanded form.
   */
  public final void setExpanded(boolean value) {
    this.expanded = value;
  }

  /**
   * Assigns the collection label.
   */
  public final void setLabel(String value) {
    this.label = value;
  }

  /**
   * Assigns the path to an entity set to submit changes to, or null.
   */
  public final void setEntityPath(String value) {
    this.entityPath = value;
  }

  /**
   * Assigns the table alias.
   */
  public final void setTableAlias(String value) {
    this.tableAlias = value;
  }

  /**
   * Sets whether the collection is the result of a filter operation.
   */
  public final void setFiltered(boolean value) {
    this.filtered = value;
  }

  /**
   * Assigns the number of items in the collection.
   */
  public final void setCount(Long value) {
    this.count = value;
  }

  /**
   * Returns the last entity in the collection.
   */
  public final EntityValue last() {return EntityValueCast.cast(getStore().last());}

  /**
   * Apply $skip and $top
   */
  public EntityList2 applyQuery(DataQuery options) {
    final EntityList2 results = new EntityList2().setDataType(getType());

    // A missing skip counts as 0, and a missing top means no limit.
    final int skip = NullableInts.orZero(options.getSkip());
    final int limit = NullableInts.orDefault(options.getTop(), Integer.MAX_VALUE);

    final int size = size2();
    // skip is used as the start index. With size 10, skip 3 and top 4, the result is range(3, 7).
    int start = IntMath.min(skip, size);
    final boolean all = (limit == Integer.MAX_VALUE);
    // until is only used when a limit is set. With no limit the copy runs from start to the end.
    int until = (all ? 0 : IntMath.min(skip + limit, size));
    results.addAll((all ? headList(start) : range(start, until)));

    // For a paginated query, count is the size before slicing, not the number of entities
    // returned.
    if (options.isPaginated()) {
      results.setCount((long)size);
    }

    // The result shares this list's order-by list rather than copying it.
    results.setOrderBy(this.getOrderBy());

    return results;
  }

  /**
   * Returns a new list with entities from a start index to the end of the list.
   *
   * @param startIndex The beginning data index.
   */
  public final EntityList2 headList(int startIndex) {
    return range(startIndex, Integer.MAX_VALUE);
  }

  /**
   * Returns a new list with entities in the designated range.
   *
   * @param first The index of the first item to include.
   * @param after The index of the first element to exclude.
   */
  public final EntityList2 range(int first, int after) {
    ObjectList buffer = getStore();
    // Out-of-range bounds are clamped, so range(0, Integer.MAX_VALUE) copies the whole list.
    first = buffer.clampStartIndex(first);
    after = buffer.clampEndIndex(after);
    EntityList2 result = new EntityList2(after - first);
    result.getStore().addRange(buffer, first, after);
    return result;
  }

  /**
   * Sorts this list by the query's order-by items, if any.
   */
  public void applyExpansions(DataQuery options) {
    final CollectionBase orderby = options.getOrderByItems();
    // Sorts in place, and only when the query has at least one order-by item.
    if ((null != orderby) && (0 != orderby.size2())) sort(newOptions(options));
  }

  /**
   * Returns a list that provides a collection interface to the entities.
   */
  public List<EntityValue> asList() {return new ValueList<EntityValue>(this);}

  /**
   * Specifies the common data-type for the collection.
   */
  public EntityList2 withType(DataType value) {
    // Wraps the given element type in a collection type. setDataType, by contrast, stores its
    // argument as is.
    this.dataType = DataType.createCollection(value);
    return this;
  }

  /**
   * Specifies the common data-type for the collection.
   */
  public EntityList2 setDataType(DataType value) {
    this.dataType = value;
    return this;
  }

  /**
   * Returns the type designation of the collection.
   */
  @Override public DataType getType() {return this.dataType;}

  /**
   * Returns an iterator to satisfy the <b>Iterable</b> interface.
   */
  @Override public Iterator<EntityValue> iterator() {return asList().iterator();}

  /**
   * Appends an entity to the collection.
   */
  public final void addEntity(EntityValue value) {getStore().add(value);}

  /**
   * Appends the content of one list at end of the current list.
   */
  public final void addAll(EntityList2 items) {
    getStore().addAll(items.getStore());
  }

  /**
   * Adds an entity to the end of the list.
   */
  public EntityList2 withEntity(EntityValue value) {
    getStore().add(value);
    return this;
  }

  /**
   * Adds an entity to the end of the list.
   */
  public final EntityList2 appendEntity(EntityValue value) {
    addEntity(value);
    return this;
  }

  /**
   * Returns an empty copy of this list.
   */
  public final EntityList2 emptyCopy() {
    // Only the data type is carried over; no entities are copied.
    return new EntityList2().setDataType(getType());
  }

  /**
   * Applies filter and expansions to this EntityList2.
   */
  public EntityList2 applyAll(DataQuery options) {
    // Filtering comes first, then sorting. A paginated count is taken after filtering, so it is
    // the filtered size.
    EntityList2 results = filterEntities(options);

    results.applyExpansions(options);

    if (options.isPaginated()) results.setCount((long)results.size2());
    return results;
  }

  /**
   * Returns a list filtered by the query options.
   */
  public EntityList2 filterEntities(DataQuery options) {
    final EntitySet2 updateMode = options.getEntitySet();
    final StructValue keyPredicate = options.getEntityKey();
    final StructuralType2 metadataType = options.getRootType();

    final DateTimeOffsetLiteral cutoff = options.getCountOptions();

    EntityList2 buffer = new EntityList2().setDataType(getType());
    int length = size2();

    for (int i = 0; i < length; ++i) {
      EntityValue item = getEntityAt(i);
      boolean matched = true;

      // When the query names a root type, entities not of that type are dropped first.
      if (null != metadataType) matched = item.containsType(metadataType);
      if (matched && (keyPredicate != null)) {
        PropertyCollection keyNames = item.getEntityType().getKeyProperties();
        // Every key property of the entity type must equal the same-named value in the predicate,
        // as judged by DataEqualityComparer. The first mismatch rejects the entity.
        for (int j = 0, n2 = keyNames.size2(); (j < n2); ++j) {
          Property2 key = keyNames.get(j);
          AbstractValue first = keyPredicate.getProperties().getByName(key.getName());
          AbstractValue second = item.getValue(key);
          if (!DataEqualityComparer.INSTANCE.isEqual(first, second)) {
            matched = false;
            break;
          }
        }
      }

      if (matched) {
        // With a cutoff, only entities whose timestamp is before it are dropped, and a null
        // timestamp is kept. Without a cutoff, entities marked deleted are dropped instead.
        if (null != cutoff) {
          DateTimeOffsetLiteral timestamp = item.getTimestamp();
          if (null != timestamp && timestamp.isBefore(cutoff)) {
            matched = false;
          }
        } else {
          matched = !item.isMarkedDeleted();
        }
      }

      if (matched) {
        // The query filter runs only on entities that passed the earlier checks.
        matched = ExpressionEvaluator.matchesFilter(options.getFilter(), item);
      }

      if (matched) {
        // This changes the source entity itself: an entity with an unknown update mode takes the
        // query's entity set.
        if (item.getUpdateMode() == EntitySet2.UNKNOWN_SET && null != updateMode) {
          item.withUpdateMode(updateMode);
        }

        buffer.addEntity(item);
      }
    }
    ChangedLinkList orderby;
    if (getOrderBy().size2() != 0) {
      ChangedLinkList temp = new ChangedLinkList();
      if (null != cutoff) {
        int len = getOrderBy().size2();
        for (int i = 0; i < len; ++i) {
          ChangedLink link = getOrderBy().get(i);
          DateTimeOffsetLiteral timestamp = link.acquire();
          // An order-by link is kept if it has no timestamp or its timestamp is at or after the
          // cutoff.
          if ((null == timestamp) || timestamp.isAfterOrEqual(cutoff)) {
            temp.add(link);
          }
        }
      }
      orderby = (null != cutoff) ? temp : getOrderBy();
    } else {
      orderby = getOrderBy();
    }

    buffer.setOrderBy(orderby);
    return buffer;
  }

  /**
   * Returns the first entity in the collection.
   */
  public final EntityValue first2() {return EntityValueCast.cast(getStore().first());}

  /**
   * Returns the entity in the collection at an ordinal position.
   */
  public final EntityValue getEntityAt(int index) {return EntityValueCast.cast(getStore().get(index));}

  /**
   * Returns the order-by list.
   */
  public final ChangedLinkList getOrderBy() {return this.orderBy;}

  /**
   * Returns the collection label.
   */
  public final String getLabel() {
    return this.label;
  }


  /**
   * Helper for sorting entities.
   */
  static class EntityComparator extends ObjectComparator {
    @Override
    public int compare(Object obj1, Object obj2) {
      EntityValue first = EntityValueCast.cast(obj1);
      EntityValue second = EntityValueCast.cast(obj2);
      // Entities are ordered by their keys, through EntityValue.compareKeys.
      return EntityValue.compareKeys(first, second);
    }
  }

}
