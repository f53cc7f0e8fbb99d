package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Walks a graph of entities.
 */
public abstract class EntityGraphWalker {

  /**
   * Visits the properties of a structured value, assigning links to nested values.
   */
  public static void processProperties(CsdlContext visitor, StructureBase entry, DataContext context, String href) {
    // Two passes over the same type: first all properties, then the actions. Each member is
    // visited only if the entry holds a value for it that is not null.
    StructureType structType = entry.r0();
    for (int i = 1; i <= 2; i++) {
      fc members = (i == 1 ? structType.Z() : structType.getActions());
      for (int j = 0, n2 = members.d0(); j < n2; j++) {
        Property member = members.q0(j);
        if (entry.w0(member)) {
          DataValue value = entry.n0(member);
          if (value != null) {
            switch (member.g1().f()) {
              case 44: // entity value
                writeEntry(visitor, context, (EntityValue) value);
                break;

              case 43: // complex value
                // A nested complex value is addressed as href plus "/" and the escaped member
                // name, for example "Orders(1)/Address".
                writeValue(visitor, context, (c5_2) value, CharBufferBase.concat3(href, "/", member.B0()));
                break;

              case 52: // stream values
              case 53:
                StreamLink link = entry.q0(member);
                // Stream members get no walk of their own; only their media link is set, to the
                // member path under href.
                link.s0(CharBufferBase.concat3(href, "/", member.B0()));
                break;

              case 46: // complex and entity value lists
                // Lists keep the parent href. writeValue adds "(n)" for each complex item, and
                // entity items form their own address.
                writeValue(visitor, context, value, href);
                break;

            }
          }
        }
      }
    }
  }

  /**
   * Passes a null href because an entity's address comes from ODataUrlFormatter.formatEntity, not
   * from its parent.
   */
  public static void writeEntry(CsdlContext visitor, DataContext context, DataValue value) {
    writeValue(visitor, context, value, null);
  }

  /**
   * A null value is ignored. Any type code not handled below throws UndefinedException.
   */
  public static void writeValue(CsdlContext visitor, DataContext context, DataValue value, String href) {
    if (value != null) {
      switch (value.T()) {
        case 46: {
          if (value instanceof ComplexValueList) {
            ComplexValueList valueCollection = (ComplexValueList) value;
            for (int i = 0, len = valueCollection.d0(), position = 0; i < len; ++i, ++position) {
              // Each complex item is addressed by its position, so href "X" yields "X(0)", "X(1)"
              // and so on.
              writeValue(visitor, context, valueCollection.s0(i), CharBufferBase.concat2(CharBufferBase.concat3(href, "(", IntegerFormat.toDecimalString(position)), ")"));
            }
          } else {
            EntityValueList entityList = (EntityValueList) value;
            for (int i = 0, n = entityList.d0(); i < n; i++) {
              EntityValue item = entityList.C0(i);
              writeEntry(visitor, context, item);
            }
          }
          break;
        }


        case 43:
          // The path is the href for the nested members.
          processProperties(visitor, (c5_2) value, context, href);
          break;

        case 44:
          EntityValue item = (EntityValue) value;
          // Entities bound by reference and deleted entities are skipped, as are entities whose
          // keys are not all set. Their properties are not walked either.
          if (item.S1()) {
            // Do nothing.
          } else if (item.V1()) {
            // Do nothing.
          } else if (item.N1()) {
            visitor.processEntity(item);
            // The path must be set before the media link and the property walk, since both read
            // it back.
            item.b3(QueryFormatter.e(item, context));
            if (item.p1().X0()) {
              item.u1().s0(CharBufferBase.concat2(item.K1(), "/$value"));
            }

            processProperties(visitor, item, context, item.K1());
          }
          break;

        default:
          throw new UndefinedException();
      }
    }
  }

}
