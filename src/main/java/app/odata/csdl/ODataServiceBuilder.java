/*
 * Turns CSDL XML text into a CsdlContext in three passes over every Schema element: first types
 * and their structural properties, then navigation properties, then entity containers and their
 * sets. The passes share only the context, which each one fills for the next, so a later pass can
 * refer to anything an earlier pass registered in any schema. Type names are resolved by
 * propertyType, which looks at complex types, then entity types, then the static primitive table.
 * The strict flag decides whether an unknown primitive name throws or only warns, and errors are
 * CsdlException objects built by parseError from the element at fault.
 */
package app.odata.csdl;

import app.xml.XmlDocument;
import app.xml.XmlElement;
import app.xml.XmlElementList;
import app.xml.XmlParser;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.core.Loggers;
import com.sap.cloud.mobile.odata.core.DiagnosticConsole;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NamedLogger;
import com.sap.cloud.mobile.odata.csdl.CsdlException;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.ComplexType;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the CSDL text of a service (an edmx:Edmx document, OData versions 1.0 to 4.0, also in the
 * compressed xmlc form) into a CsdlContext: the schemas' complex types, entity types with their
 * properties, keys and navigation properties, and the entity sets of the entity container.
 */
public class ODataServiceBuilder {

    /**
     * Used only by registerEntitySet.
     */
    private static final NamedLogger logger = Loggers.a("OData.CSDL");

    /**
     * Shared by every builder instance, filled once by the static block below and afterwards only
     * read, in primitiveType.
     */
    private static final Map<String, a6_2> PRIMITIVES = new HashMap<>();

    static {
        a6_2[] types = {q3_2.I, q3_2.b, q3_2.c, q3_2.d, q3_2.f, q3_2.B, q3_2.G, q3_2.g, q3_2.i, q3_2.h, q3_2.j,
            q3_2.u, q3_2.o, q3_2.r, q3_2.s, q3_2.t, q3_2.v};
        // Each type is stored under its own h() value, and primitiveType finds it by the exact,
        // case-sensitive text of a Type attribute, because this is a plain HashMap lookup.
        for (a6_2 type : types) {
            PRIMITIVES.put(type.h(), type);
        }
        // The version 2 time of day.
        PRIMITIVES.put("Edm.Time", q3_2.r);
    }

    /**
     * When true, an unknown primitive type name makes parse throw; when false the name is reported
     * and replaced by a fallback type, as primitiveType shows.
     */
    private boolean strict = true;
    private int options = 0;

    public void setStrict(boolean value) {
        this.strict = value;
    }

    public void setOptions(int value) {
        this.options = value;
    }

    public int getOptions() {
        return this.options;
    }

    /** Parses the document of the named service. */
    public CsdlContext parse(String text, String serviceName) {
        // Namespace awareness turns on the xmlc compressed form.
        XmlParser.ParserOptions parserOptions = new XmlParser.ParserOptions();
        parserOptions.setNamespaceAware(true);
        XmlDocument document = XmlParser.parseDocumentWithOptions(CharStream.i0(text), false, parserOptions);
        XmlElement root = document.getRootElement();
        // Only the local name is compared, so whatever prefix stands before Edmx is accepted; any
        // other root fails at once, with the found qualified name in the message.
        if (!"Edmx".equals(root.getLocalName())) {
            throw parseError(root, CharBuffer.j("Expected edmx:Edmx root element, found ", root.getQualifiedName(), "."));
        }
        XmlElement services = root.getChildElement("DataServices");
        // Without DataServices there are no schemas to read, so this is an error rather than an
        // empty result.
        if (services == null) {
            throw parseError(root, "Missing edmx:DataServices element.");
        }
        CsdlContext context = new CsdlContext();
        // A DataServices element with no Schema children is not an error: the three loops do
        // nothing and an empty context is returned.
        XmlElementList schemas = services.getChildElementsByName("Schema");
        for (int i = 0; i < schemas.d0(); i++) {
            readTypes(context, schemas.getElementAt(i));
        }
        // Navigation runs only after every schema's types exist, so a NavigationProperty may
        // target an entity type declared later in the document or in another schema.
        for (int i = 0; i < schemas.d0(); i++) {
            readNavigation(context, schemas.getElementAt(i));
        }
        // Containers come last; an EntitySet whose EntityType names no registered type makes
        // readContainers throw, whatever strict is set to.
        for (int i = 0; i < schemas.d0(); i++) {
            readContainers(context, schemas.getElementAt(i));
        }
        return context;
    }

