/*
 * JsonObject keeps JSON members in a StringKeyMap keyed by name and hands them out either in map
 * order through toMemberList or ordered through getSortedMembers, which getMembers uses.
 * setVersion installs one of three SchemaComparator subclasses chosen by OData version. Each
 * comparator ranks keys in tiers, with context and type annotations first and delta and next links
 * last, and can consult an optional schema to move some properties to a later tier. When no
 * comparator is set, ordering comes from OrderedObjectFactory.orderedBuilder instead. The get*
 * accessors throw JsonException when a field is missing or of another kind, and the opt* accessors
 * differ on absence.
 */
package app.json;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.gc;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UnexpectedException;
import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;
import com.sap.cloud.mobile.odata.core.MapEntryCursor;
import com.sap.cloud.mobile.odata.core.DataListView;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.json.JsonException;

import java.util.Iterator;
import java.util.List;

public class JsonObject extends JsonValue {

  /** Key comparator for OData 4.01 JSON (annotations without the "odata." prefix). */
  static class V2KeyComparator extends SchemaComparator {

    private int rank(String key) {
      int rank;
      int keyLength = key.length();
      if (keyLength > 1 && key.charAt(0) == '@') {
        rank = 3;
        if (keyLength >= 2) {
          char c = key.charAt(1);
          // The length and character tests come first, so StringEquality.c is reached only for
          // keys that could match that name.
          if (keyLength == 8 && c == 'c' && StringEquality.c(key, "@context")) {
            rank = 1;
          } else if (keyLength == 5 && c == 't' && StringEquality.c(key, "@type")) {
            rank = 2;
          } else if (keyLength == 10 && c == 'd' && StringEquality.c(key, "@deltaLink")) {
            rank = 6;
          } else if (keyLength == 9 && c == 'n' && StringEquality.c(key, "@nextLink")) {
            rank = 7;
          }
        }
      } else {
        gc schema = getSchema();
        if (schema != null) {
          // Use a schema-based lookup if one is present
          int i = p2_2.t(key, '@', 1);
          // When p2_2.t returns -1, the whole key is the name looked up in the schema.
          String fieldName = (i != -1) ? p2_2.L(key, 0, i) : key;
          Property property = schema.Y(fieldName);
          // Rank 5 places such properties after ordinary members (4) but before "@deltaLink" (6).
          rank = (property != null && property.t1()) ? 5 : 4;
        } else {
          rank = 4;
        }
      }
      return rank;
    }

    @Override
    public int a(Object a, Object b) {
      String aKey = JsonEntryCast.cast(a).getName();
      String bKey = JsonEntryCast.cast(b).getName();
      int aRank = rank(aKey);
      int bRank = rank(bKey);

      // The prefix test runs only when both keys rank 4 or both rank 5. Keys of different ranks
      // are ordered by rank alone.
      if ((aRank == 4 && bRank == 4) || (aRank == 5 && bRank == 5)) {
        // Annotations of a property ("P@...") sort before the property itself ("P").
        int aLen = aKey.length();
        int bLen = bKey.length();
        if (aLen < bLen
            && p2_2.N(bKey, "@", aLen)
            && p2_2.M(bKey, aKey)) {
          return 1; // A sorts after B
        } else if (bLen < aLen
            && p2_2.N(aKey, "@", bLen)
            && p2_2.M(aKey, bKey)) {
          return -1; // A sorts before B
        }
      }

      // Ranks lie in 1..7, so the difference stays within -6..6 and cannot overflow.
      return aRank == bRank ? p2_2.e(aKey, bKey) : aRank - bRank;
    }
  }

  /** Key comparator for OData 4.0 JSON (annotations with the "odata." prefix). */
  static class V4KeyComparator extends SchemaComparator {

