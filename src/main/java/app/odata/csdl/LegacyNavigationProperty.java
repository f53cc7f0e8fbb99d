/*
 * Extends NavigationProperty with three strings: the from and to role names and an association
 * name. Each starts empty and is stored exactly as its setter receives it, null included.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.NavigationProperty;

public class LegacyNavigationProperty extends NavigationProperty {
	private String fromRole;

	private String toRole;

	private String associationName;

	public LegacyNavigationProperty() {
		toRole = "";
		fromRole = "";
		associationName = "";
	}

	public final String getToRole() {
		return toRole;
	}

	public final String getFromRole() {
		return fromRole;
	}

	public final String getAssociationName() {
		return associationName;
	}

	public final void setToRole(String value) {
		toRole = value;
	}

	public final void setFromRole(String value) {
		fromRole = value;
	}

	public final void setAssociationName(String value) {
		associationName = value;
	}
}