    private void readTypes(CsdlContext context, XmlElement schema) {
        String namespace = schema.getRequiredAttribute("Namespace");
        IdentifierValidator.validateQualifiedName(this, schema, "Namespace", namespace);
        // Called once per schema, so with several schemas the context is given each Namespace in
        // turn.
        context.setSchemaName(namespace);
        XmlElementList complexTypes = schema.getChildElementsByName("ComplexType");
        // All complex types are created before any of their properties are read, so a property of
        // one complex type can use another complex type declared after it in the same schema.
        for (int i = 0; i < complexTypes.d0(); i++) {
            ComplexType type = new ComplexType();
            type.l0(namespace, complexTypes.getElementAt(i).getRequiredAttribute("Name"));
            context.getComplexTypes().b0(type.X(), type);
        }
        for (int i = 0; i < complexTypes.d0(); i++) {
            XmlElement element = complexTypes.getElementAt(i);
            // Complex types get an empty key set, so none of their property names is ever found
            // among keys.
            readProperties(context, element, context.getComplexType(CharBuffer.j(namespace, ".", element.getRequiredAttribute("Name"))), new StringSet());
        }
        XmlElementList types = schema.getChildElementsByName("EntityType");
        // Unlike complex types, each entity type reads its properties before it is added to the
        // context, so a Property typed with an entity type resolves only when that type was added
        // earlier; otherwise the name falls through to primitiveType.
        for (int i = 0; i < types.d0(); i++) {
            XmlElement element = types.getElementAt(i);
            String name = element.getRequiredAttribute("Name");
            IdentifierValidator.validateName(this, element, "Name", name);
            StringSet keys = new StringSet();
            XmlElement key = element.getChildElement("Key");
            // A missing Key element leaves the key set empty and is not treated as an error.
            if (key != null) {
                XmlElementList refs = key.getChildElementsByName("PropertyRef");
                for (int k = 0; k < refs.d0(); k++) {
                    keys.W(refs.getElementAt(k).getRequiredAttribute("Name"));
                }
            }
            EntityType type = new EntityType();
            type.l0(namespace, name);
            readProperties(context, element, type, keys);
            context.getEntityTypes().W(type.X(), type);
        }
    }

    /**
     * Reads each Property child in document order; each type name is resolved at that moment, so
     * only types already in the context are found.
     */
    private void readProperties(CsdlContext context, XmlElement element, StructureType type, StringSet keys) {
        XmlElementList properties = element.getChildElementsByName("Property");
        for (int k = 0; k < properties.d0(); k++) {
            XmlElement p = properties.getElementAt(k);
            String propertyName = p.getRequiredAttribute("Name");
            IdentifierValidator.validateName(this, p, "Name", propertyName);
            Property property = new Property(propertyName, propertyType(context, p, p.getRequiredAttribute("Type")));
            property.E1(keys.e0(propertyName));
            // The argument is true unless the attribute is exactly "false": a missing Nullable, or
            // "False", gives true.
            property.C1(!"false".equals(p.getAttribute("Nullable")));
            type.m0(property);
        }
    }

    /**
     * Adds the navigation properties: the version 2 form names an Association whose End of the
     * ToRole gives the target type and its Multiplicity; the version 4 form gives the Type itself.
     */
    private void readNavigation(CsdlContext context, XmlElement schema) {
        String namespace = schema.getRequiredAttribute("Namespace");
        XmlElementList types = schema.getChildElementsByName("EntityType");
        for (int i = 0; i < types.d0(); i++) {
            XmlElement element = types.getElementAt(i);
            EntityType type = context.getEntityTypes().Y(CharBuffer.j(namespace, ".", element.getRequiredAttribute("Name")));
            XmlElementList navigations = element.getChildElementsByName("NavigationProperty");
            for (int k = 0; k < navigations.d0(); k++) {
                XmlElement n = navigations.getElementAt(k);
                String typeName = n.getAttribute("Type");
                if (typeName == null) {
                    XmlElement end = associationEnd(schema, n.getRequiredAttribute("Relationship"), n.getRequiredAttribute("ToRole"));
                    typeName = end.getRequiredAttribute("Type");
                    // Only a Multiplicity of exactly "*" wraps the target in Collection(...); "1"
                    // and "0..1" keep a single type.
                    if ("*".equals(end.getRequiredAttribute("Multiplicity"))) {
                        typeName = CharBuffer.j("Collection(", typeName, ")");
                    }
                }
                Property property = new Property(n.getRequiredAttribute("Name"), propertyType(context, n, typeName));
                property.W1(true);
                property.h2(n.getAttribute("Partner"));
                // Same rule as for structural properties: only the exact text "false" gives a
                // false argument.
                property.C1(!"false".equals(n.getAttribute("Nullable")));
                type.m0(property);
            }
        }
    }

