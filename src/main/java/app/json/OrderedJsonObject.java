/*
 * Keeps a JSON object's members in insertion order by mirroring each base put and remove into a
 * separate member list, which getMembers returns and toString prints from. Re-putting a key
 * removes it first, so putting a, b, then a again yields the order b, a.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;

public class OrderedJsonObject extends JsonObject {

  private JsonObject.Members members = JsonObject.Members.EMPTY;
  private boolean ordered = false;

  private static JsonObject.Member newMember(JsonValue value, String name) {
    JsonObject.Member member = new JsonObject.Member();
    member.setValue(value);
    member.setName(name);
    return member;
  }

  /**
   * Constructor.
   *
   * @param capacity The minimum capacity.
   */
  public OrderedJsonObject(int capacity) {
    super(capacity);
    // Both constructors end here, so the shared EMPTY default is always replaced by a list of its
    // own.
    this.members = new JsonObject.Members(capacity);
  }
  /**
   * Constructor.
   */
  public OrderedJsonObject() {
    this(16);
  }

  final boolean isOrdered() {
    return this.ordered;
  }

  /*
   * @param index The index.
   * @param value The value.
   */
  public void setValueAt(int index, JsonValue value) {
    // The index is a position in insertion order.
    this.members.get(index).setValue(value);
  }

  public void putRaw(String key, JsonValue value) {
    // Calls the base put directly, so the ordered member list is left unchanged.
    super.put(key, value);
  }

  @Override
  public String toString() {
    // Serialize the members in insertion order.
    CharBuffer buffer = new CharBuffer();
    buffer.a('{');
    Members members = this.members;
    boolean empty = true;
    int i = 0;
    int n = members.d0();
    while (i < n) {
      JsonObject.Member member = members.get(i);
      // The flag puts a comma before every member but the first, so with no members the result is
      // just {}.
      if (!empty) {
        buffer.a(',');
      }
      buffer.b(p2_2.V(member.getName()));
      buffer.a(':');
      buffer.b(ObjectFunctions.e(member.getValue()));
      i++;
      empty = false;
    }
    buffer.a('}');
    return buffer.toString();
  }
  @Override
  public Members getMembers() {
    return this.members;
  }
    
  @Override
  public boolean remove(String key) {
    // The list is searched only when the base held the key, and stopping at the first match is
    // enough because put never leaves two members with one name.
    if (super.remove(key)) {
      Members members = this.members;
      int i = 0;
      int n = members.d0();
      while (i < n) {
        if (StringEquality.c(members.get(i).getName(), key)) {
          members.Y().removeAt(i);
          break;
        }
        i++;
      }
      return true;
    }
    return false;
  }

  @Override
  public void put(String key, JsonValue value) {
    if (this.containsKey(key)) {
      q0_2.c(this.remove(key));
    }
    super.put(key, value);
    JsonObject.Member member = OrderedJsonObject.newMember(value, key);
    Members members = this.members;
    members.add(member);
    // Compares the member list against size() after each put, so the list and the base stay in
    // step.
    Assert.d(members.d0() == this.size(), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/json/JsonElement.xs:1124:9");
  }

}
