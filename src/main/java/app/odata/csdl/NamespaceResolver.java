/*
 * Base for alias resolution: subclasses must supply resolveAlias, while isUserNamespace and
 * isDuplicate give overridable defaults.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;

public abstract class NamespaceResolver {
    public abstract String resolveAlias(String alias, String namespace);

    // True unless the namespace belongs to a standard or SAP vocabulary.
    public boolean isUserNamespace(String alias, String namespace) {
        q0_2.k(alias);
        // False when p2_2.M matches any of the four prefixes, including com.sap.experimental.,
        // against the namespace.
        return !p2_2.M(namespace, "Org.OData.") && !p2_2.M(namespace, "com.sap.experimental.") && !p2_2.M(namespace, "com.sap.vocabularies.") && !p2_2.M(namespace, "com.sap.cloud.server.odata.");
    }

    public boolean isDuplicate(String alias, String namespace) {
        q0_2.k(alias);
        q0_2.k(namespace);
        // Always false in this base class.
        return false;
    }
}