    /**
     * Only the associations of the entity type's own schema are searched. The Relationship is
     * tested with endsWith against a string built from each association's Name, not for equality.
     * Within a matching association the first End whose Role equals role is returned, and an
     * association with a matching name but no such role does not stop the search.
     */
    private XmlElement associationEnd(XmlElement schema, String relationship, String role) {
        XmlElementList associations = schema.getChildElementsByName("Association");
        for (int i = 0; i < associations.d0(); i++) {
            XmlElement association = associations.getElementAt(i);
            if (relationship.endsWith(CharBuffer.j(".", association.getRequiredAttribute("Name"), ""))) {
                XmlElementList ends = association.getChildElementsByName("End");
                for (int k = 0; k < ends.d0(); k++) {
                    if (role.equals(ends.getElementAt(k).getAttribute("Role"))) {
                        return ends.getElementAt(k);
                    }
                }
            }
        }
        // Reached when no association and role pair matches; the error points at the Schema
        // element, not at the NavigationProperty.
        throw parseError(schema, CharBuffer.l("Undefined association end '", relationship, "' / '", role, "'."));
    }

    /** A primitive, complex or entity type, or a Collection(...) of one. */
    private a6_2 propertyType(CsdlContext context, XmlElement element, String name) {
        // Example: "Collection(Edm.String)" has 22 characters, and substring(11, 21) drops the
        // 11-character "Collection(" and the closing parenthesis, leaving "Edm.String"; nested
        // collections recurse once per level.
        if (name.startsWith("Collection(") && name.endsWith(")")) {
            return a6_2.C(propertyType(context, element, name.substring(11, name.length() - 1)));
        }
        // Complex types are checked first, then entity types, then the primitive table; that order
        // decides the result when a name is registered in more than one place.
        if (context.getComplexTypes().Y(name)) {
            return context.getComplexTypes().W(name);
        }
        EntityType entityType = context.getEntityTypes().Y(name);
        return entityType != null ? entityType : primitiveType(element, name);
    }

    private void readContainers(CsdlContext context, XmlElement schema) {
        XmlElementList containers = schema.getChildElementsByName("EntityContainer");
        for (int i = 0; i < containers.d0(); i++) {
            XmlElement container = containers.getElementAt(i);
            context.setContainerName(container.getRequiredAttribute("Name"));
            XmlElementList sets = container.getChildElementsByName("EntitySet");
            for (int k = 0; k < sets.d0(); k++) {
                XmlElement element = sets.getElementAt(k);
                String name = element.getRequiredAttribute("Name");
                String typeName = element.getRequiredAttribute("EntityType");
                // The EntityType attribute is looked up exactly as written, while readNavigation
                // builds its key from the schema Namespace and the Name.
                EntityType type = context.getEntityTypes().Y(typeName);
                // This check throws in non-strict mode too; strict affects only primitive type
                // names.
                if (type == null) {
                    throw parseError(element, CharBuffer.l("Undefined entity type '", typeName, "' for entity set '", name, "'."));
                }
                EntitySet set = new EntitySet(name, type);
                // The type's first set is the one an entity of that type is created in when it
                // names none (CsdlContext.resolveEntity looks it up by the type's name).
                if (type.Q0() == null) {
                    context.getLookupSets().h0(type.X(), set);
                }
                type.Z0(set);
                context.getEntitySets().h0(name, set);
            }
        }
    }

    private a6_2 primitiveType(XmlElement element, String name) {
        a6_2 type = PRIMITIVES.get(name);
        // In strict mode an unknown name throws a CsdlException tied to the element. Otherwise the
        // message goes to the diagnostic console and a6_2.e is returned, so the property is still
        // created.
        if (type == null) {
            String message = CharBuffer.j("Unknown property type '", name, "'.");
            if (strict) {
                throw parseError(element, message);
            }
            warn(message);
            return a6_2.e;
        }
        // A decimal of scale 0 is a whole number: the integer type (as ODataConverter reads it).
        if (type == q3_2.g && "0".equals(element.getAttribute("Scale"))) {
            return q3_2.C;
        }
        return type;
    }

    /** A CsdlException naming the element and its line. */
    CsdlException parseError(XmlElement element, String message) {
        // Returns the exception without throwing it, so each caller writes throw itself;
        // IdentifierValidator reaches it through the builder passed as this.
        return CsdlException.fromSource(element, message);
    }

    void warn(String message) {
        DiagnosticConsole.m(message);
    }

    /** Notes an entity set that navigation linking added to a context. */
    public static void registerEntitySet(EntitySet set) {
        // Only builds a message and hands it to the class logger; it adds nothing to any
        // CsdlContext.
        logger.m(CharBuffer.i("Registered entity set ", set.getName()));
    }
}
