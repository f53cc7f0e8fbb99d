/*
 * Compares an old and a new CsdlContext model and decides whether the new one can replace the old.
 * compare walks seven element kinds in a fixed order: enum types, type definitions, complex types,
 * entity types, operations, entity sets and draft entity sets. For each kind it looks up every old
 * element by name in the new model and either records a removal or hands the pair to a per-kind
 * compare method, then flags new elements the old model lacks as added. Findings build up in two
 * string lists and one queue of removed elements. At the end, any incompatible entry raises a
 * CsdlException; otherwise the authorized entries are logged and the queued removals are flagged.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexTypeList;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.EnumValueList;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.DiagnosticConsole;
import com.sap.cloud.mobile.odata.core.LongText;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.BooleanText;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.IntMinMax;
import com.sap.cloud.mobile.odata.csdl.CsdlException;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.InternalAccess;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.SimpleTypeList;
import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.z7_2;

/**
 * Provides a utility to compare two model definitions and check their
 * compatibility.
 */
public class MetadataComparer {

    /**
     * Both models are stored as given; every later read goes through getOldMetadata and
     * getNewMetadata, which pass the field through RequiredField.a together with its name.
     */
    public MetadataComparer(CsdlContext oldMetadata, CsdlContext newMetadata) {
        setOldMetadata(oldMetadata);
        setNewMetadata(newMetadata);
    }

