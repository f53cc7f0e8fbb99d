/*
 * Builds SQL text for update, delete and select statements against the dialect of an
 * SQLDatabaseProvider, and collects bound parameters for its "?" placeholders. The parameter list
 * in _params is shared by every builder call on an instance and is only ever appended to. A select
 * turns on the in-select flag before it translates the key filter. toPredicate turns the flag off
 * whenever it drops part of a filter, and buildSelect then reads the flag to decide whether top
 * and skip clauses may be written. deleteFrom stores its finished statement through setSql, and
 * every method needs a provider set through the constructor or setProvider.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.NullableInts;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.ValueRequire;

class SqlStatementBuilder
{
  /**
   * Only deleteFrom reads this: while it is true, a call with allowEmpty returns before any SQL is
   * written.
   */
  private boolean _enabled = true;
  private int _depth = 0;
  /**
   * Set to true at the start of buildSelect and set to false by toPredicate whenever a filter
   * cannot be fully translated.
   */
  private boolean _inSelect = false;
  /**
   * Records whether buildSelect chose to write a top limit; _skipSet does the same for skip.
   */
  private boolean _topSet = false;
  private boolean _skipSet = false;
  private boolean _keyed = false;
  /**
   * Holds the last statement passed to setSql and starts empty, so it keeps its old text when a
   * builder returns early.
   */
  private String _sql = "";
  private TableQueryBuilder _selectBuilder;
  private SQLDatabaseProvider _provider;
  /**
   * Parameters are appended in the same order as their "?" placeholders are written, so their
   * positions line up.
   */
  private ObjectList _params = new ObjectList();

  /**
   * The provider may be stored as null here, but getProvider then fails on first use.
   */
  public SqlStatementBuilder(SQLDatabaseProvider provider)
  {
    setProvider(provider);
  }

  /**
   * Bundles a bound value with its name and data type, and stores the bitmask from propertyFlags
   * through setIndex.
   */
  private static Parameter2 createParam(String name, int prec, DataType dt, AbstractValue value)
  {
    Parameter2 res = new Parameter2();
    res.setName(name);
    res.setIndex(prec);
    res.setType(dt);
    res.setDeclaredType(value);
    return res;
  }

  /**
   * count is the number of items already written, so ", " goes before every item but the first.
   * With count 0 nothing is written and 1 is returned; with count 1 the result is ", " and 2.
   */
  public static int appendSeparator(CharBufferBase sb, int count)
  {
    if (count != 0)
    {
      sb.appendString(", ");
    }
    return count + 1;
  }

  // Starts the where clause on the first condition and joins the following ones with "and".
  public static int appendWhere(CharBufferBase sb, int count)
  {
    sb.appendString(count == 0 ? "\nwhere " : " and ");
    // With count 0 this writes "\nwhere " and returns 1; with count 1 it writes " and " and
    // returns 2. Because of max, a negative count still returns 1.
    return IntMath.max(1, count + 1);
  }

  /**
   * Sets bit 1 when fraction digits is Integer.MAX_VALUE, bit 2 when min length has bit 2 set, and
   * bit 8 for computed properties. A computed property with MAX_VALUE fraction digits yields 9,
   * and bit 4 is never set here.
   */
  private int propertyFlags(Property2 p)
  {
    int f = 0;
    if (p.getFractionDigits() == Integer.MAX_VALUE)
    {
      f |= 1;
    }
    if ((p.getMinLength() & 2) != 0)
    {
      f |= 2;
    }
    if (p.isComputed())
    {
      f |= 8;
    }

    return f;
  }

  /**
   * A plain property is always filterable. A data path is filterable only if its parent chain is
   * too, and a serializer entry for the path decides by having exactly one element. Without such
   * an entry the leaf property decides: a non-simple one with empty visibility, or one of complex
   * type, is rejected.
   */
  private boolean isDirectlyFilterable(AbstractValue expr, EntitySet2 entitySet)
  {
    if (expr instanceof Property2)
    {
      return true;
    }

    if (expr instanceof DataPath)
    {
      DataPath prop = (DataPath) expr;
      DataPath parent = prop.getParent();
      Property2 p0 = prop.getProperty();
      if (parent != null)
      {
        if (!isDirectlyFilterable(parent, entitySet))
        {
          return false;
        }

        CollectionBase ser = entitySet.getEntityType().getSerializers().get(prop.toString());
        if (ser != null)
        {
          return ser.size2() == 1;
        }
      }

      if (p0 != null)
      {
        if (p0.isNotSimple() && p0.getVisibility().size() == 0)
        {
          return false;
        }
        return !p0.getEdmType().isComplex();
      }
    }

    return false;
  }

  /**
   * A null value counts as typeless, and otherwise primitive and enum types do.
   */
  private boolean isTypeless(AbstractValue value)
  {
    if (value == null)
    {
      return true;
    }
    else
    {
      DataType dt = value.getType();
      return dt.isPrimitive() || dt.isEnum();
    }
  }

  /**
   * Anything that unwraps to null, is directly filterable or is typeless passes at once. Only the
   * three type codes below are examined further, and each one recurses into its inner value or its
   * call arguments.
   */
  private boolean isSupported(AbstractValue expr, EntitySet2 s)
  {
    boolean res = false;

    AbstractValue e0 = ValueWrapper.unwrap(expr);
    if (e0 == null)
    {
      return true;
    }
    else if (!isDirectlyFilterable(expr, s) && !isTypeless(expr))
    {
      int c = e0.getType().getTypeCode();
      switch (c)
      {
      case 65:
        return isSupported(QueryFilterCast.cast(e0).getValue(), s);
      case 66:
        // A function call passes only if every argument passes and its function code is 7 or 8.
        QueryFunctionCall qf = QueryFunctionCallCast.cast(e0);
        { ValueList2 args = qf.getCallArguments().toGroup();
        int cnt = args.size2();

        for (int i = 0; i < cnt; i++)
        {
          AbstractValue e2 = args.getItem(i);
          if (!isSupported(e2, s))
          {
            return false;
          }
        }

        int code = qf.getQueryFunction().getFunctionCode();

        return code == 7 || code == 8;
        }
      case 67:
        { ValueList2 args = QueryOperatorCallCast.cast(e0).getCallArguments().toGroup();
        int cnt = args.size2();

        for (int i = 0; i < cnt; i++)
        {
          AbstractValue e2 = args.getItem(i);
          if (!isSupported(e2, s))
          {
            return false;
          }
        }

        return true;
        }
      }
    }
    else
    {
      return true;
    }

    // Reached only for type codes with no case, which are therefore reported unsupported.
    return res;
  }

  /**
   * Writes "update <table> set col=?, ..." and adds one parameter for each placeholder. Properties
   * are walked one by one unless a full merge is requested and the set has expand disabled.
   */
  public void buildUpdate(EntityValue entity)
  {
    SQLDatabaseProvider provider = getProvider();
    SqlDialect d = provider.getDialect();
    provider.getDefaultQuery();
    ObjectList params = getParams();
    EntitySet2 entitySet = entity.getUpdateMode();
    EdmEntityType et = entity.getEntityType();
    boolean fullMerge = entity.isFullUpdate();
    boolean recreate = entity.isReplaceAll();
    // The "begin " prefix needs both a dialect that supports offset fetch and an entity that asks
    // to be wrapped in a block.
    boolean useBlock = d.isSupportsOffsetFetch() && entity.isWrapInBlock();
    CharBufferBase sb = new CharBufferBase();
    if (useBlock)
    {
      sb.appendString("begin ");
    }
    sb.appendString("update ");
    sb.appendString(TableQueryBuilder.buildTable(provider, entitySet));
    sb.appendString(" set ");
    int count = 0;
    if (!fullMerge || entitySet.isExpandEnabled())
    {
      PropertyCollection props = et.getAllProperties();
      final int pcnt = props.size2();
      for (int i = 0; i < pcnt; i++)
      {
        Property2 p = props.get(i);
        // Searchable properties are never written as columns.
        final boolean skip = p.isSearchable();

        // In recreate mode every non-searchable property is written, changed or not. Otherwise
        // only properties that have a value and were changed are written, and changing a
        // searchable one is refused with a 400 error.
        if (recreate)
        {
          if (skip)
          {
            continue;
          }
        }
        else if (skip || !entity.hasValue(p) || !entity.isPropertyChanged(p))
        {
          if (p.isSearchable() && entity.isPropertyChanged(p))
          {
            throw DataServiceException.create(400, CharBufferBase.concat3("Client attempted to change key property '", p.getPath(), "'.")).d();
          }
          continue;
        }

        final boolean temporal = p.isTemporal();
        // Temporal properties are only processed when their stream link is binary.
        if (!temporal || entity.getStreamLink(p).isBinary())
        {
            // When old values exist, a property flagged by isMutable must still equal its old
            // value, or the update is refused with a 400 error.
            if (p.isMutable() && entity.getOldValues() != null)
            {
              AbstractValue before = ObjectValues.requireNonNull(entity.getOldValues()).getValue(p);
              AbstractValue val = entity.getValue(p);
              if (!DataEqualityComparer.INSTANCE.isEqual(before, val))
              {
                throw DataServiceException.create(400,
                    CharBufferBase.concat3("Client attempted to change immutable property '", p.getPath(), "'.")).d();
              }
            }

            // A nullable complex property on a read-only provider is spread over one column per
            // accessor, chosen by the property's precision. For a nullable accessor the bound
            // value becomes a boolean telling whether the resolved value is null.
            if (p.getEdmType().isComplex() && provider.isReadOnly() && p.isNullable())
            {
              ElementList2 names = et.getAccessors().getItem(p.getPrecision());
              final int length = names.size2();
              for (int j = 0; j < length; j++)
              {
                PropertyPathResolver name = names.getItem(j);
                count = appendSeparator(sb, count);
                sb.appendString(name.getName());
                sb.appendString("=?");
                AbstractValue v = name.resolve(entity);
                if (name.isNullable())
                {
                  v = DataBoolean.valueOf(v == null);
                }
                params.add(createParam(name.getQualifiedName(), propertyFlags(name.getProperty()), name.getType(), v));
            }
          }
          else if (entity.hasValue(p))
            {
              // A single column is named by getMimeType and bound to the entity's optional value.
              count = appendSeparator(sb, count);
              sb.appendString(p.getMimeType());
              sb.appendString("=?");
              AbstractValue v = entity.getOptionalValue(p);
              params.add(createParam(p.getName(), propertyFlags(p), p.getEdmType(), v));
            }

            if (temporal && !entitySet.isExpandEnabled())
            {
              StreamPropertyCast.cast(p);
              entity.getStreamLink(p);
              throw null;
            }
        }
      }
    }
    else
    {
      Property2 p = et.getMediaProperty();
      StreamInfo val = entity.getNavigationCache();

      // Without per-property mode, only the media property is written, bound to the entity's
      // navigation cache.
      count = appendSeparator(sb, count);
      sb.appendString(p.getMimeType());
      sb.appendString("=?");
      params.add(createParam(p.getName(), 0, p.getEdmType(), val));

      throw null;
    }

    if (entitySet.isSearchEnabled() && (entity.getOldValues() == null || StringValues.differs(ObjectValues.requireNonNull(entity.getOldValues()).getEtag2(), entity.getEtag2())))
    {
      throw null;
    }

    if (entitySet.isFilterEnabled() && (entity.getOldValues() == null || ObjectValues.requireNonNull(entity.getOldValues()).getStatusFlags() != entity.getStatusFlags()))
    {
      throw null;
    }

    throw null;
  }

  public final boolean isEnabled()
  {
    return _enabled;
  }

  public final int getDepth()
  {
    return _depth;
  }

  public final boolean isKeyed()
  {
    return _keyed;
  }

  public final ObjectList getParams()
  {
    return _params;
  }

  /**
   * Fails through requireValue when no provider has been set, so every builder method depends on
   * one.
   */
  public final SQLDatabaseProvider getProvider()
  {
    return ValueRequire.requireValue(this, "provider", _provider);
  }

  public final boolean isInSelect()
  {
    return _inSelect;
  }

  public final boolean isTopSet()
  {
    return _topSet;
  }

  public final String getSql()
  {
    return _sql;
  }

  public final boolean isSkipSet()
  {
    return _skipSet;
  }

  public final void setSelectBuilder(TableQueryBuilder b)
  {
    _selectBuilder = b;
  }

  public final void setProvider(SQLDatabaseProvider provider)
  {
    this._provider = provider;
  }

  public final void setInSelect(boolean inSelect)
  {
    _inSelect = inSelect;
  }

  public final void setTopSet(boolean topSet)
  {
    _topSet = topSet;
  }

  public final void setSql(String sql)
  {
    _sql = sql;
  }

  public final void setSkipSet(boolean skipSet)
  {
    _skipSet = skipSet;
  }

  public void deleteFrom(EntityValue entity, boolean allowEmpty)
  {
    SQLDatabaseProvider provider = getProvider();
    provider.getDefaultQuery();
    ObjectList params = getParams();
    EntitySet2 entitySet = entity.getUpdateMode();
    EdmEntityType et = entity.getEntityType();
    boolean mark = entitySet.isVersioned();
    if (mark)
    {
      Int64Value.fromLong(entity.getSequenceNumber());
      throw null;
    }

    // Binds one parameter per property of getProperties2, and the where clause below walks the
    // same collection, so the positions match.
    PropertyCollection props = et.getProperties2();
    int count = props.size2();
    for (int i = 0; i < count; i++)
    {
      Property2 prop = props.get(i);
      AbstractValue value = entity.getValue(prop);
      params.add(createParam(prop.getName(), propertyFlags(prop), prop.getEdmType(), value));
    }

    if (entitySet.isReadOnly() && !entity.hasETag())
    {
      provider.parseETagVersion(entity.getEntitySetName());
      throw null;
    }

    // This early return keeps the parameters just added but sets no SQL, so _sql keeps its
    // previous text.
    if (allowEmpty && isEnabled())
    {
      return;
    }

    CharBufferBase sb = new CharBufferBase();
    sb.appendString("delete from ");

    sb.appendString(TableQueryBuilder.buildTable(provider, entitySet));

    if (mark)
    {
      appendWhere(sb, 0);

      throw null;
    }

    PropertyCollection keys = et.getProperties2();
    count = keys.size2();
    int pos = 0;

    // Each property adds "col=?" joined by appendWhere, so two properties give "\nwhere a=? and
    // b=?", with column names from getMimeType.
    for (int j = 0; j < count; j++)
    {
      Property2 prop = keys.get(j);
      pos = appendWhere(sb, pos);

      sb.appendString(prop.getMimeType());
      sb.appendString("=?");
    }

    if (entitySet.isReadOnly() && !entity.hasETag())
    {
        appendWhere(sb, pos);

        throw null;
    }

    setSql(sb.toString());
  }

  /**
   * Turns an expression into a FilterExpression, returning null for anything it cannot translate
   * and clearing the in-select flag whenever something is dropped. A null input returns null
   * without touching the flag.
   */
  public FilterExpression toPredicate(AbstractValue expr, EntitySet2 s)
  {
    FilterExpression p1 = null;
    if (expr == null)
    {
      return null;
    }

    if (expr instanceof FilterExpression)
    {
      FilterExpression p2 = (FilterExpression) expr;
      return toPredicate(p2.getValue(), s);
    }

    if (expr instanceof QueryOperatorCall)
    {
      QueryOperatorCall call = (QueryOperatorCall) expr;
      ExpressionCollection c = call.getCallArguments();
      switch (call.getQueryOperator().getCode())
      {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        {
          // Every argument must pass isSupported. On a dialect that neither uses a dummy table nor
          // supports a bit type, a computed property argument is rejected.
          ValueList2 args = c.toGroup();
          int count = args.size2();

          for (int i = 0; i < count; i++)
          {
            AbstractValue e = args.getItem(i);
            if (e instanceof Property2)
            {
              Property2 prop = (Property2) e;
              SqlDialect d = getProvider().getDialect();
              if (prop.isComputed() && !d.isUsesDummyTable() && !d.isSupportsBitType())
              {
                setInSelect(false);
                return null;
              }

            }

            if (!isSupported(e, s))
            {
              setInSelect(false);
              return null;
            }
        }

        // Only when every argument passes is the whole call wrapped as a predicate.
        p1 = FilterExpression.from(call);

          return p1;
        }
      case 7:
        {
          AbstractValue e1 = c.get(0);
          AbstractValue e2 = c.get(1);
          FilterExpression p2 = toPredicate(e1, s);
          FilterExpression p3 = toPredicate(e2, s);
          // If one side of and() fails, the other side is kept alone, which drops a condition, so
          // the flag is cleared. If both sides fail, the result is null.
          if (p2 != null && p3 != null)
          {
            p1 = p2.and(p3);
          }
          else
          {
            setInSelect(false);
            if (p2 != null)
            {
              p1 = p2;
            }
            else if (p3 != null)
            {
              p1 = p3;
            }
          }

                return p1;
              }
      case 8:
              {
          AbstractValue e1 = c.get(0);
          AbstractValue e2 = c.get(1);
          FilterExpression p2 = toPredicate(e1, s);
          FilterExpression p3 = toPredicate(e2, s);
          // For or() both sides are required, because keeping one side alone would narrow the
          // matches, so any failure gives null.
          if (p2 != null && p3 != null)
          {
            p1 = p2.or(p3);
          }
          else
          {
            setInSelect(false);
            p1 = null;
          }

          return p1;
        }
      case 9:
              {
          AbstractValue e1 = c.get(0);
          FilterExpression p2 = toPredicate(e1, s);
          // Negating a failed inner predicate gives null rather than a partial result.
          if (p2 != null)
          {
            p1 = p2.not();
          }
          else
          {
            setInSelect(false);
            p1 = null;
          }

          return p1;
              }
            default:
              {
          setInSelect(false);
          return null;
        }
            }
          }
    else
          {
      setInSelect(false);
      return null;
    }
  }

  public void buildInsert(EntityValue entity, boolean unversioned)
  {
    SQLDatabaseProvider provider = getProvider();
    provider.getDialect();
    provider.getDefaultQuery();
    getParams();
    entity.getUpdateMode();
    entity.getEntityType();
    entity.getKeyValues();
    throw null;
  }

  public void buildSelect(DataQuery query, boolean buildOnly)
  {
    SQLDatabaseProvider provider = getProvider();
    SqlDialect d = provider.getDialect();
    provider.getDefaultQuery();
    EntitySet2 defaultEntitySet;
    // The flag must be on before toPredicate runs, because canSelect reads it right afterwards to
    // learn whether the key filter translated in full.
    setInSelect(true);

    defaultEntitySet = query.requireEntitySet();

    AbstractValue keyFilter = query.buildKeyFilter();
    FilterExpression keyPredicate = toPredicate(keyFilter, defaultEntitySet);
    boolean canSelect = isInSelect();

    // The table builder is kept on this instance and writes the base query together with its
    // parameters and the key predicate.
    TableQueryBuilder res = TableQueryBuilder.build(provider, query, defaultEntitySet);
    setSelectBuilder(res);
    CharBufferBase sb = new CharBufferBase();
    res.appendTo(this, sb, getParams(), keyPredicate);

    // A build-only call stops here, before top, skip or distinct are decided.
    if (buildOnly)
    {
      return;
    }

    // A missing top or skip becomes 0, which leaves the matching clause out.
    int top = NullableInts.unboxOrZero(query.getTop());
    int skip = NullableInts.unboxOrZero(query.getSkip());

    boolean hasEntries = false;
    if (top != 0 && canSelect)
    {
      // A top limit is recorded only when the filter translated in full and the dialect uses
      // neither sysdummy nor a boolean bit.
      hasEntries = !d.isUsesSysdummy() && !d.isSupportsBooleanBit();
      setTopSet(hasEntries);
    }

    boolean hasSkip = false;
    if (skip != 0 && canSelect)
    {
      // Skip needs no sysdummy, and on a boolean-bit dialect it also needs top to be 0. On such a
      // dialect, top 5 with skip 10 sets neither flag, while top 0 with skip 10 sets hasSkip.
      hasSkip = !d.isUsesSysdummy() && (!d.isSupportsBooleanBit() || top == 0);
      setSkipSet(hasSkip);

    }

    EntitySet2 entitySet = query.requireEntitySet();
    entitySet.getEntityType();

    boolean unique = query.isSealed();

    sb = new CharBufferBase();
    sb.appendString("select ");

    // Sealed queries select distinct rows.
    if (unique)
    {
      sb.appendString("distinct ");
    }

    // The top clause is written only on boolean-bit or offset-fetch dialects. On a boolean-bit
    // dialect, top 0 with skip 10 gives "top 999999999 " with no "start at".
    if ((hasEntries || hasSkip) && (d.isSupportsBooleanBit() || d.isSupportsOffsetFetch()))
    {
      sb.appendString("top ");
      // The number after "top" is top, or 999999999 when top is 0. With top 10 and skip 0 on an
      // offset-fetch dialect, this writes "top 10 start at 1".
      sb.appendString(IntegerFormat.toDecimalString(top == 0 ? 999999999 : top));
      sb.append(' ');

      if (hasEntries)
      {
          // "start at" is one-based, so it needs skip + 1. hasEntries already excludes boolean-bit
          // dialects, which the assertion checks again.
          Assertions.failUnless(
              !d.isSupportsBooleanBit(), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/sql/SQLStatementBuilder_sqlSelect.xs:56:17");
        sb.appendString("start at ");
        sb.appendString(IntegerFormat.toDecimalString(skip + 1));
        sb.append(' ');
      }
    }

    // When count options are present, countOf and lengthOf each take the running cursor and return
    // an updated one, which later serves as the item count for appendSeparator.
    boolean countTable = query.getCountOptions() != null;
    int secondaryCursor = 0;
    if (countTable)
    {
      secondaryCursor = res.countOf(sb, 0);
    }

    if (countTable)
    {
      secondaryCursor = res.lengthOf(sb, secondaryCursor);
    }

    if (entitySet.isVersioned())
    {
      appendSeparator(sb, secondaryCursor);
      throw null;
    }

    if (entitySet.isFilterEnabled())
    {
      appendSeparator(sb, secondaryCursor);
      throw null;
    }

    throw null;
  }

}
