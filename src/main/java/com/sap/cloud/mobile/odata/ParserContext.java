/*
 * Carries the state a parser needs while reading OData request text against a CSDL document: the
 * document itself, an ordered list of entity-set items for the path being parsed, a bit-flag word,
 * a version, a numbered table of expression values and a cached service-root prefix. Name and type
 * lookups all go to the document returned by getCsdlDocument. extractPrefix relies on
 * findServiceRoot to cut the service root off a request URL and remembers the cut prefix so later
 * URLs with the same start skip the scan. tryAddItem, addItem and getLastItem maintain the item
 * list, which starts empty.
 */
package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.util.Iterator;
import java.util.List;

public class ParserContext {
    private CsdlContext csdlDocument;
    private DataQuery schema;
    private ValueMap expressionTable;
    private String serviceName;
    private String namespace;
    private String alias;
    /**
     * Items in the order they were added; getLastItem reads the newest, and tryAddItem only adds
     * when this list is empty or holds just the unknown-set placeholder.
     */
    private ItemList5 items = new ItemList5();
    private int version = 0;
    private int flags = 0;
    /**
     * Starts as the shared empty StructuralItems instance, not null.
     */
    private StructuralItems options = StructuralItems.EMPTY_SENTINEL;
    /**
     * Together with prefix, the cache used by extractPrefix; a length of zero means no prefix is
     * cached and prefix is then ignored.
     */
    private int prefixLength = 0;
    private String prefix = "";

    /**
     * The version starts as the document's depth; withVersion can replace it later, but only with
     * a non-zero value.
     */
    public ParserContext(CsdlContext argument1) {
        setCsdlDocument(argument1);
        setVersion(argument1.getDepth());
    }

    /**
     * The type becomes the item's filter and the set its entity set; note the parameter order is
     * type then set, the reverse of addItem.
     */
    private static EntitySetQueryOptions createItem(StructuralType2 argument1, EntitySet2 argument2) {
        EntitySetQueryOptions result = new EntitySetQueryOptions();
        result.setFilter(argument1);
        result.setEntitySet(argument2);
        return result;
    }

    private String findServiceRoot(String url) {
        char ch;
        int pathStart = StringFunctions.indexOf(url, "://");
        if (pathStart != -1) {
            pathStart += 3;
            pathStart = StringFunctions.indexOfCharFrom(url, '/', pathStart);
            if (pathStart == -1) {
                return null;
            }
        } else {
            pathStart = 0;
        }

        int length = url.length();
        int offset = pathStart;
        // Runs one step past the last character and treats that position as a slash, so the final
        // segment is tested too.
        for (; pathStart <= length; pathStart++) {
            if (pathStart == length) {
                ch = '/';
            }
             else {
                ch = url.charAt(pathStart);
            }

            // Only segment delimiters end a candidate name.
            if (ch != '/' && ch != '?' && ch != '(' && ch != ':') {
                continue;
            }

            // Extract the segment between the last slash and this delimiter.
            String target = StringFunctions.urlDecode(StringFunctions.substringBetween(url, offset, pathStart));
            // Entity sets are checked before operations, and the returned tail begins at the
            // matching segment, so the matched name stays in the result.
            if (findLookupEntitySet(target) != null) {
                return StringFunctions.sliceFrom(url, offset);
            }

            if (findFunctionDefinition(target) != null) {
                return StringFunctions.sliceFrom(url, offset);
            }

            // A slash starts the next segment.
            if (ch == '/') {
                offset = pathStart + 1;
            }
        }

        return null;
    }

