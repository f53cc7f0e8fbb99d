package app.odata;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.atom.AtomException;
import com.sap.cloud.mobile.odata.EntityLinkLookup;
import com.sap.cloud.mobile.odata.c7_2;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.ReadTarget;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import app.xml.u_2;

/**
 * Instances come only from open(), which checks the root element before create() stores the
 * source, context and document.
 */
public class AtomFeedReader extends c7_2 {
  /**
   * Creates a new instance of the type.
   *
   * @param source   The source stream of text to read.
   * @param context  The parser context for the read operation.
   * @param document The XML document being read.
   * @return The new instance.
   */
  @SuppressWarnings("hiding")
  private static AtomFeedReader create(CharStream source, DataContext context, u_2 document) {
    AtomFeedReader it = new AtomFeedReader();
    it.setSource(source);
    it.setContext(context);
    it.setDocument(document);
    return it;
  }

  /**
   * Creates a new {@code LinkResult}
   *
   * @param kind {@code int} indicating the link result kind.
   * @param url {@code String} containing the link result url.
   * @return New link result
   */
  private static LinkResult newLinkResult(int kind, String url) {
    LinkResult result = new LinkResult();
    result.setKind(kind);
    result.setUrl(url);
    return result;
  }

  /**
   * Opens a new reader from the content in the specified source in the provided parser context.
   *
   * @param source  The source stream of text to read.
   * @param context The parser context for the read operation.
   * @return A new reader instance.
   */
  public static AtomFeedReader open(CharStream source, DataContext context) {
    u_2 document = u_2.G(source, false);
    // 1) read root element
    XmlElement root = document.k();
    // 1.1) The first element should be `feed`
    if (StringEquality.e(root.s(), "feed")) {
      throw AtomException.j(CharBuffer.j("Expected \"feed\" element, found \"", root.s(), "\"."));
    }
    // 1.2) hand the context attribute of the feed element to the parser context
    q0_2.c(context.C(root.m("context")));
    // 2) it is in this state that we open the reader object and are ready to go.
    return AtomFeedReader.create(source, context, document);
  }

