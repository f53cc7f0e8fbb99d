/*
 * Holds the ZDBM_LOV_LCV_SRV_01 metadata as an XML string and parses it once, at class
 * initialization, into a CsdlContext. It declares six entity types, each exposed by a set named
 * after the type with Set appended. ServiceRegistry looks up these same type, set and property
 * names as literal strings, so a rename here must be matched there. The document must stay
 * declared above metadata, because static fields initialize in textual order.
 */
package app.odata.model;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_LOV_LCV_SRV_01 service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class LovMetadata {

    /**
     * zctype and zcustclass have the same four properties and are both keyed by Cmid.
     * zloginrole_lcv is keyed by IAppVersion, IImei and ILoginId together. zpart is keyed by IUser
     * alone, zstate by Type and zvist by IUname. Every property is Edm.String, including zpart's
     * Qty, Rate and Tvalue, so those values are plain text and not numbers. The zpart property is
     * spelled Discouont, and that exact spelling is the name PricingItem looks up. Type references
     * in the container are qualified with the schema namespace, while the set names are bare.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_LOV_LCV_SRV_01\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"zctype\">",
            "<Key><PropertyRef Name=\"Cmid\"/></Key>",
            "<Property Name=\"Cmid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Descr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zcustclass\">",
            "<Key><PropertyRef Name=\"Cmid\"/></Key>",
            "<Property Name=\"Cmid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Descr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zloginrole_lcv\">",
            "<Key><PropertyRef Name=\"IAppVersion\"/><PropertyRef Name=\"IImei\"/><PropertyRef Name=\"ILoginId\"/></Key>",
            "<Property Name=\"IAppVersion\" Type=\"Edm.String\"/>",
            "<Property Name=\"IImei\" Type=\"Edm.String\"/>",
            "<Property Name=\"ILoginId\" Type=\"Edm.String\"/>",
            "<Property Name=\"ELand1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Saorg\" Type=\"Edm.String\"/>",
            "<Property Name=\"Satxt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Aroff\" Type=\"Edm.String\"/>",
            "<Property Name=\"Aotxt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Rgoff\" Type=\"Edm.String\"/>",
            "<Property Name=\"Rotxt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Land1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Zdigt\" Type=\"Edm.String\"/>",
            "<Property Name=\"EName\" Type=\"Edm.String\"/>",
            "<Property Name=\"EPlans\" Type=\"Edm.String\"/>",
            "<Property Name=\"EPlstx\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"LogMsgNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV1\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV2\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV3\" Type=\"Edm.String\"/>",
            "<Property Name=\"MessageV4\" Type=\"Edm.String\"/>",
            "<Property Name=\"ERolecode\" Type=\"Edm.String\"/>",
            "<Property Name=\"EVersion\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zpart\">",
            "<Key><PropertyRef Name=\"IUser\"/></Key>",
            "<Property Name=\"IUser\" Type=\"Edm.String\"/>",
            "<Property Name=\"DcrNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"Part1\" Type=\"Edm.String\"/>",
            "<Property Name=\"PartDes\" Type=\"Edm.String\"/>",
            "<Property Name=\"Qty\" Type=\"Edm.String\"/>",
            "<Property Name=\"Rate\" Type=\"Edm.String\"/>",
            "<Property Name=\"Currency\" Type=\"Edm.String\"/>",
            "<Property Name=\"Tvalue\" Type=\"Edm.String\"/>",
            "<Property Name=\"Discouont\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zstate\">",
            "<Key><PropertyRef Name=\"Type\"/></Key>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"Land1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Bland\" Type=\"Edm.String\"/>",
            "<Property Name=\"Bezei\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zvist\">",
            "<Key><PropertyRef Name=\"IUname\"/></Key>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUname\" Type=\"Edm.String\"/>",
            "<Property Name=\"Cmid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Descr\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDBM_LOV_LCV_SRV_01_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"zctypeSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zctype\"/>",
            "<EntitySet Name=\"zcustclassSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zcustclass\"/>",
            "<EntitySet Name=\"zloginrole_lcvSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zloginrole_lcv\"/>",
            "<EntitySet Name=\"zpartSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zpart\"/>",
            "<EntitySet Name=\"zstateSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zstate\"/>",
            "<EntitySet Name=\"zvistSet\" EntityType=\"ZDBM_LOV_LCV_SRV_01.zvist\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Builds a new builder and parses the document again on every call. Only the first result,
     * made at class initialization, is kept in the metadata field.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        // ServiceMetadata and PartStockMetadata use the same non-strict flag and options value.
        builder.setOptions(134361345);
        // The second argument equals the Schema Namespace, and it is also the prefix of every
        // qualified type name that ServiceRegistry looks up.
        CsdlContext context = builder.parse(document, "ZDBM_LOV_LCV_SRV_01");
        // The same fixed string is set in all three metadata classes.
        context.setNamespace("23.4.4");
        return context;
    }
}
