/*
 * Parses ServiceMetadata.metadataDocument with a non-strict ODataServiceBuilder into a
 * CsdlContext; the static initializer stores one in service, and each createService call runs a
 * new builder and parse.
 */
package app.odata.metadata2;

public abstract class ServiceProvider {
    public static final app.odata.csdl.CsdlContext service;

    static {
        service = createService();
    }

    public static app.odata.csdl.CsdlContext createService() {
        app.odata.csdl.ODataServiceBuilder builder = new app.odata.csdl.ODataServiceBuilder();
        builder.setStrict(false);
        builder.setOptions(0x8023101);
        app.odata.csdl.CsdlContext service = builder.parse(ServiceMetadata.metadataDocument, "ZDBM_DCR_LCV_SRV_01");
        service.setNamespace("23.4.4");
        return service;
    }
}
