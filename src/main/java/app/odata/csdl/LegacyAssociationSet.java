package app.odata.csdl;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.core.u_2;

public class LegacyAssociationSet {
	private String name;

	private LegacyAssociation association;

	private String firstRoleName;

	private String role;

	private String secondRoleName;

	private o7_2 firstSet;

	private o7_2 secondSet;

	/**
	 * association, firstSet and secondSet get no default here, unlike the four strings, which
	 * start empty.
	 */
	public LegacyAssociationSet() {
		name = "";
		firstRoleName = "";
		role = "";
		secondRoleName = "";
	}

	public final LegacyAssociation getAssociation() {
		// The name passed to u_2.a matches the field being read, as in the two set getters below.
		return (LegacyAssociation) u_2.a(this, "association", association);
	}

	public final String getRole() {
		return role;
	}

	public final o7_2 getFirstSet() {
		return (o7_2) u_2.a(this, "firstSet", firstSet);
	}

	public final String getName() {
		return name;
	}

	public final o7_2 getSecondSet() {
		return (o7_2) u_2.a(this, "secondSet", secondSet);
	}

	public final void setAssociation(LegacyAssociation value) {
		association = value;
	}

	public final void setRole(String value) {
		role = value;
	}

	public final void setFirstSet(o7_2 value) {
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

	public final void setSecondSet(o7_2 value) {
		secondSet = value;
	}
}
