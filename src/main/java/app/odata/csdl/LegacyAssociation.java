/*
 * Mutable record for one association: a name, two ends with a namespace, from and to role names
 * and a role key, an xe mode, arity, position, label, documentation and four flags. Every field is
 * read and written through plain getters and setters with no checks and no rules linking one field
 * to another.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.xe;

public class LegacyAssociation {
	private String name;

	private xe mode;

	private String firstRole;

	private String fromRole;

	private String toRole;

	private String toRoleKey;

	private String firstEnd;

	private String endNamespace;

	private String secondEnd;

	private int arity;

	private String label;

	private String documentation;

	private boolean bidirectional;

	private boolean cascadeDelete;

	private boolean required;

	private boolean hidden;

	private int position;

	public LegacyAssociation() {
		// toRole, fromRole, documentation and label start as empty strings, but name, firstRole,
		// toRoleKey, firstEnd, endNamespace and secondEnd are never set here, so their getters
		// return null until their setters run.
		toRole = "";
		bidirectional = false;
		cascadeDelete = false;
		fromRole = "";
		documentation = "";
		position = 0;
		label = "";
		hidden = false;
		required = false;
		// arity and position both start at 0, and all four flags start false.
		arity = 0;
		// mode starts as the xe.X constant, so getMode is not null for a new instance.
		mode = xe.X;
	}

	/**
	 * A null argument is stored as given, so getToRole then returns null rather than the empty
	 * default; the other string setters behave the same way.
	 */
	public final void setToRole(String value) {
		toRole = value;
	}

	public final void setMode(xe value) {
		mode = value;
	}

	/**
	 * setArity and setPosition store any int, negatives included, without a range check.
	 */
	public final void setArity(int value) {
		arity = value;
	}

	public final void setRequired(boolean value) {
		required = value;
	}

	public final void setEndNamespace(String value) {
		endNamespace = value;
	}

	public final void setSecondEnd(String value) {
		secondEnd = value;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final void setHidden(boolean value) {
		hidden = value;
	}

	public final String getFirstRole() {
		return firstRole;
	}

	public final int getPosition() {
		return position;
	}

	public final boolean isCascadeDelete() {
		return cascadeDelete;
	}

	public final String getFirstEnd() {
		return firstEnd;
	}

	public final String getName() {
		return name;
	}

	public final String getDocumentation() {
		return documentation;
	}

	public final boolean isBidirectional() {
		return bidirectional;
	}

	public final String getFromRole() {
		return fromRole;
	}

	public final String getToRoleKey() {
		return toRoleKey;
	}

	public final String getToRole() {
		return toRole;
	}

	public final xe getMode() {
		return mode;
	}

	public final int getArity() {
		return arity;
	}

	public final boolean isRequired() {
		return required;
	}

	public final String getEndNamespace() {
		return endNamespace;
	}

	public final String getSecondEnd() {
		return secondEnd;
	}

	public final String getLabel() {
		return label;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final void setFirstRole(String value) {
		firstRole = value;
	}

	public final void setPosition(int value) {
		position = value;
	}

	public final void setCascadeDelete(boolean value) {
		cascadeDelete = value;
	}

	public final void setFirstEnd(String value) {
		firstEnd = value;
	}

	public final void setName(String value) {
		name = value;
	}

	public final void setDocumentation(String value) {
		documentation = value;
	}

	public final void setBidirectional(boolean value) {
		bidirectional = value;
	}

	public final void setFromRole(String value) {
		fromRole = value;
	}

	public final void setToRoleKey(String value) {
		toRoleKey = value;
	}
}
