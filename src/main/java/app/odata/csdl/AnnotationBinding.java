package app.odata.csdl;

import app.xml.XmlElement;

/**
 * Holds an annotation with its XML element and term. Getters pass each field with a label to RequiredField.a
 * instead of returning it directly.
 */
class AnnotationBinding {

	private com.sap.cloud.mobile.odata.Annotation annotation;

	private XmlElement element;

	private com.sap.cloud.mobile.odata.l_2 term;

	public final com.sap.cloud.mobile.odata.Annotation getAnnotation() {
		return (com.sap.cloud.mobile.odata.Annotation) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "ann", this.annotation);
	}

	public final XmlElement getElement() {
		return (XmlElement) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "element", this.element);
	}

	public final com.sap.cloud.mobile.odata.l_2 getTerm() {
		return (com.sap.cloud.mobile.odata.l_2) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "term", this.term);
	}

	public final void setAnnotation(com.sap.cloud.mobile.odata.Annotation annotation) {
		this.annotation = annotation;
	}

	public final void setElement(XmlElement element) {
		this.element = element;
	}

	public final void setTerm(com.sap.cloud.mobile.odata.l_2 term) {
		this.term = term;
	}
}
