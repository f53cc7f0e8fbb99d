/*
 * Reading and writing each recurse. parseValue hands feeds and entries to readEntry, which reads
 * property elements through readProperties and inline navigation content through parseValue again.
 * Writing runs from writeEntry through writeLink, which inlines new entities by calling
 * writeEntry, and through writeProperties to writeValue, which recurses for structures and lists
 * and leaves primitive text to JsonValueConverter. The context's x() value picks the namespaces,
 * and writeValue changes its flags only for one conversion.
 */
package com.sap.cloud.mobile.odata.atom;

import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.odata.csdl.CsdlContext;
import app.xml.XmlElement;
import app.xml.XmlElementList;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataMethodCall;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.ParameterValue;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.ParameterValueList;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.ComplexType;

/**
 * The Atom (XML) format of OData payloads, used by the online provider when the server kind is
 * Atom: entries and feeds are read into entity values, property and result elements into values,
 * and entities and method parameters are written as Atom XML. Primitive values use the same
 * lexical forms as the JSON converter's strings.
 */
public abstract class AtomFormat {
    private static final String ATOM = "http://www.w3.org/2005/Atom";
    private static final String SCHEME = "http://schemas.microsoft.com/ado/2007/08/dataservices/scheme";

    /**
     * Reads an Atom entry element as an entity of the given type (or of the derived type its
     * category names), in the entity set of the context, or of the type when the context has none.
     */
    public static EntityValue readEntry(XmlElement entry, EntityType entityType, DataContext context) {
        // The category term overrides the given type only when metadata exists and its entity
        // types, looked up with Y, know that name, so a derived entity is read with its own
        // properties.
        XmlElement category = entry.getChildElement("category");
        CsdlContext metadata = context.n();
        if (category != null && metadata != null) {
            EntityType derived = metadata.getEntityTypes().Y(category.getAttribute("term"));
            if (derived != null) {
                entityType = derived;
            }
        }
        // When the context's V().b() gives EntitySet.z0, the type's own Q0() set is used instead,
        // if it has one.
        EntitySet entitySet = context.V().b();
        if (entitySet == EntitySet.z0 && entityType.Q0() != null) {
            entitySet = entityType.Q0();
        }
        EntityValue entity = EntityValue.g2(entityType).R1(entitySet);
        // Media entries carry their properties beside the content element, others inside it.
        XmlElement content = entry.getChildElement("content");
        XmlElement properties = entry.getChildElement("properties");
        if (properties == null && content != null) {
            properties = content.getChildElement("properties");
        }
        // With no properties element in either place, the entity gets no structural values from
        // this entry.
        if (properties != null) {
            readProperties(properties, entity, entityType, context);
        }
        XmlElementList links = entry.getChildElementsByName("link");
        // Links are read in document order: "edit" sets both w2 and O2, "self" only O2, so for O2
        // the later of the two wins.
        for (int i = 0; i < links.d0(); i++) {
            XmlElement link = links.getElementAt(i);
            String rel = link.getAttribute("rel");
            if ("edit".equals(rel)) {
                entity.w2(context.E(link.getAttribute("href")));
                entity.O2(context.E(link.getAttribute("href")));
            } else if ("self".equals(rel)) {
                entity.O2(context.E(link.getAttribute("href")));
            } else if (rel != null && rel.contains("/related/")) {
                // An inline entry or feed of a navigation property is read into the property.
                XmlElement inline = link.getChildElement("inline");
                // The name is the text after the last slash of rel, so ".../related/Orders" looks
                // up "Orders" among the type's properties W().
                Property property = entityType.W().Y(rel.substring(rel.lastIndexOf('/') + 1));
                // Only a t1() property with a non-empty inline element is filled; its first child,
                // a feed or an entry, is parsed with the property's type g1().
                if (inline != null && property != null && property.t1() && !inline.getChildElements().isEmpty()) {
                    entity.L0(property, parseValue(inline.getChildElements().getFirst(), property.g1(), context));
                }
            }
        }
        XmlElement id = entry.getChildElement("id");
        if (id != null) {
            entity.x2(context.E(id.getText()));
        }
        String etag = entry.getAttribute("etag");
        if (etag != null) {
            entity.z2(etag);
        }
        // For an X0() type the content element's type and src attributes go into u1() through t0
        // and w0, with src resolved by context.E.
        if (entityType.X0() && content != null) {
            entity.u1().t0(content.getAttribute("type"));
            entity.u1().w0(context.E(content.getAttribute("src")));
        }
        return entity;
    }