    private int rank(String key) {
      int rank;
      int keyLength = key.length();
      if (keyLength > 1 && key.charAt(0) == '@') {
        rank = 3;
        // Keys shorter than 8 cannot hold "@odata." plus a letter, so they stay at rank 3.
        if (keyLength >= 8) {
          char c = key.charAt(7);
          if (keyLength == 14 && c == 'c' && StringEquality.c(key, "@odata.context")) {
            rank = 1;
          } else if (keyLength == 11 && c == 't' && StringEquality.c(key, "@odata.type")) {
            rank = 2;
          } else if (keyLength == 16 && c == 'd' && StringEquality.c(key, "@odata.deltaLink")) {
            rank = 6;
          } else if (keyLength == 15 && c == 'n' && StringEquality.c(key, "@odata.nextLink")) {
            rank = 7;
          }
        }
      } else {
        gc schema = getSchema();
        if (schema != null) {
          // Use a schema-based lookup if one is present
          int i = p2_2.t(key, '@', 1);
          String fieldName = (i != -1) ? p2_2.L(key, 0, i) : key;
          Property property = schema.Y(fieldName);
          rank = (property != null && property.t1()) ? 5 : 4;
        } else {
          rank = 4;
        }
      }
      return rank;
    }

    @Override
    public int a(Object a, Object b) {
      String aKey = JsonEntryCast.cast(a).getName();
      String bKey = JsonEntryCast.cast(b).getName();
      int aRank = rank(aKey);
      int bRank = rank(bKey);

      if ((aRank == 4 && bRank == 4) || (aRank == 5 && bRank == 5)) {
        // Annotations of a property ("P@...") sort before the property itself ("P").
        int aLen = aKey.length();
        int bLen = bKey.length();
        if (aLen < bLen
            && p2_2.N(bKey, "@", aLen)
            && p2_2.M(bKey, aKey)) {
          return 1; // A sorts after B
        } else if (bLen < aLen
            && p2_2.N(aKey, "@", bLen)
            && p2_2.M(aKey, bKey)) {
          return -1; // A sorts before B
        }
      }

      return aRank == bRank ? p2_2.e(aKey, bKey) : aRank - bRank;
    }
  }

  /** Key comparator for JSON of versions before 4.0 ("__" metadata members). */
  static class LegacyKeyComparator extends SchemaComparator {

    /**
     * Keys for which p2_2.M(key, "__") holds rank 1, except "__next", which ranks 4. Other keys
     * rank 3, or 4 when the schema property's t1() is true. So "__next" ties with those properties
     * and is placed among them by p2_2.e.
     */
    private int rank(String key) {
      int rank;
      if (p2_2.M(key, "__")) {
        rank = !StringEquality.c(key, "__next") ? 1 : 4;
      } else {
        gc schema = getSchema();
        if (schema != null) {
          // Unlike the 4.x comparators, the whole key is looked up with no '@' splitting.
          Property property = schema.Y(key);
          rank = (property != null && property.t1()) ? 4 : 3;
        } else {
          rank = 3;
        }
      }
      return rank;
    }

    @Override
    public int a(Object a, Object b) {
      String aKey = JsonEntryCast.cast(a).getName();
      String bKey = JsonEntryCast.cast(b).getName();
      int aRank = rank(aKey);
      int bRank = rank(bKey);

      // There is no annotation-before-property rule here: only rank, then p2_2.e.
      return aRank == bRank ? p2_2.e(aKey, bKey) : aRank - bRank;
    }
  }

  /**
   * Pairs a name with a value. The name defaults to "" and the value to null until set.
   */
  public static class Member {

    private String name = "";
    private JsonValue value;

    public final String getName() {
      return this.name;
    }

    public final JsonValue getValue() {
      return this.value;
    }

    public final void setName(String name) {
      this.name = name;
    }

    public final void setValue(JsonValue value) {
      this.value = value;
    }
  }

  /** A collection of members. */
  public static class Members extends ListBase implements Iterable<Member> {

    public Members(int size) {
      super(size);
    }

    /**
     * Created with Integer.MIN_VALUE as size, the same marker JsonObject uses for its EMPTY
     * instance.
     */
    public static final Members EMPTY = new Members(Integer.MIN_VALUE);

    /*
     * Gets the member at the specified index.
     *
     * @param index The index.
     */
    public final Member get(int index) {
      return JsonEntryCast.cast(Y().h(index));
    }

