package app.odata2;

import app.odata.csdl.b0_2;
import app.odata.csdl.k0_2;

/**
 * Builds the ZDBM_BP_DETAIL_SRV service description from ServiceMetadata.
 */
public abstract class DetailService {
    /**
     * Service description built once on class load.
     */
    public static final b0_2 service = createService();

    /**
     * Each call builds a new description; the service field keeps the one made at class load.
     */
    public static b0_2 createService() {

        k0_2 csdlServiceBuilder = new k0_2();
        csdlServiceBuilder.D2(false);
        csdlServiceBuilder.s2(134361345);
        // The name passed here must match the service described by
        // ServiceMetadata.metadataTemplate.
        b0_2 csdlContext = csdlServiceBuilder.F1(ServiceMetadata.metadataTemplate, "ZDBM_BP_DETAIL_SRV");
        csdlContext.c0("23.4.4");

        return csdlContext;
    }
}
