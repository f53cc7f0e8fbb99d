package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * This class is a descriptor for annotation terms.
 * 
 */
public class AnnotationTerm {
	private String namespace;
	private DataType type;
	private AnnotationTerm baseTerm;
	private AbstractValue defaultValue;
	private PropertyMap5 annotations;
	private String alias = "";
	private String name = "";
	private StringList appliesTo = StringList.NULL2;
	/**
	 * By default a term is not nullable but is applicable.
	 */
	private boolean nullable = false;
	private boolean applicable = true;
	private int order = 0;
	private int index = 0;
	private int line = 0;
	private int column = 0;
	private int length = 0;
	private boolean inline = false;
	private int ordinal = 0;
	private boolean deprecated = false;

	/**
	 * Stores annotations.
	 * 
	 * @param annotations the new annotations.
	 */
	private final void storeAnnotations(PropertyMap5 annotations) {
		// Reads and writes of the annotation map lock on this instance.
		synchronized (this) {
			this.annotations = annotations;
		}
	}

	/**
	 * Returns annotations if exists.
	 */
	private final PropertyMap5 peekAnnotations() {
		synchronized (this) {
			return this.annotations;
		}
	}

	/**
	 * Sets the type of this annotation term.
	 * 
	 * @param type the new type.
	 */
	public final void setType(DataType type) {
		this.type = type;
	}

	/**
	 * Sets the applicable state of this annotation term.
	 * 
	 * @param v the new applicable state.
	 */
	public final void setApplicable(boolean v) {
		this.applicable = v;
	}

	/**
	 * Sets the namespace of this annotation term.
	 * 
	 * @param v the new namespace.
	 */
	public final void setNamespace(String v) {
		this.namespace = v;
	}

	/**
	 * Gets the annotations for this annotation term e.g. @Common.Label.
	 * 
	 * @return builds and returns the annotations.
	 */
	public synchronized PropertyMap5 getAnnotations() {
		// Creates an empty map on first use and stores it, so later calls return the same map.
		PropertyMap5 a = peekAnnotations();
		if (a == null) {
			a = new PropertyMap5();
			storeAnnotations(a);
		}
		return a;
	}

	/**
	 * Gets the appliesTo information.
	 * 
	 * @return appliesTo a list of Strings
	 */
	public final StringList getAppliesTo() {
		return this.appliesTo;
	}

	/**
	 * Gets the base term (if any).
	 * 
	 * @return the base AnnotationTerm
	 */
	public final AnnotationTerm getBaseTerm() {
		return this.baseTerm;
	}

	/**
	 * Gets the defaultValue (if any).
	 * 
	 * @return the defaultValue
	 */
	public final AbstractValue getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Gets the alias (if any).
	 *
	 * @return the alias name
	 */
	public final String getAlias() {
		return this.alias;
	}

	/**
	 * Gets the simple term name.
	 *
	 * @return the simple term name
	 */
	public String getTermName() {
		return this.getName();
	}

	/**
	 * Gets the nullable state (if any).
	 * 
	 * @return the nullable state
	 */
	public final boolean isNullable() {
		return this.nullable;
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name.
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Gets the column of this element.
	 * 
	 * @return the column.
	 */
	public final int getColumn() {
		return this.column;
	}

	/**
	 * Gets the type of this annotation term.
	 *
	 * @return the type.
	 */
	public final DataType getType() {
		// The type must be set before this is called. toString calls this, so it has the same
		// requirement.
		return (DataType) ValueRequire.requireValue(this, "type", this.type);
	}

	/**
	 * Gets the deprecated state (if any).
	 * 
	 * @return the deprecated state.
	 */
	public final boolean isDeprecated() {
		return this.deprecated;
	}

	/**
	 * Sets the appliesTo information.
	 * 
	 * @param v the new applicable target types.
	 */
	public final void setAppliesTo(StringList v) {
		this.appliesTo = v;
	}

	/**
	 * Sets the baseTerm.
	 * 
	 * @param v the new base term.
	 */
	public final void setBaseTerm(AnnotationTerm v) {
		this.baseTerm = v;
	}

	/**
	 * Sets the defaultValue.
	 * 
	 * @param v the new default value.
	 */
	public final void setDefaultValue(AbstractValue v) {
		this.defaultValue = v;
	}

	/**
	 * Sets the deprecated flag of this annotation term.
	 * 
	 * @param v the new deprecated flag.
	 */
	public final void setDeprecated(boolean v) {
		this.deprecated = v;
	}

	/**
	 * Sets the alias.
	 * 
	 * @param v is the new alias name.
	 */
	public final void setAlias(String v) {
		this.alias = v;
	}

	/**
	 * Sets the index.
	 * 
	 * @param v is the new index.
	 */
	public final void setIndex(int v) {
		this.index = v;
	}

	/**
	 * Sets the order of the annotation term.
	 * 
	 * @param order contains the order.
	 */
	public final void setOrder(int order) {
		this.order = order;
	}

	/**
	 * Adds or removes the inline flag.
	 * 
	 * @param v is the new inline flag.
	 */
	public final void setInline(boolean v) {
		this.inline = v;
	}

	/**
	 * Sets the line of this element.
	 * 
	 * @param v is the new line index.
	 */
	public final void setLine(int v) {
		this.line = v;
	}

	/**
	 * Sets the nullable flag of this annotation term.
	 * 
	 * @param v is the new nullable flag.
	 */
	public final void setNullable(boolean v) {
		this.nullable = v;
	}

	/**
	 * Sets the name of this annotation term.
	 * 
	 * @param v is the new name.
	 */
	public final void setName(String v) {
		this.name = v;
	}

	/**
	 * Sets the column of this element.
	 * 
	 * @param column is the new index of the column.
	 */
	public final void setColumn(int column) {
		this.column = column;
	}

	/**
	 * Sets the ordinal of this annotation term.
	 * 
	 * @param ordinal is the new ordinal index.
	 */
	public final void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	/**
	 * Sets the length of the items.
	 * 
	 * @param length contains the value.
	 */
	public final void setLength(int length) {
		this.length = length;
	}

	@Override
	public String toString() {
		// Always writes @type, name and type. baseTerm and defaultValue are written only when
		// non-null, and appliesTo only when it is non-empty.
		JsonObjectValue json = new JsonObjectValue();
		json.put("@type", StringValue2.of("AnnotationTerm"));
		json.put("name", StringValue2.of(this.getTermName()));
		json.put("type", this.getType());
		if (this.getBaseTerm() != null) {
			json.put("baseTerm", this.getBaseTerm());
		}
		if (this.getDefaultValue() != null) {
			json.put("defaultValue", this.getDefaultValue());
		}
		if (this.getAppliesTo().size2() != 0) {
			json.put("appliesTo", this.getAppliesTo());
		}
		return json.toString();
	}
}
