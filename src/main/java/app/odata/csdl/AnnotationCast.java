/*
 * Checked downcast to AnnotationBinding: returns the same object when it is one, otherwise throws
 * a CastException built from the object.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class AnnotationCast {
    public static AnnotationBinding toAnnotation(Object obj) {
        if (!(obj instanceof AnnotationBinding)) {
            throw CastException.e(obj, "com.sap.cloud.mobile.odata.csdl.AnnotationToResolve");
        }
        return (AnnotationBinding)obj;
    }
}