    /*
     * Adds a member to this value.
     *
     * @param value The member to add.
     */
    public final void add(Member value) {
      Y().a(value);
    }

    /**
     * Wraps this list in a new DataListView on each call. iterator goes through it, so a for-each
     * over Members walks that view.
     */
    public List<Member> asList() {
      return new DataListView<>(this);
    }

    @Override
    public Iterator<Member> iterator() {
      return asList().iterator();
    }
  }

  /**
   * Holds an optional schema that the rank methods consult. When it is null, every non-annotation
   * key gets the plain-member rank. setVersion never sets it, so callers must call setSchema on
   * getComparator() afterwards for schema ranking to apply.
   */
  public static abstract class SchemaComparator extends Comparer {

    private gc schema;

    public final gc getSchema() {
      return schema;
    }

    public final void setSchema(gc schema) {
      this.schema = schema;
    }
  }

  /** The constant EMPTY. */
  public static final JsonObject EMPTY = new JsonObject(Integer.MIN_VALUE);

  /**
   * Builds a fresh Member for each entry, so changing a returned Member does not touch the map.
   */
  private static JsonObject.Member newMember(JsonValue value, String name) {
    JsonObject.Member member = new JsonObject.Member();
    member.setValue(value);
    member.setName(name);
    return member;
  }

  /**
   * Cast to an object.
   *
   * @param value The json value.
   * @return The object.
   */
  public static JsonObject asObject(JsonValue value) {
    // A null value also fails the instanceof test, so null raises the cast error rather than
    // returning null.
    if (!(value instanceof JsonObject))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
    return (JsonObject) value;
  }

  /** The key comparator. */
  private SchemaComparator comparator;

  /** The map. */
  private StringKeyMap map = StringKeyMap.c;

  /**
   * Constructor.
   */
  public JsonObject() {
    // Starts with a capacity of 16.
    this(16);
  }

  /**
   * Initializes a new instance of the JsonObject class.
   *
   * @param capacity The minimum capacity.
   */
  public JsonObject(int capacity) {
    // If the capacity is Integer.MIN_VALUE, then the EMPTY object is being created.
    // In this special case, we avoid creating a map.
    if (capacity != Integer.MIN_VALUE) {
      // Any other capacity gets its own map. Integer.MIN_VALUE keeps the shared StringKeyMap.c, so
      // EMPTY allocates no map of its own.
      this.map = new StringKeyMap(capacity);
    }
  }

  public final int size() {
    return this.map.g();
  }

  public Members getSortedMembers() {
    // Each call builds a new list. With a comparator, the map's entries are copied and then sorted
    // with k0; without one, ordering is delegated to OrderedObjectFactory.
    SchemaComparator comparator = getComparator();
    if (comparator != null) {
      Members members = this.toMemberList();
      members.k0(comparator);
      return members;
    } else {
      return OrderedObjectFactory.orderedBuilder(this);
    }
  }

  /**
   * Selects the key comparator for the given OData version (401 and above, 400, or earlier).
   *
   * @param version The OData version.
   * @return this
   */
  public JsonObject setVersion(int version) {
    SchemaComparator keyComparator;
    // 401 and above selects V2KeyComparator, exactly 400 selects V4KeyComparator, and anything
    // else, such as 399 or 300, selects LegacyKeyComparator. Each call replaces the comparator, so
    // a schema set on the previous one is dropped.
    if (version >= 401) {
      keyComparator = FieldOrderingCast.cast(new V2KeyComparator());
    } else if (version == 400) {
      keyComparator = FieldOrderingCast.cast(new V4KeyComparator());
    } else {
      keyComparator = FieldOrderingCast.cast(new LegacyKeyComparator());
    }
    setComparator(keyComparator);
    return this;
  }

  @Override
  public int getKind() {
    // Kind 5 is the value JsonWriter.writeElement treats as an object; the two must stay in step.
    return 5;
  }

  /** Clears this object. */
  public void clear() {
    this.map.a();
  }

