/*
 * Opens a service model by building a CsdlContext through ODataServiceBuilder with a fixed flag
 * set. Any RuntimeException is rethrown as what ODataConverter.wrapExternalException returns.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;

import app.odata.convert.ODataConverter;
import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

public abstract class MetadataReader {

    public static CsdlContext openModel(String serviceUrl, String serviceBuild) throws OfflineODataException {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setFlags(134361347);
        try {
            return builder.build(serviceBuild, serviceUrl);
        } catch (RuntimeException rex) {
            throw ODataConverter.wrapExternalException(rex);
        }
    }
  
}
