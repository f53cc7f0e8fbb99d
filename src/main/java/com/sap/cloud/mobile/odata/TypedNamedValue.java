package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Class TypedNamedValue
 */
public class TypedNamedValue extends AbstractValue
{
  private String name;
  private long rawValue;
  private EnumType2 type;
  private String literal;
  private int scale;
  private boolean validated;
  private boolean frozen;
  private PropertyMap5 annotations;
  private boolean finalized;

  {
    // These defaults run before every constructor body, so literal starts as "" and type stays
    // null until setType runs.
    frozen = false;
    finalized = false;
    name = "";
    rawValue = 0;
    literal = "";
    validated = false;
    scale = 0;
  }

  /**
   * Construct instance with undecorated literal value.
   *
   * @param v raw numerical value
   * @param s literal string representation
   * @param t type
   */
  public TypedNamedValue(long v, String s, EnumType2 t)
  {
    this(v, s, t, null);
  }

  /**
   * Construct instance with a preferred name.
   *
   * @param v raw numerical value
   * @param s literal string representation
   * @param t type
   * @param q full preferred name for this enum member
   */
  public TypedNamedValue(long v, String s, EnumType2 t, String q)
  {
    // Without a preferred name the literal is also the name: q null and s "Red" give name "Red".
    String qn = StringUtils.defaultIfNull(q, s);

    setType(t);

    name = qn;
    rawValue = v;
    literal = s;
  }

  /**
   * Compare values of two instances.
   *
   * @param a first value
   * @param b second value
   * @return -1 if a<b, 0 if a==b, +1 if a>b
   */
  public static int compareByValue(TypedNamedValue a, TypedNamedValue b)
  {
    long av = a.getLongValue();
    long bv = b.getLongValue();
    return av < bv ? -1 : av == bv ? 0 : +1;
  }

  /**
   * Determine if the values of two instances are the same.
   *
   * @param a first value
   * @param b second value
   * @return true if the values of a and b are the same
   */
  public static boolean valuesEqual(TypedNamedValue a, TypedNamedValue b)
  {
    // Two nulls are equal and one null is unequal. Otherwise only the raw long values are
    // compared; names, literals and types are ignored.
    return (a == null || b == null) ? (a == null) == (b == null) : (a.getLongValue() == b.getLongValue());
  }

  /**
   * Return the instances of PropertyMap5, if any.
   *
   * @return null if no annotations have been added.
   */
  private final PropertyMap5 peekAnnotations()
  {
    // Reads and writes of annotations both lock on this instance.
    synchronized (this)
    {
      return annotations;
    }
  }

  /**
   * Return the value of the _type field, requiring it to be set.
   *
   * @return value of the _type field
   */
  private final EnumType2 getTypeField()
  {
    // getType and getType6 both read the type through here, not the field directly.
    return ValueRequire.requireValue(this, "_type", type);
  }

  /**
   * Set the value of the annotations field.
   *
   * @param p value to be stored in the class field
   */
  private final void setAnnotations(PropertyMap5 p)
  {
    synchronized (this)
    {
      annotations = p;
    }
  }

  private final void setType(EnumType2 t)
  {
    type = t;
  }

  /**
   * Return the raw value of this instance, coerced into a signed byte.
   *
   * @return numeric value of the member represented by this instance
   */
  public byte getByteValue()
  {
    // Keeps only the low 8 bits: rawValue 300 gives 44.
    return (byte) rawValue;
  }

  /**
   * Get metadata annotations.
   * <p>
   * Create annotation container if needed and return it.
   * </p>
   *
   * @return instance of PropertyMap5, never null
   */
  public PropertyMap5 getAnnotations()
  {
    // The container is created on the first request; until then peekAnnotations returns null.
    PropertyMap5 av = peekAnnotations();
    if (av == null)
    {
      av = new PropertyMap5();
      setAnnotations(av);
    }

    return av;
  }

  /**
   * Get the type of this object.
   *
   * @return type of this object
   */
  @Override
  public DataType getType()
  {
    return getTypeField();
  }

  public final boolean isFrozen()
  {
    return frozen;
  }

  /**
   * Return the metadata object that describes this type.
   *
   * @return metadata object that describes this type
   */
  public EnumType2 getType6()
  {
    return getTypeField();
  }

  /**
   * Get the value of this instance as a value of the type's base type.
   *
   * @return value of this instance
   */
  public AbstractValue getValue()
  {
    AbstractValue v;

    // The boxed value follows the base type's code. Code 1 returns the literal string rather than
    // a number, codes 7, 13 and 14 all start from the narrowed int, and any other code throws
    // UndefinedException.
    switch (getTypeField().requireBaseType().getTypeCode())
    {
    case 1:
      v = StringValue2.of(literal);
      break;

    case 6:
      v = ShortValue.fromShort(getShortValue());
      break;

    case 7:
      v = Int32Value.of(getIntValue());
      break;

    case 13:
      v = IntValue.fromInt(getIntValue());
      break;

    case 8:
      v = Int64Value.fromLong(getLongValue());
      break;

    case 5:
      v = ByteValue.of(getByteValue());
      break;

    case 14:
      v = UnsignedShort.of(getIntValue());
      break;

    default:
      throw UndefinedException.of(CharBufferBase.concat2("getValue: base type = ", ErrorMessages.describe(getTypeField().requireBaseType())));
    }

    return v;
  }

  /**
   * Get preferred name of the member.
   *
   * @return preferred name of the member
   */
  public String getName()
  {
    return name;
  }

  /**
   * Return the raw value of this instance, coerced into a signed integer.
   *
   * @return numeric value of the member represented by this instance
   */
  public int getIntValue()
  {
    // Keeps only the low 32 bits: 2^32 + 5 gives 5.
    return (int) rawValue;
  }

  public final boolean isValidated()
  {
    return validated;
  }

  /**
   * Return the raw value of this instance, coerced into a signed native long.
   *
   * @return numeric value of the member represented by this instance
   */
  public long getLongValue()
  {
    return rawValue;
  }

  public final void setValidated(boolean value)
  {
    validated = value;
  }

  public final void setFrozen(boolean value)
  {
    frozen = value;
  }

  public final void setScale(int value)
  {
    scale = value;
  }

  /**
   * Return the raw value of this instance, coerced into a signed short.
   *
   * @return numeric value of the member represented by this instance
   */
  public short getShortValue()
  {
    // Keeps only the low 16 bits: 70000 gives 4464.
    return (short) rawValue;
  }

  /**
   * Return the string representation as it was specified, without literal prefix.
   *
   * @return the string representation as it was specified, without literal prefix
   */
  @Override
  public String toString()
  {
    // Returns the literal, which differs from getName when a preferred name was given.
    return literal;
  }

}