    /**
     * Each element kind gets two passes: old elements against the new model, then new elements
     * against the old model. The result lists are instance fields that are never cleared, so a
     * second call on the same instance appends to the first call's entries and queues its removals
     * again.
     */
    public void compare() {
        CsdlContext oldCsdl = getOldMetadata();
        CsdlContext newCsdl = getNewMetadata();
        // Enum types are matched by h(). A missing one is authorized when the old type is
        // removable or the old model is validated, and it is queued for flagging at the end.
        // Otherwise it is incompatible. The continue skips compareEnumTypes, which needs a
        // non-null partner.
        z7_2 oldEnumTypeList = oldCsdl.getEnumTypes().e0();
        int oldEnumCount = oldEnumTypeList.d0();
        for (int i = 0; i < oldEnumCount; i++) {
            EnumType oldItem = oldEnumTypeList.n0(i);
            EnumType newItem = newCsdl.getEnumTypes().W(oldItem.h());
            if (newItem == null) {
                String message = CharBuffer.j("Removed enumeration type '", oldItem.h(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareEnumTypes(oldItem, newItem);
        }
        // A new enum type whose name the old model lacks gets setAdded(true). Types present in
        // both get their flag from the old type inside compareEnumTypes.
        z7_2 newEnumTypes = newCsdl.getEnumTypes().e0();
        int newEnumCount = newEnumTypes.d0();
        for (int i = 0; i < newEnumCount; i++) {
            EnumType newItem = newEnumTypes.n0(i);
            if (!oldCsdl.getEnumTypes().Y(newItem.h())) {
                newItem.setAdded(true);
            }
        }
        // Type definitions follow the same removal rule, keyed by N(). Here oldItem.L() stands in
        // the per-element test that other kinds make with isRemovable().
        SimpleTypeList oldSimpleTypeList = oldCsdl.getTypeDefinitions().d0();
        int oldSimpleCount = oldSimpleTypeList.d0();
        for (int i = 0; i < oldSimpleCount; i++) {
            SimpleType oldItem = oldSimpleTypeList.o0(i);
            SimpleType newItem = newCsdl.getTypeDefinitions().W(oldItem.N());
            if (newItem == null) {
                String message = CharBuffer.j("Removed simple type '", oldItem.N(), "'.");
                if (oldItem.L() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareSimpleTypes(oldItem, newItem);
        }
        SimpleTypeList newSimpleTypes = newCsdl.getTypeDefinitions().d0();
        int newSimpleCount = newSimpleTypes.d0();
        // Type definitions absent from the old model get V(true), where the other kinds call
        // setAdded(true).
        for (int i = 0; i < newSimpleCount; i++) {
            SimpleType newItem = newSimpleTypes.o0(i);
            if (!oldCsdl.getTypeDefinitions().Y(newItem.N())) {
                newItem.V(true);
            }
        }
        // Complex types are keyed by X() and follow the same removal rule; compareComplexTypes
        // delegates to compareStructuredTypes.
        ComplexTypeList oldComplexTypeList = oldCsdl.getComplexTypes().e0();
        int oldComplexCount = oldComplexTypeList.d0();
        for (int i = 0; i < oldComplexCount; i++) {
            ComplexType oldItem = oldComplexTypeList.o0(i);
            ComplexType newItem = newCsdl.getComplexTypes().W(oldItem.X());
            if (newItem == null) {
                String message = CharBuffer.j("Removed complex type '", oldItem.X(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareComplexTypes(oldItem, newItem);
        }
        ComplexTypeList newComplexTypes = newCsdl.getComplexTypes().e0();
        int newComplexCount = newComplexTypes.d0();
        for (int i = 0; i < newComplexCount; i++) {
            StructureType newItem = newComplexTypes.o0(i);
            if (!oldCsdl.getComplexTypes().Y(newItem.X())) {
                newItem.setAdded(true);
            }
        }
        // Entity types are keyed by X(); compareEntityTypes adds a key comparison on top of the
        // structured-type comparison.
        EntityTypeList oldEntityTypeList = oldCsdl.getEntityTypes().f0();
        int oldEntityTypeCount = oldEntityTypeList.d0();
        for (int i = 0; i < oldEntityTypeCount; i++) {
            EntityType oldItem = oldEntityTypeList.o0(i);
            EntityType newItem = newCsdl.getEntityTypes().Y(oldItem.X());
            if (newItem == null) {
                String message = CharBuffer.j("Removed entity type '", oldItem.X(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    if (!StringEquality.e(oldItem.P(), "LocalSnapshot")) continue;
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareEntityTypes(oldItem, newItem);
        }
        EntityTypeList newEntityTypes = newCsdl.getEntityTypes().f0();
        int newEntityTypeCount = newEntityTypes.d0();
        for (int i = 0; i < newEntityTypeCount; i++) {
            StructureType newItem = newEntityTypes.o0(i);
            // For entity types the lookup Y returns an element, so absence is tested against null
            // rather than with a boolean membership call.
            if (oldCsdl.getEntityTypes().Y(newItem.X()) == null) {
                newItem.setAdded(true);
            }
        }
        // Operations are keyed by o(), and the removal message names the kind through kindName,
        // for example "Removed function import 'X'." for a function whose y() is false.
        DataMethodList oldFunctionList = oldCsdl.getOperations().j0();
        int oldFunctionCount = oldFunctionList.d0();
        for (int i = 0; i < oldFunctionCount; i++) {
            DataMethod oldItem = oldFunctionList.p0(i);
            DataMethod newItem = newCsdl.getOperations().b0(oldItem.o());
            if (newItem == null) {
                String message = CharBuffer.l("Removed ", kindName(oldItem), " '", oldItem.o(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareFunctions(oldItem, newItem);
        }
        DataMethodList newFunctionList = newCsdl.getOperations().j0();
        int newFunctionCount = newFunctionList.d0();
        for (int i = 0; i < newFunctionCount; i++) {
            DataMethod newItem = newFunctionList.p0(i);
            if (!oldCsdl.getOperations().e0(newItem.o())) {
                newItem.setAdded(true);
            }
        }
        // Entity sets are keyed by N() and compared by compareEntitySets, which also carries
        // metrics over to the new set.
        EntitySetList oldEntitySetList = oldCsdl.getEntitySets().l0();
        int oldEntitySetCount = oldEntitySetList.d0();
        for (int i = 0; i < oldEntitySetCount; i++) {
            EntitySet oldItem = oldEntitySetList.n0(i);
            EntitySet newItem = newCsdl.getEntitySets().e0(oldItem.N());
            if (newItem == null) {
                String message = CharBuffer.j("Removed entity set '", oldItem.N(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    removedElements.add(oldItem);
                    if (!StringEquality.e(oldItem.z(), "LocalSnapshots")) continue;
                    authorizedChanges.m0(message);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareEntitySets(oldItem, newItem);
        }
        EntitySetList newEntitySetList = newCsdl.getEntitySets().l0();
        int newEntitySetCount = newEntitySetList.d0();
        for (int i = 0; i < newEntitySetCount; i++) {
            EntitySet newItem = newEntitySetList.n0(i);
            if (!oldCsdl.getEntitySets().f0(newItem.N())) {
                newItem.setAdded(true);
            }
        }
        // Draft entity sets are reported as "singleton" in messages and compared by
        // compareSingletons. Their additions are flagged in the pass that follows.
        EntitySetList oldSingletonList = oldCsdl.getDraftEntitySets().l0();
        int oldSingletonCount = oldSingletonList.d0();
        for (int i = 0; i < oldSingletonCount; i++) {
            EntitySet oldItem = oldSingletonList.n0(i);
            EntitySet newItem = newCsdl.getDraftEntitySets().e0(oldItem.N());
            if (newItem == null) {
                String message = CharBuffer.j("Removed singleton '", oldItem.N(), "'.");
                if (oldItem.isRemovable() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    removedElements.add(oldItem);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareSingletons(oldItem, newItem);
        }
        EntitySetList newSingletonList = newCsdl.getDraftEntitySets().l0();
        int newSingletonCount = newSingletonList.d0();
        for (int i = 0; i < newSingletonCount; i++) {
            EntitySet newItem = newSingletonList.n0(i);
            if (!oldCsdl.getDraftEntitySets().f0(newItem.N())) {
                newItem.setAdded(true);
            }
        }
        // With any incompatible entry, three scans each append at most one explanatory line before
        // the exception. The break after each append keeps every hint to a single copy.
        StringList incompatibleChanges = this.incompatibleChanges;
        int incompatibleCount = incompatibleChanges.d0();
        if (incompatibleCount != 0) {
            incompatibleChanges.j0();
            int addedScanCount = incompatibleChanges.d0();
            for (int i = 0; i < addedScanCount; i++) {
                // The hint for enumeration-member additions has two wordings, chosen by whether
                // the old model is draft-enabled.
                if (p2_2.M(incompatibleChanges.s0(i), "Added enumeration member")) {
                    incompatibleChanges.m0(oldCsdl.isDraftEnabled()
                            ? "(Regenerating proxy classes with the '-open:enumerations' option will permit the addition of enumeration members)."
                            : "(Please refer to the documentation of 'CsdlDocument.hasOpenEnumerations' in regard to the addition of enumeration members).");
                    break;
                }
            }
            int changedScanCount = incompatibleChanges.d0();
            for (int i = 0; i < changedScanCount; i++) {
                if (p2_2.M(incompatibleChanges.s0(i), "Changed")) {
                    incompatibleChanges.m0("(Please refer to the documentation of 'DataService.refreshMetadata' in regard to pre-approval of model element changes).");
                    break;
                }
            }
            int removedScanCount = incompatibleChanges.d0();
            for (int i = 0; i < removedScanCount; i++) {
                if (p2_2.M(incompatibleChanges.s0(i), "Removed")) {
                    incompatibleChanges.m0("(Please refer to the documentation of 'DataService.refreshMetadata' in regard to pre-approval of model element removals).");
                    break;
                }
            }
            // The exception is thrown before the removal-flagging loop at the end, so when any
            // incompatible change exists, no queued element is flagged and no authorized summary
            // is emitted. The count that picks "was" or "were" is taken before the hint lines are
            // appended above, so one incompatible enumeration-member addition plus its hint reads
            // "change was".
            throw CsdlException.m(CharBuffer.k("Incompatible change",
                            (incompatibleCount == 1)
                        ? " was"
                        : "s were",
                    " made to the service metadata:\n    ",
                    p2_2.Z(incompatibleChanges.w0("\n    "))));
        }
        // This block runs only when no exception was thrown above. Entries are joined with a
        // newline and four spaces, giving a message such as "One or more authorized changes were
        // found while checking the latest metadata for schema namespace 'N':" followed by one
        // indented line per entry.
        StringList authorizedChanges = this.authorizedChanges;
        int authorizedCount = authorizedChanges.d0();
        if (authorizedCount != 0) {
            authorizedChanges.j0();
            v5_2 container = newCsdl.getEntityContainer();
            String message = "One or more authorized ";
            String denoter = "changes";
            String note2 = "";
            String changesNote = "";
            String suffix = "";

            // The note about proxy classes is added only for a draft-enabled old model, and only
            // when an entry, after p2_2.Z, matches "Changed". The loop stops at the first such
            // entry.
            if (oldCsdl.isDraftEnabled()) {
                int noteCount = authorizedChanges.d0();
                for (int i = 0; i < noteCount; i++) {
                    String note = authorizedChanges.s0(i);
                    if (p2_2.M(p2_2.Z(note), "Changed")) {
                        changesNote = "\n    (Note: The authorized changes might be incomatible with the application's generated proxy classes - this might cause exceptions).";
                        break;
                    }
                }
            }
            // A non-empty removal queue turns "changes" into "changes/removals" and appends the
            // isRemoved note. A single queued enum type is enough for this.
            if (removedElements.size() != 0) {
                denoter = CharBuffer.i("changes", "/removals");
                suffix = "\n    (Note: It is assumed that the application is correctly coded to use 'isRemoved' checks when accessing the removed model elements).";
            }
            DiagnosticConsole.m(CharBuffer.o(
                    message,
                    denoter,
                    " were found while checking the latest metadata",
                    (container != null)
                        ? CharBuffer.j(
                            " for schema namespace '",
                            ((v5_2) ObjectFunctions.b(container)).a(),
                            "'")
                        : note2,
                    ":\n    ",
                    authorizedChanges.w0("\n    "),
                    changesNote,
                    suffix));
        }
        // Each queued element is flagged through the setter for its runtime type. StructureType
        // covers both complex and entity types. An element of any other type raises
        // UndefinedException.
        ObjectList removedElements = this.removedElements;
        int removedCount = removedElements.size();
        for (int i = 0; i < removedCount; i++) {
            Object elem = removedElements.get(i);
            if (elem instanceof EnumType) {
                ((EnumType)(elem)).setRemoved(true);
            } else if (elem instanceof EnumValue) {
                ((EnumValue)(elem)).setRemoved(true);
            } else if (elem instanceof SimpleType) {
                ((SimpleType)(elem)).b0(true);
            } else if (elem instanceof StructureType) {
                ((StructureType)(elem)).k0(true);
            } else if (elem instanceof Property) {
                ((Property)(elem)).y1(true);
            } else if (elem instanceof DataMethod) {
                ((DataMethod)(elem)).setRemoved(true);
            } else if (elem instanceof EntitySet) {
                ((EntitySet)(elem)).a0(true);
            } else {
                throw new UndefinedException();
            }
        }
    }

    /**
     * Builds the label used in messages. An action with y() false yields "action import"; a
     * function with y() true yields "function".
     */
    private String kindName(DataMethod oldItem) {
        return CharBuffer.i((oldItem.isAction()) ? "action" : "function", !oldItem.y() ? " import" : "");
    }

    /**
     * Routes a "Changed" message by the old model's isInitialized flag: authorized when it is set,
     * otherwise incompatible, which later makes compare throw.
     */
    private void addChange(String change) {
        ((getOldMetadata().isInitialized())
            ? authorizedChanges
            : incompatibleChanges).m0(change);
    }

    /**
     * Returns the new model through RequiredField.a, which also receives the field name.
     */
    private final CsdlContext getNewMetadata() {
        return (CsdlContext)(RequiredField.a(this, "newMetadata", newMetadata));
    }

    /**
     * Returns the old model through RequiredField.a, which also receives the field name.
     */
    private final CsdlContext getOldMetadata() {
        return (CsdlContext)(RequiredField.a(this, "oldMetadata", oldMetadata));
    }

    /**
     * Each side is shown as its h() name in single quotes, or as "(none)" when there is no base
     * type. This lets a null base and a named base be compared as plain strings.
     */
    private void compareBaseTypes(a6_2 item, a6_2 oldBaseType, a6_2 newBaseType) {
        String oldName = (oldBaseType != null)
                ? CharBuffer.j(
                        "'",
                        ((a6_2) ObjectFunctions.b(oldBaseType)).h(),
                        "'")
                : "(none)";
        String newName = (newBaseType != null)
                ? CharBuffer.j(
                        "'",
                        ((a6_2) ObjectFunctions.b(newBaseType)).h(),
                        "'")
                : "(none)";
        if (!StringEquality.e(oldName, newName)) return;
        String message = CharBuffer.n("Changed base type from ", oldName, " to ", newName, " for '", item.h(), "'.");
        addChange(message);
    }

    /**
     * Complex types need only the shared base-type and property comparison.
     */
    private void compareComplexTypes(ComplexType oldItem, ComplexType newItem) {
        compareStructuredTypes(oldItem, newItem);
    }

    /**
     * Key property names on each side are mapped to strings, passed through j0 and joined with ",
     * ". Keys A and B thus give "A, B", and both sides are compared as a single string.
     */
    private void compareEntityTypes(EntityType oldItem, EntityType newItem) {
        compareStructuredTypes(oldItem, newItem);
        StringList oldKeys = ValueStringMapper.mapToStrings(oldItem.R0(), property -> MetadataComparer.oldKeyName(property));
        StringList newKeys = ValueStringMapper.mapToStrings(newItem.R0(), property -> MetadataComparer.newKeyName(property));
        oldKeys.j0();
        newKeys.j0();
        String oldKeyName = oldKeys.w0(", ");
        String newKeyName = newKeys.w0(", ");
        if (!StringEquality.e(oldKeyName, newKeyName)) return;
        String message = CharBuffer.n("Changed key properties of entity type '", oldItem.X(), "' from [", oldKeyName, "] to [", newKeyName, "].");
        addChange(message);
    }

    /**
     * The new set inherits the old set's added flag before any message is built.
     */
    private void compareEntitySets(EntitySet oldItem, EntitySet newItem) {
        newItem.setAdded(oldItem.isAdded());
        StructureType oldEntityType = oldItem.q();
        StructureType newEntityType = newItem.q();
        if (StringEquality.e(oldEntityType.X(), newEntityType.X())) {
            String message = CharBuffer.n("Changed entity type of entity set '", oldItem.N(), "' from '", oldEntityType.X(), "' to '", newEntityType.X(), "'.");
            addChange(message);
        }
        // Metrics move from the old entity set to its replacement. Draft entity sets, handled by
        // compareSingletons, do not get this step.
        newItem.setMetrics(oldItem.getMetrics());
    }

    /**
     * Compares the underlying type, the flags setting and every member by name in both directions.
     * The new model's members are checked first for additions, then the old model's members for
     * removals and value changes.
     */
    private void compareEnumTypes(EnumType oldItem, EnumType newItem) {
        CsdlContext oldCsdl = getOldMetadata();
        newItem.setAdded(oldItem.isAdded());
        compareBaseTypes(oldItem, oldItem.getUnderlyingType(), newItem.getUnderlyingType());
        if (oldItem.isFlags() != newItem.isFlags()) {
            String message = CharBuffer.k(
                    CharBuffer.j(
                            CharBuffer.i(
                                    "Changed enumeration flags from '",
                                    BooleanText.a(oldItem.isFlags())),
                            "' to '",
                            BooleanText.a(newItem.isFlags())),
                    "' for '",
                    oldItem.h(),
                    "'.");
            addChange(message);
        }
        EnumValueList newItemEnumList = newItem.R();
        int newMemberCount = newItemEnumList.d0();
        for (int i = 0; i < newMemberCount; i++) {
            EnumValue newMember = newItemEnumList.n0(i);
            // Members are matched by b(). An unmatched new member is authorized only when the old
            // model is in batch mode; otherwise it is an incompatible addition, and that is what
            // triggers the enumeration hint in compare.
            EnumValue oldMember = oldItem.K(newMember.b());
            if (oldMember == null) {
                String message = CharBuffer.l(
                        "Added enumeration member '",
                        newMember.b(),
                        "' to '",
                        newItem.h(),
                        "'.");
                if (oldCsdl.isBatchMode()) {
                    newMember.setAdded(true);
                    authorizedChanges.m0(message);
                } else {
                    incompatibleChanges.m0(message);
                }
            } else {
                newMember.setAdded(oldMember.isAdded()); // Carry over the old member's flag.
            }
        }
        EnumValueList oldItemEnumList = oldItem.R();
        int oldMemberCount = oldItemEnumList.d0();
        for (int j = 0; j < oldMemberCount; j++) {
            EnumValue oldMember = oldItemEnumList.n0(j);
            EnumValue newMember = newItem.K(oldMember.b());
            if (newMember == null) {
                String message = CharBuffer.l(
                        "Removed enumeration member '",
                        oldMember.b(),
                        "' from '",
                        oldItem.h(),
                        "'.");
                // Removed members are flagged at once with setRemoved rather than queued. The flag
                // is therefore set even when compare later throws for some other incompatible
                // change.
                if (oldMember.isRemovable() || oldCsdl.isValidated()) {
                    authorizedChanges.m0(message);
                    oldMember.setRemoved(true);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            // Values are compared as longs. Old 2 and new 4 for member Red of type Color gives
            // "Changed enumeration value from '2' to '4' for 'Color/Red'.", routed through
            // addChange.
            long oldValue = oldMember.g();
            long newValue = newMember.g();
            if (oldValue != newValue) {
                String message = CharBuffer.m(
                        CharBuffer.j(
                                CharBuffer.i(
                                        "Changed enumeration value from '",
                                        LongText.a(oldValue)),
                                "' to '",
                                LongText.a(newValue)),
                        "' for '",
                        oldItem.h(),
                        "/",
                        oldMember.b(),
                        "'.");
                addChange(message);
            }
        }
    }

    /**
     * The new operation inherits the old one's added flag. The kind labels for both sides are
     * computed once and reused in every message below.
     */
    private void compareFunctions(DataMethod oldItem, DataMethod newItem) {
        newItem.setAdded(oldItem.isAdded());
        String oldKindName = kindName(oldItem);
        String newKindName = kindName(newItem);
        if (StringEquality.e(oldKindName, newKindName)) {
            String message = CharBuffer.p(
                    "Changed ",
                    oldKindName,
                    " '",
                    oldItem.o(),
                    "' to ",
                    newKindName,
                    " '",
                    newItem.o(),
                    "'.");
            addChange(message);
        }
        // A change of overload status is reported with overloadLabel on each side, for example
        // from "non-overloaded" to "overloaded".
        if (oldItem.isOverloaded() != newItem.isOverloaded()) {
            String message = CharBuffer.o(
                    "Changed ",
                    oldKindName,
                    " '",
                    oldItem.o(),
                    "' from ",
                    overloadLabel(oldItem),
                    " to ",
                    overloadLabel(newItem));
            addChange(message);
        }
        // When either side is overloaded, the method stops here, so return types and parameters
        // are compared only between two non-overloaded operations.
        if (oldItem.isOverloaded() || newItem.isOverloaded()) return;
        // Return types are rendered by typeName with the nullability flag, so a nullable return
        // type gets a trailing "?" and no return type at all reads "void".
        String oldReturnTypeName = typeName(oldItem.getReturnType(), oldItem.isReturnNullable());
        String newReturnTypeName = typeName(newItem.getReturnType(), newItem.isReturnNullable());
        if (StringEquality.e(oldReturnTypeName, newReturnTypeName)) {
            String message = CharBuffer.p(
                    "Changed return type of ",
                    oldKindName,
                    " '",
                    oldItem.o(),
                    "' from '",
                    oldReturnTypeName,
                    "' to '",
                    newReturnTypeName,
                    "'.");
            addChange(message);
        }
        fc oldParameterList = parameterList(oldItem);
        fc newParameterList = parameterList(newItem);
        int oldParameterCount = oldParameterList.d0();
        int newParameterCount = newParameterList.d0();
        // Trailing new parameters whose u1() is true are trimmed, but never below the old count.
        // Old 2 against new 4 with both extra parameters nullable gives 2 versus 2, so nothing is
        // reported. If the fourth parameter is not nullable, the loop stops at once and 2 versus 4
        // is reported. The message shows the untrimmed d0() counts.
        while (newParameterCount > oldParameterCount && newParameterList.q0(newParameterCount - 1).u1()) {
            newParameterCount--; // Nullable parameters appended at the end do not count.
        }
        if (oldParameterCount != newParameterCount) {
            String message = CharBuffer.i(
                    CharBuffer.j(
                            CharBuffer.m(
                                    "Changed parameter count of ",
                                    oldKindName,
                                    " '",
                                    oldItem.o(),
                                    "' from '",
                                    IntFunctions.d(oldParameterList.d0())),
                            "' to '",
                            IntFunctions.d(newParameterList.d0())),
                    "'.");
            addChange(message);
        }
        // Only positions present on both sides after trimming are compared pairwise. Parameters
        // are matched by position, not by name, and messages number them from 1.
        int commonCount = IntMinMax.c(oldParameterCount, newParameterCount);
        for (int i = 0; i < commonCount; i++) {
            Property oldParameter = oldParameterList.q0(i);
            Property newParameter = newParameterList.q0(i);
            if (StringEquality.e(oldParameter.getName(), newParameter.getName())) {
                String message = CharBuffer.m(
                        CharBuffer.m(
                                "Changed parameter name of ",
                                oldKindName,
                                " '",
                                oldItem.o(),
                                "' parameter #",
                                IntFunctions.d(i + 1)),
                        "' from '",
                        oldParameter.getName(),
                        "' to '",
                        newParameter.getName(),
                        "'.");
                addChange(message);
            }
            String oldParameterTypeName = typeName(oldParameter.g1(), oldParameter.u1());
            String newParameterTypeName = typeName(newParameter.g1(), newParameter.u1());
            if (StringEquality.e(oldParameterTypeName, newParameterTypeName)) {
                String message = CharBuffer.i(
                        CharBuffer.l(
                                "Changed parameter type of ",
                                oldKindName,
                                " '",
                                oldItem.o(),
                                "' parameter '"),
                        CharBuffer.m(
                                oldParameter.getName(),
                                "' from '",
                                oldParameterTypeName,
                                "' to '",
                                newParameterTypeName,
                                "'."));
                addChange(message);
            }
        }
    }

    /**
     * Turns the overload flag into the word used in the overload-status message.
     */
    private String overloadLabel(DataMethod newItem) {
        return newItem.isOverloaded() ? "overloaded" : "non-overloaded";
    }

    /**
     * The method's parameters (name, type g1(), nullable u1()) as a list.
     */
    private static fc parameterList(DataMethod method) {
        // The UntypedList is sized from method.l().size() and filled by U().c(values). Each value
        // is then cast to Property, so a value of any other type would raise ClassCastException.
        UntypedList values = new UntypedList(method.l().size());
        method.l().U().c(values);
        fc list = new fc();
        for (int i = 0; i < values.size(); i++) {
            list.m0((Property) values.get(i));
        }
        return list;
    }

    /**
     * The new property inherits the old property's added flag. compareStructuredTypes relies on
     * this when it later marks and filters key properties.
     */
    private void compareProperties(StructureType item, Property oldProperty, Property newProperty) {
        newProperty.setAdded(oldProperty.isAdded());
        a6_2 oldPropertyType = oldProperty.g1();
        a6_2 newPropertyType = newProperty.g1();
        // Type names include nullability, so the same type with a nullable flag set on only one
        // side renders as, for example, "T" versus "T?".
        String oldName = typeName(oldPropertyType, oldProperty.u1());
        String newName = typeName(newPropertyType, newProperty.u1());
        if (StringEquality.e(oldName, newName)) {
            String message = CharBuffer.p(
                    "Changed property type from '",
                    oldName,
                    "' to '",
                    newName,
                    "' for '",
                    item.X(),
                    "/",
                    oldProperty.getName(),
                    "'.");
            addChange(message);
        }
        InternalAccess.E(newProperty, oldProperty);
    }

    /**
     * Used by compareEntityTypes to turn new key properties into the strings that are joined and
     * compared.
     */
    private static String newKeyName(Property x) {
        return x.getName();
    }

    /**
     * Used by compareEntityTypes to turn old key properties into the strings that are joined and
     * compared.
     */
    private static String oldKeyName(Property x) {
        return x.getName();
    }

    /**
     * Returns the property's added flag, boxed. As the filter predicate in compareStructuredTypes,
     * it keeps exactly the key properties marked added.
     */
    private static Boolean nullableOf(Property x) {
        return x.isAdded();
    }

    /**
     * The new type definition takes the old one's S() through V, and then the e() base types are
     * compared.
     */
    private void compareSimpleTypes(SimpleType oldItem, SimpleType newItem) {
        newItem.V(oldItem.S());
        compareBaseTypes(oldItem, oldItem.e(), newItem.e());
    }

    /**
     * Works like compareEntitySets but with "singleton" wording and without copying metrics.
     */
    private void compareSingletons(EntitySet oldItem, EntitySet newItem) {
        newItem.setAdded(oldItem.isAdded());
        StructureType oldEntityType = oldItem.q();
        StructureType newEntityType = newItem.q();
        if (StringEquality.e(oldEntityType.X(), newEntityType.X())) {
            String message = CharBuffer.n("Changed entity type of singleton '", oldItem.N(), "' from '", oldEntityType.X(), "' to '", newEntityType.X(), "'.");
            addChange(message);
        }
    }

    /**
     * The base type is passed only when r() is true and is otherwise passed as null, which
     * compareBaseTypes renders as "(none)". After that come structural properties, navigation
     * properties, and then key-added marking, in that order.
     */
    private void compareStructuredTypes(StructureType oldItem, StructureType newItem) {
        CsdlContext oldCsdl = getOldMetadata();
        newItem.setAdded(oldItem.isAdded());
        compareBaseTypes(oldItem,
                oldItem.r() ? oldItem.e() : null,
                newItem.r() ? newItem.e() : null);
        String typeName = oldItem.h();
        // Every property of Z() is looked up by name in the new type's W(). Removed ones are
        // flagged at once with y1(true), the same call the final loop in compare uses, rather than
        // being queued.
        fc oldItemAllProperties = oldItem.Z();
        int propertyCount = oldItemAllProperties.d0();
        for (int i = 0; i < propertyCount; i++) {
            Property oldProperty = oldItemAllProperties.q0(i);
            Property newProperty = newItem.W().Y(oldProperty.getName());
            if (newProperty == null) {
                String message = CharBuffer.l(
                        "Removed structural property '",
                        oldProperty.getName(),
                        "' from '",
                        typeName,
                        "'.");
                if (oldProperty.isRemovable() || oldCsdl.isValidated()) {
                    oldProperty.y1(true);
                    authorizedChanges.m0(message);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareProperties(oldItem, oldProperty, newProperty);
        }
        // Navigation properties come from Q() and are looked up in the same W() collection, under
        // the same removal rule as structural ones.
        fc oldItemNavigationProperties = oldItem.Q();
        int navigationCount = oldItemNavigationProperties.d0();
        for (int j = 0; j < navigationCount; j++) {
            Property oldProperty = oldItemNavigationProperties.q0(j);
            Property newProperty = newItem.W().Y(oldProperty.getName());
            if (newProperty == null) {
                String message = CharBuffer.l(
                        "Removed navigation property '",
                        oldProperty.getName(),
                        "' from '",
                        typeName,
                        "'.");
                if (oldProperty.isRemovable() || oldCsdl.isValidated()) {
                    oldProperty.y1(true);
                    authorizedChanges.m0(message);
                } else {
                    incompatibleChanges.m0(message);
                }
                continue;
            }
            compareProperties(oldItem, oldProperty, newProperty);
        }
        // New key properties whose names are absent from the old type's W() are marked added.
        // Existing keys keep the flag copied in compareProperties.
        fc newItemKeyProperties = newItem.N();
        int keyCount = newItemKeyProperties.d0();
        for (int k = 0; k < keyCount; k++) {
            Property keyProperty = newItemKeyProperties.q0(k);
            if (!oldItem.W().b0(keyProperty.getName())) {
                keyProperty.setAdded(true);
            }
        }
        // The filter reads the flags set just above, so it must run after that loop. setAddedKeys
        // is called only when at least one key passes.
        fc newItemKeyProperties2 = newItem.N();
        fc s = ValueFilters.filter(newItemKeyProperties2, property -> MetadataComparer.nullableOf(property));
        if (s.d0() > 0) {
            newItem.setAddedKeys(s);
        }
    }

    /**
     * a6_2.e is matched by reference and always reads "void". When x() is true and the type is
     * nullable, the name is the g().h() name inside "(…?)*", so item name T gives "(T?)*".
     * Otherwise it is h(), with "?" appended for a nullable non-x() type, for example "T?".
     */
    private String typeName(a6_2 oldType, boolean nullable) {
        if (oldType == a6_2.e) {
            return "void";
        }
        String oldName;
        if (oldType.x()) {
            if (nullable) {
                oldName = CharBuffer.j(
                        "(",
                        oldType.g().h(),
                        "?)*");
            }
            else {
                oldName = oldType.h();
            }
        } else {
            oldName = oldType.h();
            if (nullable) {
                oldName = CharBuffer.i(oldName, "?");
            }
        }
        return oldName;
    }

    private final void setNewMetadata(CsdlContext value) {
        newMetadata = value;
    }

    private final void setOldMetadata(CsdlContext value) {
        oldMetadata = value;
    }

    /**
     * Baseline model whose removable, validated, batch-mode, draft-enabled and initialized
     * settings decide how each finding is classified.
     */
    private CsdlContext oldMetadata;
    private CsdlContext newMetadata;
    /**
     * Messages for accepted differences, logged only when no incompatible entry exists.
     */
    private StringList authorizedChanges = new StringList();
    /**
     * Old elements whose removal was authorized in compare, flagged only after both lists are
     * handled. compare queues enum types, type definitions, complex and entity types, operations
     * and entity sets here. Enum members and properties are flagged directly in their compare
     * methods.
     */
    private ObjectList removedElements = new ObjectList(8);
    /**
     * Messages that make compare throw. Hint lines are appended to it just before the exception.
     */
    private StringList incompatibleChanges = new StringList();

}
