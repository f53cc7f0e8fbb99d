package app.odata.csdl;

import app.xml.QName;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.v5_2;

/**
 * An item of a CSDL schema: its name, type name, schema, data type, nullability, default value and
 * maximum length.
 */
public class CsdlItem {
  public final void setName(QName value) {
    name = value;
  }

  public final void setTypeName(QName value) {
    typeName = value;
  }

  public final void setSchema(v5_2 value) {
    schema = value;
  }

  public final void setType(a6_2 value) {
    type = value;
  }

  public final void setNullable(boolean value) {
    nullable = value;
  }

  public final void setDefaultValue(String value) {
    defaultValue = value;
  }

  public final void setMaxLength(int value) {
    maxLength = value;
  }

  private QName name;
  private QName typeName;
  private v5_2 schema;
  private a6_2 type;
  private boolean nullable;
  private String defaultValue;
  private int maxLength;
}