  /**
   * Read the element into a value.
   *
   * @param element    element the element to read.
   * @param context    context the parser context used for resolving relative URLs.
   * @param entityType entityType the entity type to use if the context provides none.
   * @return object the object that represents the value in the element, or null.
   */
  static Object readEntry(XmlElement element, DataContext context, EntityType entityType) {
    // 2) start from the entity type of the current context item
    ReadTarget options = context.V();
    EntitySet entitySet = options.b();
    EntityType startType = entitySet.q();
    // 3) If the context item refers to an entity type, that entity type is used.
    StructureType entityContext = options.a();
    if (entityContext instanceof EntityType) {
      startType = (EntityType)entityContext;
    }
    // 3.1) The given entity type is only used when the context type is EntityType.R.
    if ((startType != EntityType.R) || (entityType == null)) {
      entityType = startType;
    }
    // 4) read entry, delta deleted_entry, link, or delta deleted_link element
    boolean hasEntry = StringEquality.c(element.s(), "entry");
    // This is checked only when the element is not an entry, so at most one of the two flags is
    // true.
    boolean hasDeletedEntry = (hasEntry == false) && StringEquality.c(element.s(), "deleted-entry");
    // 5) for entries
    if (hasEntry || hasDeletedEntry) {
      EntitySet resultEntitySet = null;
      // 5.1) the context attribute may name the entity set of the entry
      String attribute = element.m("context");
      if (attribute != null) {
        String contextURL = p2_2.B(attribute);
        // Only a context attribute ending in "/$entity" sets resultEntitySet. Otherwise step 6.2
        // reads with entityType.
        if (p2_2.f(contextURL, "/$entity")) {
          // 5.1.1) strip the $entity suffix and resolve the entity set
          String entitySetURL = p2_2.R(contextURL, 0, contextURL.length() - "/$entity".length());
          int ref = p2_2.o(entitySetURL, "#");
          // ref + 1 skips the '#'. With no '#' (-1), the whole URL is kept.
          String fullyQualifiedEntitySetName = ref != -1 ? p2_2.Q(entitySetURL, ref + 1) : entitySetURL;
          String entitySetName = p2_2.c(fullyQualifiedEntitySetName, "(");
          entitySet = context.r(entitySetName);
          resultEntitySet = entitySet;
        }
      }
      // 5.2) deleted entry
      if (hasDeletedEntry) {
        String id = element.w("ref");
        // The id child and the empty content/properties children are added to the element itself,
        // so later reads of it see them.
        element.f(XmlElement.R("id").h(id));
        element.f(XmlElement.R("content").f(XmlElement.R("properties")));
      }
      // 6) read the entity from the entry element
      EntityValue entry;
      if (resultEntitySet != null) {
        // 6.1) read entity with specific entity set and context
        context.I(entitySet);
        entry = AtomHelpers.readEntity(element, entitySet.q(), context);
        context.F();
      } else {
        // 6.2) read entity with entity type
        entry = AtomHelpers.readEntity(element, entityType, context);
      }
      entry = (EntityValue)ObjectFunctions.b(entry);
      // 7) update deleted entity properties
      if (hasDeletedEntry) {
        // hand-back the deleted entity
        entry.t2(true);
        // determine whether it has changed as well
        String deleted = element.m("reason");
        if (NullableString.c(deleted, "changed")) {
          entry.Y2(true);
        }
      }
      // 8) otherwise try to complete the entry from its link
      if (entry.N1() == false) {
        String link = entry.l1();
        EntitySet updateMode = entry.n1();
        // EntitySetDefaults returns EntitySet.z0 for a null entity set, so an entry with that value is
        // not completed from its link.
        if ((link != null) && (updateMode != EntitySet.z0)) {
          // 8.1) push the entity set and parse the link
          context.I(updateMode);
          EntityValue fullEntity = EntityLinkLookup.E(link, context);
          context.F();
          // 8.2) copy the values from the parsed entity
          if ((fullEntity != null) && fullEntity.N1()) {
            entry.Y0(fullEntity);
          }
        }
      }
      return entry;

    }
    // 10) for links and deleted links
    boolean hasLink = StringEquality.c(element.s(), "link");
    boolean hasDeletedLink = (hasLink == false) && StringEquality.c(element.s(), "deleted-link");
    // 11) for links
    if (hasLink || hasDeletedLink) {
      String rel = element.m("rel");
      // 11.1) for rel="delta"
      if (NullableString.c(rel, "delta") || NullableString.c(rel, "http://docs.oasis-open.org/odata/ns/delta")) {
        String href = AtomHelpers.requireAttribute(element, "href");
        return newLinkResult(1, NullableString.b(context.E(href)));
      } else if (NullableString.c(rel, "next")) {
        // 11.2) for rel="next"
        String href = AtomHelpers.requireAttribute(element, "href");
        context.V().b().A()
            .l()
            .b(1L);
        return newLinkResult(2, NullableString.b(context.E(href)));
      } else if (NullableString.c(rel, "self")) {
        // 11.3) for rel="self"
        String href = AtomHelpers.requireAttribute(element, "href");
        return newLinkResult(3, NullableString.b(context.E(href)));
      }
      // 12) for other links with a source
      String source = element.m("source");
      // A link without a source attribute yields null rather than a changed link.
      if (source == null) { return null; }
      String url = NullableString.b(source);
      ChangedLink link = new ChangedLink();
      // 12.1) take the context URL from the element or from the current context item
      String contextURL;
      String attribute = element.m("context");
      if (attribute == null) {
        // Without a context attribute, the URL comes from the entity set of the current context
        // item.
        contextURL = context.V().b().B();
      } else {
        contextURL = p2_2.B(attribute);
      }
      // 12.2) if the context ends with the known suffix ...
      if (p2_2.f(contextURL, "/$link")) {
        // 12.2.1) remove it
        contextURL = p2_2.R(contextURL, 0, contextURL.length() - "/$link".length());
      } else if (p2_2.f(contextURL, "/$deleted-link")) {
        // 12.3) if the context ends with the known suffix ...
        contextURL = p2_2.R(contextURL, 0, contextURL.length() - "/$deleted-link".length());
        link.i(true);
      }
      // 12.4) get the entity set and entity type from the context
      int ref = p2_2.o(contextURL, "#");
      String fullyQualifiedTypeName = ref != -1 ? p2_2.Q(contextURL, ref + 1) : contextURL;
      String typeName = p2_2.c(fullyQualifiedTypeName, "(");
      entitySet = context.r(typeName);
      entityType = entitySet.q();
      // 12.5) get the relationship (navigation property name) from the relationship attribute
      String propertyName = AtomHelpers.requireAttribute(element, "relationship");
      // 12.6) get the target from the target attribute
      String href = element.m("target");
      // 12.7) push the entity set for parsing the source URL
      context.I(entitySet);
      // 12.8) an attempt is made to parse the source URL
      EntityValue parsed = EntityLinkLookup.E(url, context);
      context.F();
      // When the source URL does not parse, a new entity of entityType in entitySet stands in for
      // the source.
      EntityValue source1 = (EntityValue)ObjectFunctions.b(parsed == null
          ? EntityValue.g2(entityType)
          .R1(entitySet)
          : parsed);
      source1.F2(false);
      // 12.9) the relationship (navigation property name) is used to get the property
      Property sourceProperty = entityType.T(propertyName);
      // 12.10) the link kind is inferred from the property type
      if (link.f() == false) {
        if (sourceProperty.g1().t()) {
          link.h(true);
        } else {
          link.m(true);
        }
      }
      // 12.11) get the target entity set of the relationship
      EntitySet target = entitySet.D().e0(propertyName);
      // A relationship with no target entity set ends reading with an AtomException.
      if (target == null) {
        // 12.12) error, no target
        throw AtomException.j(CharBuffer.k("Cannot determine target entity set for relationship '", propertyName,
            "' with Context URL: ", attribute));
      }
      // From here on, entitySet and entityType describe the target, not the source.
      entitySet = (EntitySet)ObjectFunctions.b(target);
      entityType = entitySet.q();
      context.I(entitySet);
      // 12.13) parse the target URL, if any
      EntityValue targetEntity;
      // Without a target attribute, a new entity of the target type is used, and x2 then receives
      // a null href.
      if (href != null) {
        targetEntity = EntityLinkLookup.E(NullableString.b(href), context);
      } else {
        targetEntity = null;
      }
      context.F();
      targetEntity = (EntityValue)ObjectFunctions.b(targetEntity == null
          ? EntityValue.g2(entityType)
          .R1(entitySet)
          : targetEntity);
      targetEntity.F2(false);
      // 12.14) set the source and target entity links
      source1.x2(url);
      targetEntity.x2(href);
      // 12.15) fill the changed link
      link.j(source1);
      link.k(sourceProperty);
      link.l(targetEntity);
      return link;
    }
    // Elements other than entry, deleted-entry, link and deleted-link give null.
    return null;
  }

  /**
   * the XML document being read.
   */
  private u_2 document;
  /**
   * the parser context.
   */
  private DataContext context;
  /**
   * the reader input stream.
   */
  private CharStream source;
  @SuppressWarnings("unused")
  private boolean done = false;

  /**
   * Use create() or open() to get an instance.
   */
  private AtomFeedReader() {
    super();
  }

  /**
   * Private setter for field document.
   */
  private final void setDocument(u_2 x) {
    document = x;
  }

  /**
   * Private setter for field source.
   */
  private final void setSource(CharStream x) {
    source = x;
  }

  /**
   * Private setter for field context.
   */
  private final void setContext(DataContext x) {
    context = x;
  }
}
