/*
 * Parses MetadataConstants.encodedMetadata as ZDBM_LOV_SRV with a non-strict builder and fixed
 * options, sets a namespace, and stores the result in service when the class loads.
 */
package app.lov;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

public abstract class LovServiceProvider {

    public static final CsdlContext service = createService();

    public static CsdlContext createService() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        builder.setOptions(134361345);
        CsdlContext csdl = builder.parse(MetadataConstants.encodedMetadata, "ZDBM_LOV_SRV"); 
        csdl.setNamespace("23.4.4");
        return csdl;
    }
}