    /**
     * Writes an entity as an Atom entry: its type, the values it holds for structural properties,
     * links to the entities its navigation properties hold, and new ones inline.
     */
    public static XmlElement writeEntry(EntityValue entity, DataContext context) {
        EntityType entityType = entity.p1();
        // addNamespaces puts the d and m prefixes on every entry written here, inline ones
        // included.
        XmlElement entry = XmlElement.fromQualifiedName("entry");
        entry.addAttribute("xmlns", ATOM);
        addNamespaces(entry, context);
        entry.addElement(XmlElement.fromQualifiedName("category").addAttribute("term", entityType.X())
                .addAttribute("scheme", SCHEME));
        // Only values that are an entity or an entity list become links; a null or any other value
        // writes nothing for that property.
        fc navigations = entityType.Q();
        for (int i = 0; i < navigations.d0(); i++) {
            Property property = navigations.q0(i);
            DataValue value = entity.n0(property);
            if (value instanceof EntityValue || value instanceof EntityValueList) {
                entry.addElement(writeLink(property, value, context));
            }
        }
        XmlElement properties = writeProperties(XmlElement.fromQualifiedName("m:properties"), entity, context);
        // Mirrors readEntry: an X0() type gets its properties directly in the entry, any other
        // type inside a content element of type application/xml.
        if (entityType.X0()) {
            entry.addElement(properties);
        } else {
            entry.addElement(XmlElement.fromQualifiedName("content").addAttribute("type", "application/xml")
                    .addElement(properties));
        }
        return entry;
    }

    /**
     * Reads an element of a response as a value of the given type: a feed as an entity list, an
     * entry as an entity, any other element (a property, or a result) by its content.
     */
    public static DataValue parseValue(XmlElement element, a6_2 type, DataContext context) {
        // A missing element, or one whose null attribute is exactly "true", gives null whatever
        // the type.
        if (element == null || "true".equals(element.getAttribute("null"))) {
            return null;
        }
        String name = element.getLocalName();
        if ("feed".equals(name)) {
            XmlElementList entries = element.getChildElementsByName("entry");
            // The list keeps the full type while each entry is read with the element type g(),
            // which must be an EntityType; an empty feed gives an empty list.
            EntityValueList list = new EntityValueList(entries.d0()).a1(type);
            for (int i = 0; i < entries.d0(); i++) {
                list.n0(readEntry(entries.getElementAt(i), (EntityType) type.g(), context));
            }
            return list;
        }
        if ("entry".equals(name)) {
            return readEntry(element, (EntityType) type.g(), context);
        }
        XmlElementList items = element.getChildElements();
        // Other elements go by type code: 43 reads children as properties of a new complex value,
        // 49 and 50 parse each child with the element type into a list.
        switch (type.f()) {
            case 43: {
                c5_2 value = c5_2.Y0((ComplexType) type);
                readProperties(element, value, (ComplexType) type, context);
                return value;
            }
            case 49: {
                DataValueList list = new DataValueList(items.d0()).D0(type);
                for (int i = 0; i < items.d0(); i++) {
                    list.n0(parseValue(items.getElementAt(i), type.g(), context));
                }
                return list;
            }
            case 50: {
                ComplexValueList list = new ComplexValueList(items.d0()).z0(type);
                for (int i = 0; i < items.d0(); i++) {
                    list.n0((c5_2) parseValue(items.getElementAt(i), type.g(), context));
                }
                return list;
            }
            // The trimmed text must equal "true" exactly, so "true " gives true but "True" or "1"
            // gives false.
            case 3:
                return JsonValueConverter.parseValue(JsonValueConverter.fromBoolean("true".equals(element.getText().trim())), type, context);
            // Any other type passes the untrimmed text as a JSON string to JsonValueConverter,
            // which holds the lexical rules.
            default:
                return JsonValueConverter.parseValue(JsonString.of(element.getText()), type, context);
        }
    }

    /**
     * Writes the parameters of a method call as XML text: one data element per parameter.
     */
    public static String formatParameters(DataMethodCall call, DataContext context) {
        // Each parameter becomes a d: element named by e() holding the value i(), written the same
        // way as a property.
        XmlElement parameters = XmlElement.fromQualifiedName("m:parameters");
        addNamespaces(parameters, context);
        ParameterValueList list = call.b();
        for (int i = 0; i < list.d0(); i++) {
            ParameterValue parameter = list.p0(i);
            parameters.addElement(writeValue(parameter.e(), parameter.i(), context));
        }
        return parameters.toString();
    }

