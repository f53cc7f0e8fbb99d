/*
 * Turns the model's metadata into Association objects in a map keyed by strings, so the
 * relationship behind a navigation property can be looked up. buildAssociations picks a builder by
 * OData version. For V2, it walks the type cache's legacy descriptors and finds the matching
 * navigation properties on each end type. For every other version, it walks each non-system
 * schema's navigation properties and pairs each one with the property reached through
 * resolveNavigation. Both builders keep a done set so a relationship is built once, then register
 * the same Association under each key that belongs to it.
 */
package app.metadata.index;

import app.index.EdmTypeMapper;
import app.odata.csdl.CsdlContext;
import app.odata.csdl.LegacyAssociation;
import app.odata.csdl.LegacyNavigationProperty;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.xe;
import com.sap.odata.offline.metadata.Multiplicity;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.OnDeleteAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public abstract class AssociationFactory {

    /**
     * Only V2 takes the legacy path; any other value, including null, goes to
     * buildAssociationsOther.
     */
    public static HashMap<String, Association> buildAssociations(CsdlContext model, ODataVersion version) {
        // Handle old and new association enumeration process
        if (ODataVersion.V2.equals(version)) {
            return buildAssociationsV2(model);
        } else {
            return buildAssociationsOther(model, version);
        }
    }

    private static HashMap<String, Association> buildAssociationsV2(CsdlContext model) {

        HashMap<String, Association> associations = new HashMap<>();

        // Holds descriptor.getToRole() values already handled. A later descriptor with the same
        // value is skipped entirely, so the first in the type cache's order wins.
        HashSet<String> done = new HashSet<>();

        for (LegacyAssociation descriptor : model.getTypeCache().getAssociations()) {

            if (done.contains(descriptor.getToRole())) {
                continue;
            } else {
                done.add(descriptor.getToRole());
            }

            EntityType fromType = model.getEntityType(descriptor.getDocumentation());
            EntityType toType = model.getEntityType(descriptor.getLabel());

            // fromEnds are the from type's properties with roles (getToRole(), getName()); toEnds
            // are the to type's properties with roles (getToRole(), getSecondEnd()). Either list
            // may be empty, and only its first entry is stored as the end.
            List<LegacyNavigationProperty> fromEnds = findRelationEnds(fromType, descriptor.getToRole(), descriptor.getName());
            List<LegacyNavigationProperty> toEnds = findRelationEnds(toType, descriptor.getToRole(), descriptor.getSecondEnd());

            NavigationProperty fromEnd = !fromEnds.isEmpty() ? fromEnds.get(0) : null;
            NavigationProperty toEnd = !toEnds.isEmpty() ? toEnds.get(0) : null;

            Multiplicity fromMultiplicity;
            Multiplicity toMultiplicity;

            OnDeleteAction fromAction = null;
            OnDeleteAction toAction = null;

            // A side with no navigation property gets MANY and keeps a null action, which the
            // checks below turn into NONE.
            if (toEnd != null) {
                toMultiplicity = multiplicityOf(toEnd.u1(), toEnd.g1().t());
                toAction       = EdmTypeMapper.toOnDeleteAction(toEnd.R0());
            } else {
                toMultiplicity = Multiplicity.MANY;
            }

            if (fromEnd != null) {
                fromMultiplicity = multiplicityOf(fromEnd.u1(), fromEnd.g1().t());
                fromAction       = EdmTypeMapper.toOnDeleteAction(fromEnd.R0());
            } else {
                fromMultiplicity = Multiplicity.MANY;
            }

            // Only CASCADE survives. Null or any other mapped action becomes NONE, so neither
            // action is null in V2 associations.
            if (fromAction != OnDeleteAction.CASCADE) {
                fromAction = OnDeleteAction.NONE;
            }

            if (toAction != OnDeleteAction.CASCADE) {
                toAction = OnDeleteAction.NONE;
            }

            Association association;

            // An empty mode means the short constructor sets direction -1. Otherwise direction is
            // 1 when getFirstRole() equals getName() and 2 when it does not, and the mode object
            // is stored as the constraint.
            if (descriptor.getMode().isEmpty()) {
                association = new Association(
                    descriptor.getToRole(),
                    fromType,
                    toType,
                    fromEnd,
                    toEnd,
                    toMultiplicity,
                    fromMultiplicity,
                    fromAction,
                    toAction,
                    descriptor.getName(),
                    descriptor.getSecondEnd());
            } else {
                int direction = descriptor.getFirstRole().equals(descriptor.getName()) ? 1 : 2;
                association = new Association(
                    descriptor.getToRole(),
                    fromType,
                    toType,
                    fromEnd,
                    toEnd,
                    toMultiplicity,
                    fromMultiplicity,
                    fromAction,
                    toAction,
                    descriptor.getName(),
                    descriptor.getSecondEnd(),
                    direction,
                    descriptor.getMode());
            }

            // Every matching property, not just the first, is keyed by its W0(). A later
            // association sharing a W0() key replaces the earlier one in the map.
            if (fromEnd != null) {
                for (int e = 0; e < fromEnds.size(); e++) {
                    associations.put(fromEnds.get(e).W0(), association);
                }
            }

            if (toEnd != null) {
                for (int e = 0; e < toEnds.size(); e++) {
                    associations.put(toEnds.get(e).W0(), association);
                }
            }

            // With no end found on either side, the association is keyed by its name,
            // descriptor.getToRole(), so it stays reachable.
            if (fromEnd == null && toEnd == null) {
                associations.put(descriptor.getToRole(), association);
            }
        }

        return associations;
    }

    /**
     * Builds the associations from the navigation properties of the entity types,
     * used for all versions other than OData V2.
     */
    private static HashMap<String, Association> buildAssociationsOther(CsdlContext model, ODataVersion version) {
        HashMap<String, Association> associations = new HashMap<>();
        HashSet<String> done = new HashSet<>();

        for (v5_2 schema : model.getSchemaTypes().getSchemas()) {
            if (ODataMetadataCache.isSystemNamespace(schema.m().toLowerCase(Locale.ENGLISH)))
                continue;

            for (EntityType entityType : schema.h().f0()) {

                for (Property property : entityType.Q()) {

                    // prop2 is the property reached by following prop1's U0() path, or null when
                    // that path cannot be resolved.
                    NavigationProperty prop1 = (NavigationProperty)property;
                    NavigationProperty prop2 = resolveNavigation(prop1);

                    EntityType fromType;
                    EntityType toType;

                    NavigationProperty fromEnd;
                    NavigationProperty toEnd;

                    OnDeleteAction fromAction;
                    OnDeleteAction toAction;

                    Multiplicity fromMultiplicity;
                    Multiplicity toMultiplicity;

                    xe referentialConstraint;

                    String name;
                    String fromRole;
                    String toRole;

                    int direction;

                    // A property already consumed as the partner of an earlier one is skipped, so
                    // each pair yields one association, not two.
                    if (done.contains(prop1.W0())) {
                        continue;
                    }

                    // Unpaired case: the owning type is the from type and prop1's target is the to
                    // type, with the from side MANY. For W0() "Items", the name and fromRole are
                    // "Items" and toRole is "Items##". Direction is 1 when X0() is non-empty;
                    // otherwise it is -1 with a null constraint.
                    if (prop2 == null) {

                        done.add(prop1.W0());
                        fromEnd = prop1;
                        toEnd = null;
                        toType = (EntityType)((prop1.g1().t()) ? prop1.g1().g() : prop1.g1());
                        fromType = entityType;

                        fromAction = EdmTypeMapper.toOnDeleteAction(fromEnd.R0());
                        toAction   = null;
                        
                        fromMultiplicity = Multiplicity.MANY;
                        toMultiplicity   = multiplicityOf(fromEnd.u1(), fromEnd.g1().t());

                        fromRole = fromEnd.W0();
                        toRole   = fromEnd.W0() + "##";
                        name     = fromEnd.W0();

                        referentialConstraint = fromEnd.X0();

                        if (referentialConstraint == null || referentialConstraint.isEmpty()) {
                            referentialConstraint = null;
                            direction = -1;
                        } else {
                            direction = 1;
                        }
                        
                    } else {

                        done.add(prop1.W0());
                        done.add(prop2.W0());

                        // Ordering by W0() gives the same association whichever end is met first.
                        // With "Customer" and "Orders", "Customer" sorts first and becomes
                        // fromEnd, giving the name "Customer##Orders". The types swap when prop2
                        // is the from end.
                        if (prop1.W0().compareTo(prop2.W0()) < 0) {
                            // prop1 is fromEnd.
                            fromEnd  = prop1;
                            toEnd    = prop2;
                            toType   = (EntityType)((prop1.g1().t()) ? prop1.g1().g() : prop1.g1());
                            fromType = entityType;
                        } else {
                            // prop2 is fromEnd.
                            fromEnd = prop2;
                            toEnd   = prop1;
                            fromType = (EntityType)((prop1.g1().t()) ? prop1.g1().g() : prop1.g1());
                            toType   = entityType;
                        }

                        fromAction = EdmTypeMapper.toOnDeleteAction(fromEnd.R0());
                        toAction = EdmTypeMapper.toOnDeleteAction(toEnd.R0());

                        // Each multiplicity is read from the property pointing at that side:
                        // toMultiplicity from fromEnd, fromMultiplicity from toEnd.
                        toMultiplicity   = multiplicityOf(fromEnd.u1(), fromEnd.g1().t());
                        fromMultiplicity = multiplicityOf(toEnd.u1(), toEnd.g1().t());

                        fromRole = fromEnd.W0();
                        toRole   = toEnd.W0();

                        name     = fromEnd.W0() + "##" + toEnd.W0();

                        // The from end's X0() takes precedence and gives direction 1. Only when it
                        // is null or empty is the to end's X0() tried, giving direction 2. With
                        // neither, direction is -1 and the constraint is null.
                        referentialConstraint = fromEnd.X0();
                        if (referentialConstraint == null || referentialConstraint.isEmpty()) {
                            referentialConstraint = toEnd.X0();
                            if (referentialConstraint == null || referentialConstraint.isEmpty()) {
                                referentialConstraint = null;
                                direction = -1;
                            } else {
                                direction = 2;
                            }
                        } else {
                            direction = 1;
                        }
                    }

                    Association descriptor = new Association(
                        name,
                        fromType,
                        toType,
                        fromEnd,
                        toEnd,
                        fromMultiplicity,
                        toMultiplicity,
                        fromAction,
                        toAction,
                        fromRole,
                        toRole,
                        direction,
                        referentialConstraint);

                    // Both ends key the same object, so a lookup by either property's W0() returns
                    // it.
                    associations.put(prop1.W0(), descriptor);

                    if (prop2 != null) {
                        associations.put(prop2.W0(), descriptor);
                    }
                }
            }
        }
        return associations;
    }

    /**
     * Collects, in Q() order, every property of the type whose from and to roles equal the given
     * pair. Each property is cast to LegacyNavigationProperty. Returns an empty list when none
     * match.
     */
    private static List<LegacyNavigationProperty> findRelationEnds(EntityType descriptor, String fromRole, String toRole) {
        List<LegacyNavigationProperty> found = new ArrayList<>();
        for (Property prop2 : descriptor.Q()) {
            LegacyNavigationProperty prop = (LegacyNavigationProperty)prop2;
            
            if (fromRole.equals(prop.getFromRole()) && toRole.equals(prop.getToRole())) {
                found.add(prop);
            }
        }
        return found;
    }

    /**
     * Follows end.U0() as a "/"-separated path, starting at end's target type and moving to each
     * found property's target. For "A/B", it looks up A, then B on A's target, and returns B. It
     * returns null when U0() is null or has no segments (for example "" or "/"), when a segment is
     * missing, or when a found property fails t1().
     */
    private static NavigationProperty resolveNavigation(NavigationProperty end) {
        
        if (end.U0() == null) {
            return null;
        }

        StringTokenizer ptoks = new StringTokenizer(end.U0(), "/");
        StructureType ptype = (StructureType)((end.g1().t()) ? end.g1().g() : end.g1());

        NavigationProperty prop = null;

        if (!ptoks.hasMoreTokens()) {
            return null;
        }

        while (ptoks.hasMoreTokens()) {
            Property curr = ptype.W().Y(ptoks.nextToken());
            if (curr == null) {
                return null;
            }
            
            if (!curr.t1()) {
                return null;
            }

            prop = (NavigationProperty)curr;
            ptype = (StructureType)((prop.g1().t()) ? prop.g1().g()
                                         : prop.g1());
        }
        return prop;
    }

    /**
     * many wins over generated: (any, true) gives MANY, (true, false) gives ZERO_TO_ONE, and
     * (false, false) gives ONE.
     */
    private static Multiplicity multiplicityOf(boolean generated, boolean many) {
        if (many) {
            return Multiplicity.MANY;
        } else {
            if (generated) {
                return Multiplicity.ZERO_TO_ONE;
            } else {
                return Multiplicity.ONE;
            }
        }
    }

}
