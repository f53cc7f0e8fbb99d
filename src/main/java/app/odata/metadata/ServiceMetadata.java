/*
 * Holds the ZDBM_DIGIPARTS_SRV metadata as one XML string and parses it once, when the class
 * initializes, into a shared CsdlContext. The document declares four entity types and two complex
 * types, plus a container with one entity set for each entity type. createMetadata gives the
 * document to a non-strict ODataServiceBuilder and then calls setNamespace on the result with a
 * fixed string. Both fields are static finals, and the string comes from String.join rather than a
 * constant expression, so they initialize in textual order. If metadata were declared above
 * document, createMetadata would pass null to parse.
 */
package app.odata.metadata;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_DIGIPARTS_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class ServiceMetadata {

    /**
     * The lines are joined with a newline and no trailing newline. Each Edm.Decimal uses Precision
     * 13 and Scale 3, so it holds up to ten digits before the point and three after, as in
     * 1234567890.123. OTabOutput is keyed by Customer alone, so entities with the same Customer
     * value have the same key. partsale and url use composite keys of four and three string
     * properties. Each also carries a non-nullable complex property, Return or IReturn, that holds
     * the message fields. Every EntityType reference in the container is qualified with the schema
     * namespace, so renaming the namespace means changing those references and the name passed to
     * parse.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_DIGIPARTS_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"OTabOutput\">",
            "<Key><PropertyRef Name=\"Customer\"/></Key>",
            "<Property Name=\"Customer\" Type=\"Edm.String\"/>",
            "<Property Name=\"Material\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialDesc\" Type=\"Edm.String\"/>",
            "<Property Name=\"RoCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"RoQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"HubCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HubQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"HcodeCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HcodeQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"FpgFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"MitrFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"DostPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"MechanicPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"LastInvDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"LastInvQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"PendingOrdQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"PendingQuoteQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"OrderDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialGroup\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stock\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Gst\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Discount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Userid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Date\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"OtDetails\">",
            "<Key><PropertyRef Name=\"UniqueId\"/></Key>",
            "<Property Name=\"UniqueId\" Type=\"Edm.String\"/>",
            "<Property Name=\"Application\" Type=\"Edm.String\"/>",
            "<Property Name=\"OrgType\" Type=\"Edm.String\"/>",
            "<Property Name=\"EffFrom\" Type=\"Edm.String\"/>",
            "<Property Name=\"EffTo\" Type=\"Edm.String\"/>",
            "<Property Name=\"Value\" Type=\"Edm.String\"/>",
            "<Property Name=\"FileType\" Type=\"Edm.String\"/>",
            "<Property Name=\"FileFormat\" Type=\"Edm.String\"/>",
            "<Property Name=\"Url\" Type=\"Edm.String\"/>",
            "<Property Name=\"Title\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogMsgNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV1\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV2\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV3\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV4\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"partsale\">",
            "<Key><PropertyRef Name=\"ICustomer\"/><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IMaterial\"/><PropertyRef Name=\"IUserid\"/></Key>",
            "<Property Name=\"Return\" Type=\"ZDBM_DIGIPARTS_SRV.Return\" Nullable=\"false\"/>",
            "<Property Name=\"ICustomer\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMaterial\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUserid\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"url\">",
            "<Key><PropertyRef Name=\"IApplication\"/><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IUserid\"/></Key>",
            "<Property Name=\"IReturn\" Type=\"ZDBM_DIGIPARTS_SRV.IReturn\" Nullable=\"false\"/>",
            "<Property Name=\"IApplication\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUserid\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<ComplexType Name=\"Return\">",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogMsgNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV1\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV2\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV3\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV4\" Type=\"Edm.String\"/>",
            "</ComplexType>",
            "<ComplexType Name=\"IReturn\">",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogMsgNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV1\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV2\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV3\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV4\" Type=\"Edm.String\"/>",
            "</ComplexType>",
            "<EntityContainer Name=\"ZDBM_DIGIPARTS_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"OTabOutputSet\" EntityType=\"ZDBM_DIGIPARTS_SRV.OTabOutput\"/>",
            "<EntitySet Name=\"OtDetailsSet\" EntityType=\"ZDBM_DIGIPARTS_SRV.OtDetails\"/>",
            "<EntitySet Name=\"partsaleSet\" EntityType=\"ZDBM_DIGIPARTS_SRV.partsale\"/>",
            "<EntitySet Name=\"urlSet\" EntityType=\"ZDBM_DIGIPARTS_SRV.url\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Creates a new builder and parses the document again on every call. The static metadata field
     * keeps only the result made at class initialization, so calling this again does not update
     * that field.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        // PartStockMetadata and LovMetadata use this same non-strict setting and the same options
        // value.
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The second argument equals the Schema Namespace declared in the document. If the
        // namespace changes, both must change together.
        CsdlContext context = builder.parse(document, "ZDBM_DIGIPARTS_SRV");
        // The three metadata classes pass the same fixed string here.
        context.setNamespace("23.4.4");
        return context;
    }
}