  public Members toMemberList() {
    // Presized from the map, then filled in the order the map's cursor yields entries, with each
    // value cast through JsonValueCast.
    Members members = new Members(this.map.g());
    MapEntryCursor iterator = this.map.o();
    while (iterator.c()) {
      String name = iterator.a();
      members.add(newMember(JsonValueCast.cast(iterator.b()), name));
    }
    return members;
  }

  public JsonValue getElement(String key) {
    Object value = this.map.l(key);
    // Returns null whenever map.l gives null. optElement relies on containsKey to tell an absent
    // key from a stored null.
    return value != null ? JsonValueCast.cast(value) : null;
  }

  public JsonArray getArray(String key) {
    JsonValue value = this.getElement(key);
    // A missing key gives a "Missing required field" error naming the key; a present value of
    // another kind gives the cast error.
    if (value == null) throw JsonException.l("Missing required field \"" + key + "\" of type array.");
    if (!(value instanceof JsonArray))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonArray"));
    return (JsonArray) value;
  }

  public final SchemaComparator getComparator() {
    return this.comparator;
  }

  /**
   * Returns null for a missing field but still throws when the value is not an array. optObject
   * and optString follow the same pattern.
   */
  public JsonArray optArray(String key) {
    JsonValue value = this.getElement(key);
    if (value == null) return null;
    if (!(value instanceof JsonArray))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonArray"));
    return (JsonArray) value;
  }

  public JsonObject optObject(String key) {
    JsonValue value = this.getElement(key);
    if (value == null) return null;
    if (!(value instanceof JsonObject))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
    return (JsonObject) value;
  }

  public String optString(String key) {
    JsonValue value = this.getElement(key);
    if (value == null) return null;
    if (!(value instanceof JsonString))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonString"));
    return ((JsonString) value).getValue();
  }

  public JsonObject getObject(String key) {
    JsonValue value = this.getElement(key);
    if (value == null) throw JsonException.l("Missing required field \"" + key + "\" of type object.");
    if (!(value instanceof JsonObject))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonObject"));
    return (JsonObject) value;
  }

  public JsonValue optElement(String key) {
    JsonValue value = this.getElement(key);
    // Unlike the other opt* methods, an absent key throws. Null is returned only when the key is
    // present but holds a null value.
    if (value == null) {
      if (!this.containsKey(key)) throw JsonException.l("Missing required field \"" + key + "\".");
      return null;
    }
    return value;
  }

  public String getString(String key) {
    JsonValue value = this.getElement(key);
    if (value == null) throw JsonException.l("Missing required field \"" + key + "\" of type string.");
    if (!(value instanceof JsonString))
      throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonString"));
    return ((JsonString) value).getValue();
  }

  public final EntryMap getMap() {
    return this.map;
  }

  public boolean containsKey(String key) {
    return this.map.n(key);
  }

  @Override
  public String toString() {
    // Serializes through JsonWriter, so member order follows getMembers. Any runtime failure is
    // rethrown wrapped by UnexpectedException.e.
    try {
      JsonWriter writer = JsonWriter.create();
      writer.writeElement(this);
      return writer.toString();
    } catch (RuntimeException e) {
      throw UnexpectedException.e(e);
    }
  }

  public StringList toBuffer() {
    // Presized to the member count before the map fills it.
    StringList buffer = new StringList(this.size());
    this.map.b(buffer.Y());
    return buffer;
  }

  public Members getMembers() {
    // JsonWriter takes member order from here; OrderedJsonObject overrides it to give insertion
    // order.
    return this.getSortedMembers();
  }

  public boolean remove(String key) {
    return this.map.q(key);
  }

  public void put(String key, JsonValue value) {
    this.map.r(key, value);
  }

  public void putArray(String key, JsonArray value) {
    this.put(key, value);
  }

  public void putObject(String key, JsonObject value) {
    this.put(key, value);
  }

  public void putString(String key, String value) {
    // The text is converted with JsonValueConverter.fromString before storing.
    this.put(key, JsonValueConverter.fromString(value));
  }

  /*
   * Sets the comparator key.
   *
   * @param value The comparator key.
   */
  public final void setComparator(SchemaComparator value) {
    this.comparator = value;
  }
}