    /**
     * Depth-first search by name: the type itself is checked first, then each child subtree in
     * list order, returning the first match or null when no type in the tree has that name.
     */
    public static ComplexType2 findNestedComplexType(ComplexType2 argument1, String argument2) {
        if (StringComparisons.isEqual(argument1.getName(), argument2)) {
            return argument1;
        }

        ComplexTypeList list = argument1.getChildComplexTypes();
        if (list != null) {
            int count = list.length();
            for (int i = 0; i < count; i++) {
                ComplexType2 entry = list.get(i);
                entry = findNestedComplexType(entry, argument2);
                if (entry != null) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Same depth-first search as findNestedComplexType, over entity types and their child entity
     * types; recursion depth follows the nesting depth.
     */
    public static EntityType findNestedEntityType(EntityType argument1, String argument2) {
        if (StringComparisons.isEqual(argument1.getName(), argument2)) {
            return argument1;
        }

        EntityTypeList list = argument1.getChildEntityTypes();
        if (list != null) {
            int count = list.length();
            for (int i = 0; i < count; i++) {
                EntityType value = list.get(i);
                value = findNestedEntityType(value, argument2);
                if (value != null) {
                    return value;
                }
            }
        }

        return null;
    }

    /**
     * Returns a new BoundedCache, which the return type shows to be a ParserContext subclass.
     */
    public static ParserContext createDefault() {
        return new BoundedCache();
    }

    /**
     * Sets only bit 0x8000 and returns this so calls can be chained; disableFlag below clears the
     * same bit and leaves all others.
     */
    public ParserContext enableFlag() {
        setFlags(getFlags() | 0x8000);
        return this;
    }

    public ParserContext disableFlag() {
        setFlags(getFlags() & ~0x8000);
        return this;
    }

    /**
     * Adds an entity set inferred from text only when the text is non-null and the list is empty
     * or holds just the UNKNOWN_SET placeholder; the placeholder is cleared first so it is
     * replaced. Example: a list of [UNKNOWN_SET] with a text that infers set X becomes [X] and
     * returns true. A list holding a real set, or two or more items, is left as is and false is
     * returned, as it is when no set can be inferred.
     */
    public boolean tryAddItem(String text) {
        ItemList5 items = this.items;
        int length = items.length();
        if (text != null
                    && (length == 0 || length == 1 && items.getItem(0).getEntitySet() == EntitySet2.UNKNOWN_SET)) {
            EntitySet2 entity = EntitySetLookup.inferEntitySet(text, this);
            if (entity != null) {
                if (length == 1) {
                    items.clear();
                }

                addEntitySet(entity);
                return true;
            }
        }

        return false;
    }

    public String extractPrefix(String text) {
        String result;
        if (text != null) {
            // Reuse the cached prefix when the text starts with it.
            int prefixLength = this.prefixLength;
            if (prefixLength > 0 && StringFunctions.startsWith(text, prefix)) {
                return StringFunctions.sliceFrom(text, prefixLength);
            }

            // Cleared before the scan so a failed lookup leaves no stale prefix behind.
            this.prefixLength = 0;
            result = findServiceRoot(text);
            if (result != null) {
                // Get the end index for which we found a prefix.
                int upper = text.length();
                int lower = result.length();
                // When the root match is the whole text the prefix would be empty, so nothing is
                // cached and the length stays zero.
                if (lower < upper) {
                    prefixLength = upper - lower;
                    this.prefixLength = prefixLength;
                    prefix = StringFunctions.sliceRange(text, 0, prefixLength);
                }

                return result;
            }
        }

        result = null;
        return result;
    }

    /**
     * Falls back to the input itself, so null text gives null.
     */
    public String extractPrefixOrSelf(String text) {
        String result = extractPrefix(text);
        return result != null ? result : text;
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Clears the parent only of ComplexValue instances; any other value is left untouched.
     */
    public void detach(AbstractValue argument1) {
        if (argument1 instanceof ComplexValue) {
            ((ComplexValue) argument1).setParent(null);
        }
    }

    /**
     * Makes argument2 the parent of argument1 only when both are ComplexValue and flag bit 2 or
     * bit 4 is set; otherwise nothing changes.
     */
    public void linkParent(AbstractValue argument1, AbstractValue argument2) {
        if (argument1 instanceof ComplexValue && argument2 instanceof ComplexValue) {
            ComplexValue c2 = (ComplexValue) argument2;
            ComplexValue child = (ComplexValue) (argument1);
            int mask = getFlags();
            if ((mask & 2) != 0 || (mask & 4) != 0) {
                child.setParent(c2);
            }
        }
    }

    public void addEntitySet(EntitySet2 argument1) {
        addItem(argument1, null);
    }

    /**
     * Appends a new item with the set and an optional filter type; addEntitySet passes null for
     * the type.
     */
    public void addItem(EntitySet2 argument1, StructuralType2 argument2) {
        items.addItem(createItem(argument2, argument1));
    }

    /**
     * Looks up terms, then type definitions, enum types, complex types and entity types, returning
     * the first hit, so a name found in several tables resolves to the earliest one; null when no
     * table has it.
     */
    public DataType findTypeByName(String argument1) {
        CsdlContext document = getCsdlDocument();

        DataType result = document.getTerms().get(argument1);
        if (result != null) {
            return result;
        }

        SimpleType type = document.getTypeDefinitions().get(argument1);
        if (type != null) {
            return type;
        }

        EnumType2 type2 = document.getEnumTypes().get(argument1);
        if (type2 != null) {
            return type2;
        }

        ComplexType2 type3 = document.getComplexTypes().get(argument1);
        if (type3 != null) {
            return type3;
        }

        EntityType type4 = document.getEntityTypes().get(argument1);
        if (type4 != null) {
            return type4;
        }

        return null;
    }

    public final void setExpressionTable(ValueMap argument1) {
        expressionTable = argument1;
    }

    public final void setServiceName(String argument1) {
        serviceName = argument1;
    }

    /**
     * Sets or clears just the bits in the mask and keeps the rest; e.g. flags 0x8001 with
     * setFlag(1, false) become 0x8000.
     */
    public final void setFlag(int argument1, boolean argument2) {
        setFlags(argument2 ? argument1 | getFlags() : ~argument1 & getFlags());
    }

    public final void setFlags(int argument1) {
        flags = argument1;
    }

    public final void setOptions(StructuralItems argument1) {
        options = argument1;
    }

    public final void setCsdlDocument(CsdlContext argument1) {
        csdlDocument = argument1;
    }

    public final void setSchema(DataQuery argument1) {
        schema = argument1;
    }

    public final void setNamespace(String argument1) {
        namespace = argument1;
    }

    public final void setAlias(String argument1) {
        alias = argument1;
    }

    public final void setVersion(int argument1) {
        version = argument1;
    }

    /**
     * On an empty list returns a fresh placeholder with UNKNOWN_SET and a null filter; that
     * placeholder is not added to the list.
     */
    public EntitySetQueryOptions getLastItem() {
        ItemList5 items = this.items;
        return items.length() == 0 ? createItem(null, EntitySet2.UNKNOWN_SET) : items.getLastItem();
    }

    public ParserContext withItem(EntitySet2 argument1) {
        return withItem(argument1, null);
    }

    public ParserContext withItem(EntitySet2 argument1, StructuralType2 argument2) {
        addItem(argument1, argument2);
        return this;
    }

    /**
     * Zero means "keep the current version", so it cannot be used to reset the version to zero.
     */
    public ParserContext withVersion(int argument1) {
        if (argument1 != 0) {
            setVersion(argument1);
        }

        return this;
    }

    /**
     * Stores a value under the next parameter key and returns that key; the table is obtained
     * through ValueMapFactory.orDefault and stored back before use. The number is the table size
     * plus one, so with two entries present the new key is "p3".
     */
    String addExpressionValue(AbstractValue argument1) {
        ValueMap table = ValueMapFactory.orDefault(getExpressionTable());
        setExpressionTable(table);
        // Parameter names are numbered p1, p2, ...
        String key = CharBufferBase.concat2("p", IntegerFormat.toDecimalString(table.size() + 1));
        table.putValue(key, argument1);
        return key;
    }

    /**
     * Only ever sets bit 0x80, and only when the argument is true; it never clears the bit.
     */
    ParserContext addFlag80(boolean argument1) {
        if (argument1) {
            setFlags(getFlags() | 0x80);
        }

        return this;
    }

    public final ValueMap getExpressionTable() {
        return expressionTable;
    }

    public final String getServiceName() {
        return serviceName;
    }

    /**
     * True when any of the bits in the mask is set, not only when all of them are.
     */
    public final boolean isFlagSet(int argument1) {
        return (argument1 & getFlags()) != 0;
    }

    public final int getFlags() {
        return flags;
    }

    public final StructuralItems getOptions() {
        return options;
    }

    public ComplexType2 findComplexType(String argument1) {
        return getCsdlDocument().getComplexType(argument1);
    }

    public final CsdlContext getCsdlDocument() {
        return (CsdlContext) ValueRequire.requireValue(this, "csdlDocument", csdlDocument);
    }

    public FunctionDefinition getDataMethod(String argument1) {
        return getCsdlDocument().getDataMethod(argument1);
    }

    public final DataQuery getSchema() {
        return schema;
    }

    public final String getNamespace() {
        return namespace;
    }

    public EntitySet2 getEntitySet(String argument1) {
        return getCsdlDocument().getEntitySet(argument1);
    }

    public EntityType getEntityType(String argument1) {
        return getCsdlDocument().getEntityType(argument1);
    }

    public final String getAlias() {
        return alias;
    }

    public FunctionDefinition findFunctionDefinition(String argument1) {
        return getCsdlDocument().getOperations().get(argument1);
    }

    public EntitySet2 findLookupEntitySet(String argument1) {
        return getCsdlDocument().getLookupSets().get(argument1);
    }

    public String getDefaultUri() {
        return "http://odata.host/";
    }

    public final int getVersion() {
        return version;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Only complex and entity type tables are checked; terms, type definitions and enum types do
     * not count here.
     */
    public boolean hasName(String argument1) {
        CsdlContext document = getCsdlDocument();
        return document.getComplexTypes().containsKey(argument1) || document.getEntityTypes().containsKey(argument1);
    }

    /**
     * Typed collection of CompactItem over the CollectionBase store; getItem casts entries back
     * through CompactItemCaster.
     */
    public static class StructuralItems extends CollectionBase implements java.lang.Iterable<CompactItem> {
        public StructuralItems() {
            this(4);
        }

        public StructuralItems(int capacity) {
            super(capacity);
        }

        public Iterator<CompactItem> iterator() {
            return asList().iterator();
        }

        public final void add(CompactItem argument1) {
            getStore().add(argument1);
        }

        public final CompactItem getItem(int argument1) {
            return CompactItemCaster.cast(getStore().get(argument1));
        }

        public List<CompactItem> asList() {
            return new ValueList<>(this);
        }

        /**
         * Shared instance built with capacity Integer.MIN_VALUE, used as the initial options value
         * of every ParserContext.
         */
        public static final StructuralItems EMPTY_SENTINEL = new StructuralItems(Integer.MIN_VALUE);
    }

    /**
     * Each getter passes its field and name through ValueRequire.requireValue before returning it.
     */
    public static class CompactItem {
        private Object orderedObject;
        private StructuralType2 structureType;
        private ObjectList propertyList;

        public final Object getOrderedObject() {
            return ValueRequire.requireValue(this, "orderedObject", orderedObject);
        }

        public final ObjectList getPropertyList() {
            return (ObjectList) ValueRequire.requireValue(this, "propertyList", propertyList);
        }

        public final StructuralType2 getStructureType() {
            return (StructuralType2) ValueRequire.requireValue(this, "structureType", structureType);
        }

        public final void setOrderedObject(Object argument1) {
            orderedObject = argument1;
        }

        public final void setPropertyList(ObjectList argument1) {
            propertyList = argument1;
        }

        public final void setStructureType(StructuralType2 argument1) {
            structureType = argument1;
        }

        /**
         * Writes only the structure type's name; the ordered object and property list are left
         * out.
         */
        public String toString() {
            JsonObjectValue object = new JsonObjectValue();
            object.put("@type", StringValue2.of("CompactItem"));
            object.put("structureType", StringValue2.of(getStructureType().getTypeName2()));
            return object.toString();
        }
    }
}
