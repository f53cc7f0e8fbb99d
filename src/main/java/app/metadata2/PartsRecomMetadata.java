/*
 * Holds OData V2 metadata as XML text and parses it into a CsdlContext while the class
 * initializes. The document declares three entity types, ZMarket, ZSeason and ZWorkshop, each
 * keyed by the four properties ICustomer, IDate, IMaterial and IUserid, so one entity is addressed
 * only by all four values together, and each ends with Type, Code and Message strings. A default
 * container exposes one entity set per type. Static fields initialize in textual order, so
 * document must stay above metadata; otherwise createMetadata would read a null document, since
 * the joined String is not a compile-time constant.
 */
package app.metadata2;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_PART_RECOM_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class PartsRecomMetadata {

    /**
     * IDate, LastInvDate and OrderDate are declared Edm.String, so they are carried as text, not
     * as date values. Mrp is Edm.Int32 in all three types, holding whole numbers from -2147483648
     * to 2147483647, while Decimal properties with Precision 13 and Scale 3 reach 9999999999.999.
     * Property names are case-sensitive in CSDL: ZMarket spells GstPer and MaterialGroup, ZSeason
     * spells Gstper and Mvgrp, ZWorkshop spells Gstper and MaterialGroup, so code reading them
     * must use each type's own spelling. Each EntitySet names its type qualified with the Schema
     * Namespace.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_PART_RECOM_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"ZMarket\">",
            "<Key><PropertyRef Name=\"ICustomer\"/><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IMaterial\"/><PropertyRef Name=\"IUserid\"/></Key>",
            "<Property Name=\"ICustomer\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMaterial\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUserid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Customer\" Type=\"Edm.String\"/>",
            "<Property Name=\"Material\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialDesc\" Type=\"Edm.String\"/>",
            "<Property Name=\"RoCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"RoQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HubCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HubQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HcodeCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"HcodeQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"FpgFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"MitrFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"DostPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"MechanicPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"LastInvDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"LastInvQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingOrdQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingQuoteQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"OrderDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialGroup\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stock\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"GstPer\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Discount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZSeason\">",
            "<Key><PropertyRef Name=\"ICustomer\"/><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IMaterial\"/><PropertyRef Name=\"IUserid\"/></Key>",
            "<Property Name=\"ICustomer\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMaterial\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUserid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Customer\" Type=\"Edm.String\"/>",
            "<Property Name=\"Material\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialDesc\" Type=\"Edm.String\"/>",
            "<Property Name=\"AnnualSeasonality\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"QuarterlySeasonality\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"MonthlySeasonality\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"FpgFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"MitrFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"LastInvDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"LastInvQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingOrdQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingQuoteQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"OrderDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"DostPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"MechanicPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"Mvgrp\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stock\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"Gstper\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Discount\" Type=\"Edm.String\"/>",
            "<Property Name=\"AnnualFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"QuarterlyFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"MonthlyFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZWorkshop\">",
            "<Key><PropertyRef Name=\"ICustomer\"/><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IMaterial\"/><PropertyRef Name=\"IUserid\"/></Key>",
            "<Property Name=\"ICustomer\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMaterial\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUserid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Customer\" Type=\"Edm.String\"/>",
            "<Property Name=\"Material\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialDesc\" Type=\"Edm.String\"/>",
            "<Property Name=\"WorkshopCount\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"WorkshopQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"FpgFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"MitrFlag\" Type=\"Edm.String\"/>",
            "<Property Name=\"DostPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"MechanicPoint\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"LastInvDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"LastInvQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingOrdQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"PendingQuoteQty\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"OrderDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"MaterialGroup\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stock\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Int32\"/>",
            "<Property Name=\"Gstper\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Discount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDBM_PART_RECOM_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"ZMarketSet\" EntityType=\"ZDBM_PART_RECOM_SRV.ZMarket\"/>",
            "<EntitySet Name=\"ZSeasonSet\" EntityType=\"ZDBM_PART_RECOM_SRV.ZSeason\"/>",
            "<EntitySet Name=\"ZWorkshopSet\" EntityType=\"ZDBM_PART_RECOM_SRV.ZWorkshop\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Makes a new builder and context on each call; the metadata field keeps the instance made
     * during class initialization and later calls do not replace it.
     */
    public static CsdlContext createMetadata() {
        // The builder is local to this call, so settings made on it reach only this parse.
        ODataServiceBuilder builder = new ODataServiceBuilder();
        // Strict mode is turned off and a fixed option value is set before parse runs;
        // PartsMetadata configures its builder with the same two values.
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The second argument equals the Schema Namespace declared in the document. Because this
        // runs from the metadata field initializer, an exception thrown here is reported by Java
        // as ExceptionInInitializerError, and later uses of PartsRecomMetadata then fail with
        // NoClassDefFoundError.
        CsdlContext context = builder.parse(document, "ZDBM_PART_RECOM_SRV");
        // The namespace is applied to the finished context after parsing, with the same string
        // PartsMetadata uses.
        context.setNamespace("23.4.4");
        // Returns the context itself; when called from the initializer this is the instance the
        // metadata field stores.
        return context;
    }
}
