/*
 * Immutable-style path node linked to its parent. A node holds one of: a key, a name, a property,
 * or a pre-split segment list with an explicit type code. The factories and private chain helpers
 * are the only way to create nodes. child and withProperty add a node under an existing one, and
 * rebase re-applies a property chain onto another root. toString walks up the parents to build a
 * slash-joined path, and getSegments caches that path split on "/". After getSegments is called,
 * toString returns the cached join rather than walking the parents again.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ObjectValues;

public class DataPath extends OperationBase
{
  private AbstractValue expression;

  final AbstractValue getExpression()
  {
    return this.expression;
  }

  public final String getKey()
  {
    return this.key;
  }

  private String key;

  public DataPath getParent()
  {
    return this.parent;
  }

  private DataPath parent;

  private StringList segments;

  public StringList getSegments()
  {
    if (this.segments == null)
    {
      // Caching happens on first call; after that hasSegments is true and toString joins these
      // segments.
      this.segments = StringList.split(this.toString(), "/");
    }
    return (StringList) ObjectValues.requireNonNull(this.segments);
  }

  public int getTypeCode2()
  {
    // An explicit code from ofSegments takes precedence over anything derived from the property.
    if (this.typeCode != 0)
    {
      return this.typeCode;
    }
    Property2 p = this.getProperty();
    if (p != null)
    {
      DataType type = p.getEdmType();
      // Derived codes: 60 for an entity or entity-collection property, 59 for any other property,
      // and 62 when the node has no property, such as a name or key node.
      return (type.isEntity() || type.isCollectionOfEntity()) ? 60 : 59;
    }
    return 62;
  }

  public Property2 getRootProperty()
  {
    DataPath parent = this.getParent();
    if (parent != null)
    {
      return parent.getRootProperty();
    }
    return this.getProperty();
  }

  public int getDepth()
  {
    DataPath parent = this.getParent();
    if (parent != null)
    {
      // Counts nodes up to the root, so ofName("A").child("B").child("C") has depth 3.
      return parent.getDepth() + 1;
    }
    return 1;
  }

  private StructValue projection;

  public StructValue getProjection()
  {
    return this.projection;
  }

  public EntitySet2 getPredicate()
  {
    return this.predicate;
  }

  public Integer getCount()
  {
    return this.count;
  }

  public boolean hasSegments()
  {
    return this.segments != null;
  }

  public boolean matchesProperty(Property2 property)
  {
    if (property == null)
    {
      // Only root nodes match. A null argument matches any root that has a property; otherwise the
      // comparison is by reference.
      return (this.getParent() == null) && (this.getProperty() != null);
    }
    return (this.getParent() == null) && ObjectValues.isSameReference(this.getProperty(), property);
  }

  public DataPath withProperty(Property2 property)
  {
    return DataPath.chainWithProperty(this, property);
  }

  private Property2 property;

  public final Property2 getProperty()
  {
    return this.property;
  }

  private Integer count;

  public final String getName()
  {
    return this.name;
  }

  final void setExpression(AbstractValue expression)
  {
    this.expression = expression;
  }

  public DataPath setProjection(StructValue n)
  {
    this.projection = n;
    // Returns this so calls can be chained.
    return this;
  }

  private StringFilterList filters;

  public StringFilterList getFilters()
  {
    return this.filters;
  }

  private EntitySet2 predicate;

  @Override
  public DataType getType()
  {
    int code = this.getTypeCode2();
    switch (code)
    {
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
        // Codes outside 57 to 62, which can only come from ofSegments, fall to the default
        // DATA_PATH type.
        return DataType.fromCode(code);
      default:
        return PathTypes.DATA_PATH;
    }
  }

  @Override
  public AbstractValue getWrappedValue()
  {
    return this;
  }

  @Override
  public DataPath getResultType()
  {
    return this;
  }

  @Override
  public String toString()
  {
    String path;
    if (this.segments != null)
    {
      return this.segments.join("/");
    }
    DataPath parent = this.getParent();
    if (parent != null)
    {
      path = CharBufferBase.concat2(parent.toString(), "/");
    }
    else
    {
      path = "";
    }
    String key = this.getKey();
    if (key != null)
    {
      // A key takes priority over the property and the name when forming the last segment.
      return CharBufferBase.concat2(path, key);
    }
    Property2 property = this.getProperty();
    // For example, ofName("A").child("B") on a node without a property gives "A/B".
    return CharBufferBase.concat2(path, (property != null) ? property.getName() : this.getName());
  }

  public DataPath rebase(DataPath newRoot)
  {
    DataPath path = this;
    PropertyCollection segments = new PropertyCollection();
    // Collects properties from this node upward and stops at the first node that is a root or has
    // no property; that node and its ancestors are replaced by newRoot.
    while ((path.getParent() != null) && (path.getProperty() != null))
    {
      segments.add((Property2) ObjectValues.requireNonNull(path.getProperty()));
      path = (DataPath) ObjectValues.requireNonNull(path.getParent());
    }
    // Properties are applied from the one nearest the old root outward: for R/p/q, q then p are
    // collected, and the result is newRoot/p/q.
    while (!segments.isEmpty())
    {
      Property2 segment = segments.getLast();
      newRoot = newRoot.withProperty(segment);
      segments.removeLast();
    }
    return newRoot;
  }

  void clearParent()
  {
    // Turns this node into a root, which changes its toString, getDepth, getRootProperty and
    // rebase results.
    this.parent = null;
  }

  public DataPath child(String name)
  {
    Property2 property = this.getProperty();
    if (property != null)
    {
      DataType type = property.getEdmType();
      // A name becomes a property-backed child only when this node's property type is structural
      // and its declared type has that property; otherwise a name node is created.
      if (type instanceof StructuralType2)
      {
        StructuralType2 base = (StructuralType2) type;
        StructuralType declared = base.getDeclaredType();
        Property2 child = declared.getProperty(name);
        if (child != null)
        {
          return this.withProperty(child);
        }
      }
    }
    return DataPath.chainWithName(this, name);
  }

  private static DataPath chainWithName(DataPath parent, String name)
  {
    DataPath result = new DataPath();
    result.parent = parent;
    result.name = name;
    return result;
  }

  private int typeCode = 0;

  private static DataPath chainWithProperty(DataPath parent, Property2 property)
  {
    DataPath result = new DataPath();
    result.parent = parent;
    result.property = property;
    return result;
  }

  private static DataPath newWithName(String name)
  {
    DataPath result = new DataPath();
    result.name = name;
    return result;
  }

  private static DataPath newWithKey(String key)
  {
    DataPath result = new DataPath();
    result.key = key;
    return result;
  }

  private static DataPath newWithProperty(Property2 property)
  {
    DataPath result = new DataPath();
    result.property = property;
    return result;
  }

  private static DataPath newWithSegments(int code, StringList segments)
  {
    DataPath result = new DataPath();
    result.typeCode = code;
    result.segments = segments;
    return result;
  }

  private String name;

  public static DataPath ofKey(String key)
  {
    return DataPath.newWithKey(key);
  }

  public static DataPath ofSegments(int code, StringList segments)
  {
    return DataPath.newWithSegments(code, segments);
  }

  public static DataPath ofName(String name)
  {
    return DataPath.newWithName(name);
  }

  public static DataPath ofProperty(Property2 property)
  {
    return DataPath.newWithProperty(property);
  }

  /**
   * Private so that every node comes from the static factories.
   */
  private DataPath()
  {
  }
}