    private static void addNamespaces(XmlElement element, DataContext context) {
        // An x() of 400 or above selects the OASIS data namespace for the d prefix, anything lower
        // the older dataservices one.
        String data = context.x() >= 400 ? "http://docs.oasis-open.org/odata/ns/data"
                : "http://schemas.microsoft.com/ado/2007/08/dataservices";
        element.addAttribute("xmlns:d", data);
        element.addAttribute("xmlns:m", data + (context.x() >= 400 ? "" : "/") + "metadata");
    }

    private static void readProperties(XmlElement properties, StructureBase value, StructureType type, DataContext context) {
        XmlElementList items = properties.getChildElements();
        for (int i = 0; i < items.d0(); i++) {
            XmlElement item = items.getElementAt(i);
            Property property = type.W().Y(item.getLocalName());
            // Elements that name no declared structural property are skipped.
            if (property != null && !property.t1() && !property.w1()) {
                // Properties with t1() are left to readEntry's related links, and w1() ones are
                // never read here; writeProperties skips w1() as well.
                value.L0(property, parseValue(item, property.g1(), context));
            }
        }
    }

    private static XmlElement writeProperties(XmlElement properties, StructureBase value, DataContext context) {
        // Only the r0().V() properties that w0() reports as set and that are not w1() are written;
        // the given element is filled and returned, so writeValue can use a d: element as the
        // container.
        fc list = value.r0().V();
        for (int i = 0; i < list.d0(); i++) {
            Property property = list.q0(i);
            if (value.w0(property) && !property.w1()) {
                properties.addElement(writeValue(property.getName(), value.l0(property), context));
            }
        }
        return properties;
    }

    private static XmlElement writeValue(String name, DataValue value, DataContext context) {
        XmlElement element = XmlElement.fromQualifiedName("d:" + name);
        if (value == null) {
            return element.addAttribute("m:null", "true");
        }
        a6_2 type = value.c();
        // Every type except code 1 gets m:type with its qualified name h().
        if (type.f() != 1) {
            element.addAttribute("m:type", type.h());
        }
        if (value instanceof StructureBase) {
            return writeProperties(element, (StructureBase) value, context);
        }
        if (value instanceof DataValueList || value instanceof ComplexValueList) {
            // Each item becomes a d:element child written by this method again, so structured
            // items nest the same way.
            com.sap.cloud.mobile.odata.ListBase list = (com.sap.cloud.mobile.odata.ListBase) value;
            for (int i = 0; i < list.d0(); i++) {
                element.addElement(writeValue("element", (DataValue) list.Y().h(i), context));
            }
            return element;
        }
        // Dates are written in their ISO form (bit 131072), as XML wants, whatever the version.
        int flags = context.k();
        context.O(flags | 131072);
        // The finally block restores the caller's flags even when conversion throws, since the
        // same context serves later calls.
        try {
            JsonValue text = JsonValueConverter.writeValue(value, context);
            return element.addText(text instanceof JsonString ? ((JsonString) text).getValue() : text.toString());
        } finally {
            context.O(flags);
        }
    }

    private static XmlElement writeLink(Property property, DataValue value, DataContext context) {
        boolean many = value instanceof EntityValueList;
        // rel is the related namespace plus the property name, as readEntry expects; the type
        // attribute says feed for a list and entry for one entity.
        XmlElement link = XmlElement.fromQualifiedName("link")
                .addAttribute("rel", (context.x() >= 400 ? "http://docs.oasis-open.org/odata/ns/related/"
                        : "http://schemas.microsoft.com/ado/2007/08/dataservices/related/") + property.getName())
                .addAttribute("type", many ? "application/atom+xml;type=feed" : "application/atom+xml;type=entry");
        // A list always goes inline, even when its entities exist; only a single entity can be
        // bound by href.
        EntityValue single = many ? null : (EntityValue) value;
        if (single != null && !single.Y1()) {
            // An existing entity is bound by its address.
            return link.addAttribute("href", QueryFormatter.e(single, context));
        }
        // A new entity or a list is nested in m:inline as full entries written by writeEntry, and
        // href is just the property name.
        XmlElement inline = XmlElement.fromQualifiedName("m:inline");
        if (many) {
            EntityValueList list = (EntityValueList) value;
            XmlElement feed = XmlElement.fromQualifiedName("feed");
            for (int i = 0; i < list.d0(); i++) {
                feed.addElement(writeEntry(list.C0(i), context));
            }
            inline.addElement(feed);
        } else {
            inline.addElement(writeEntry(single, context));
        }
        return link.addAttribute("href", property.getName()).addElement(inline);
    }
}
