/*
 * Record tying a LegacyAssociation to two EntitySet ends, with a name, a role and two role names.
 * association, firstSet and secondSet have no default value. Their getters pass each field, with
 * its name, through RequiredField.a, while the string fields are returned exactly as stored.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.core.RequiredField;

public class LegacyAssociationSet {
	private String name;

	private LegacyAssociation association;

	private String firstRoleName;

	private String role;

	private String secondRoleName;

	private EntitySet firstSet;

	private EntitySet secondSet;

	public LegacyAssociationSet() {
		// All four strings start empty; association, firstSet and secondSet stay null until their
		// setters run, so their getters hand null to RequiredField.a before then.
		name = "";
		firstRoleName = "";
		role = "";
		secondRoleName = "";
	}

	public final LegacyAssociation getAssociation() {
		// The name passed to RequiredField.a matches the field being read, as in the two set getters below.
		return (LegacyAssociation) RequiredField.a(this, "association", association);
	}

	public final String getRole() {
		return role;
	}

	public final EntitySet getFirstSet() {
		return (EntitySet) RequiredField.a(this, "firstSet", firstSet);
	}

	public final String getName() {
		return name;
	}

	public final EntitySet getSecondSet() {
		return (EntitySet) RequiredField.a(this, "secondSet", secondSet);
	}

	public final void setAssociation(LegacyAssociation value) {
		association = value;
	}

	public final void setRole(String value) {
		role = value;
	}

	public final void setFirstSet(EntitySet value) {
		firstSet = value;
	}

	public final void setName(String value) {
		name = value;
	}

	public final void setFirstRoleName(String value) {
		firstRoleName = value;
	}

	public final void setSecondRoleName(String value) {
		secondRoleName = value;
	}

	public final void setSecondSet(EntitySet value) {
		secondSet = value;
	}
}
