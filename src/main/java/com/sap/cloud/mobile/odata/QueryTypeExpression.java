/*
 * Value whose type is held in a private field and returned by getType through
 * ValueRequire.requireValue.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ValueRequire;

public class QueryTypeExpression extends AbstractValue {
  private final DataType resolveType() { return (DataType) ValueRequire.requireValue(this, "_type", type); }

  @Override
  public DataType getType() { return resolveType(); }

  @Override
  public String toString() {
    // Gives {"@type":"QueryType","type":"X"}, where X is the ErrorMessages description of the
    // type.
    return CharBufferBase.concat2(CharBufferBase
        .concat2("{\"@type\":\"QueryType\",\"type\":\"", com.sap.cloud.mobile.odata.core.ErrorMessages.describe(getType())),
        "\"}");
  }

  private DataType type;
}
