package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.Strings;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Walks a graph of entities.
 */
public abstract class EntityGraphWalker {

  /**
   * Visits the properties of a structured value, assigning links to nested values.
   */
  public static void processProperties(CsdlContext visitor, StructuredValue entry, ParserContext context, String href) {
    // Two passes over the same type: first all properties, then the actions. Each member is
    // visited only if the entry holds a value for it that is not null.
    StructuralType2 structType = entry.getStructureType();
    for (int i = 1; i <= 2; i++) {
      PropertyCollection members = (i == 1 ? structType.getAllProperties() : structType.getActions());
      for (int j = 0, n2 = members.size2(); j < n2; j++) {
        Property2 member = members.get(j);
        if (entry.hasValue(member)) {
          AbstractValue value = entry.getOptionalValue(member);
          if (value != null) {
            switch (member.getEdmType().getTypeCode()) {
              case 44: // entity value
                writeEntry(visitor, context, EntityValueCast.cast(value));
                break;

              case 43: // complex value
                // A nested complex value is addressed as href plus "/" and the escaped member
                // name, for example "Orders(1)/Address".
                writeValue(visitor, context, ComplexValueCast.cast(value), Strings.concat(href, "/", member.getEscapedName()));
                break;

              case 52: // stream values
              case 53:
                StreamLink link = StreamLinkCast.asStreamLink(value);
                // Stream members get no walk of their own; only their media link is set, to the
                // member path under href.
                link.setMediaLink(Strings.concat(href, "/", member.getEscapedName()));
                break;

              case 50: // complex and entity value lists
              case 51:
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
  public static void writeEntry(CsdlContext visitor, ParserContext context, AbstractValue value) {
    writeValue(visitor, context, value, null);
  }

  /**
   * A null value is ignored. Any type code not handled below throws UndefinedException.
   */
  public static void writeValue(CsdlContext visitor, ParserContext context, AbstractValue value, String href) {
    if (value != null) {
      StructuredValue entry;
      switch (value.getType().getTypeCode()) {
        case 50: {
          ValueCollection2 valueCollection = ComplexValueListCast.asComplexValueList(value).getCollection();
          for (int i = 0, len = valueCollection.size2(), position = 0; i < len; ++i, ++position) {
            // Each complex item is addressed by its position, so href "X" yields "X(0)", "X(1)"
            // and so on.
            writeValue(visitor, context, valueCollection.getItem(i), Strings.concat(Strings.concat(href, "(", IntegerFormat.toDecimalString(position)), ")"));
          }
          break;
        }

        case 51: {
          EntityList2 entityList = EntityValueListCast.cast(value);
          for (int i = 0, n = entityList.size2(); i < n; i++) {
            EntityValue item = entityList.getEntityAt(i);
            writeEntry(visitor, context, item);
          }
          break;
        }


        case 43:
          entry = ComplexValueCast.cast(value);
          // The etag holds the path, and processProperties reads it back as the href for the
          // nested members.
          entry.setEtag(href);
          processProperties(visitor, entry, context, entry.getEtag());
          break;

        case 44:
          EntityValue item = EntityValueCast.cast(value);
          // Hidden and deleted entities are skipped, as are entities whose keys are not all set.
          // Their properties are not walked either.
          if (item.isHidden()) {
            // Do nothing.
          } else if (item.isDeleted()) {
            // Do nothing.
          } else if (item.hasAllKeys()) {
            entry = item;
            visitor.processEntity(item);
            // The etag must be set before the media link and the property walk, since both read it
            // back.
            entry.setEtag(ODataUrlFormatter.formatEntity(item, context));
            if (item.getEntityType().isStreamed()) {
              item.getNavigationCache().setMediaLink(Strings.concat(entry.getEtag(), "/$value"));
            }

            processProperties(visitor, item, context, entry.getEtag());
          }
          break;

        default:
          throw new UndefinedException();
      }
    }
  }

}
