package app.odata2;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Builds the ZDBM_BP_DETAIL_SRV service description from ServiceMetadata.
 */
public abstract class DetailService {
    /**
     * Service description built once on class load.
     */
    public static final CsdlContext service = createService();

    /**
     * Each call builds a new description; the service field keeps the one made at class load.
     */
    public static CsdlContext createService() {

        ODataServiceBuilder csdlServiceBuilder = new ODataServiceBuilder();
        csdlServiceBuilder.setStrict(false);
        csdlServiceBuilder.setOptions(134361345);
        // The name passed here must match the service described by
        // ServiceMetadata.metadataTemplate.
        CsdlContext csdlContext = csdlServiceBuilder.parse(ServiceMetadata.metadataTemplate, "ZDBM_BP_DETAIL_SRV");
        csdlContext.setNamespace("23.4.4");

        return csdlContext;
    }
}
