/*
 * Holds one relationship between two entity types as a value object. It stores the two types, the
 * navigation property at each end (either may be null), their multiplicities, on-delete actions
 * and role names, a direction code and the referentialConstraint object. AssociationFactory builds
 * these, and ODataMetadataCache indexes them by key and by name. There are no setters, so nothing
 * changes after construction.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xe;
import com.sap.odata.offline.metadata.Multiplicity;
import com.sap.odata.offline.metadata.OnDeleteAction;

public class Association {

    private String name;

    private EntityType fromType;

    private EntityType toType;

    private NavigationProperty fromEnd;

    private NavigationProperty toEnd;

    private Multiplicity fromMultiplicity;

    private Multiplicity toMultiplicity;

    private OnDeleteAction fromAction;

    private OnDeleteAction toAction;

    private String fromRole;

    private String toRole;
    
    // One of the following values: -1 = no referential constraint, 1 = constraint on the from end, 2 = constraint on the to end
    private int direction;
    
    /**
     * In every construction path shown, this is null exactly when direction is -1.
     */
    private xe referentialConstraint;

    public Association(String name,
        EntityType fromType,
        EntityType toType,
        NavigationProperty fromEnd,
        NavigationProperty toEnd,
        Multiplicity fromMultiplicity,
        Multiplicity toMultiplicity,
        OnDeleteAction fromAction,
        OnDeleteAction toAction,
        String fromRole,
        String toRole) {
        
        // Used when there is no constraint: it delegates with direction -1 and a null
        // referentialConstraint, so isForward() returns false.
        this(name,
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
                -1,
                null);
        
    }

    public Association(String name,
            EntityType fromType,
            EntityType toType,
            NavigationProperty fromEnd,
            NavigationProperty toEnd,
            Multiplicity fromMultiplicity,
            Multiplicity toMultiplicity,
            OnDeleteAction fromAction,
            OnDeleteAction toAction,
            String fromRole,
            String toRole,
            int direction,
            xe referentialConstraint) {
        this.name = name;
        this.fromType = fromType;
        this.toType = toType;
        this.fromEnd = fromEnd;
        this.toEnd = toEnd;
        this.fromMultiplicity = fromMultiplicity;
        this.toMultiplicity = toMultiplicity;
        this.fromAction = fromAction;
        this.toAction = toAction;
        this.fromRole = fromRole;
        this.toRole = toRole;
        this.direction = direction;
        this.referentialConstraint = referentialConstraint;
    }

    /**
     * @return One of the following values: -1 = no referential constraint,
     *         1 = constraint on the from end, 2 = constraint on the to end
     */
    public int getDirection() {
        return direction;
    }

    public EntityType getFromType() {
        return fromType;
    }

    /**
     * True only for direction 1. Both -1 and 2 give false, so telling "no constraint" apart from
     * "constraint on the to end" needs getDirection().
     */
    public boolean isForward() {
        return direction == 1;
    }
    
    public Multiplicity getFromMultiplicity() {
        return fromMultiplicity;
    }

    public String getFromRole() {
        return fromRole;
    }

    public NavigationProperty getFromEnd() {
        return fromEnd;
    }

    public OnDeleteAction getFromAction() {
        return fromAction;
    }

    public EntityType getToType() {
        return toType;
    }

    public Multiplicity getToMultiplicity() {
        return toMultiplicity;
    }

    public String getToRole() {
        return toRole;
    }

    public NavigationProperty getToEnd() {
        return toEnd;
    }

    public OnDeleteAction getToAction() {
        return toAction;
    }

    /**
     * Compares the W0() of the stored from end with that of prop, not object identity, so a
     * different object with an equal W0() also matches. Always false when this association has no
     * from end.
     */
    public boolean isFromEnd(NavigationProperty prop) {
        return fromEnd != null && fromEnd.W0().equals(prop.W0());
    }

    public String getName() {
        return name;
    }

    public xe getReferentialConstraint() {
        return referentialConstraint;
    }

    /**
     * True when at least one end's type is present and its e0() holds. A null type on either side
     * is skipped rather than dereferenced.
     */
    public boolean hasEntitySet() {
        return (fromType != null && fromType.e0()) ||
                (toType != null && toType.e0());
    }

}
