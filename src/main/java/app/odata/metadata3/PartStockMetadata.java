/*
 * Holds the ZDBM_PART_STK_LCV_SRV metadata as an XML string and parses it into a CsdlContext once,
 * when the class initializes. The schema has a single entity type, zpartstock, exposed through a
 * single entity set, zpartstockSet. Parsing follows the same steps as ServiceMetadata and
 * LovMetadata; only the document and the name passed to parse differ. The document field must stay
 * above metadata, because the static initializers run in textual order.
 */
package app.odata.metadata3;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_PART_STK_LCV_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class PartStockMetadata {

    /**
     * zpartstock has a composite key of ten properties: the five IPart fields, ISrpid, IAggregate,
     * IProduct, ICusreg and IGST. IGST is the only Edm.Decimal in the key; the rest are strings.
     * The property named Key is an ordinary string and is not part of the key. Rate, Lbkum and the
     * four GST amounts use Precision 13 and Scale 3, which allows at most ten whole digits and
     * three decimals.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_PART_STK_LCV_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"zpartstock\">",
            "<Key><PropertyRef Name=\"IPart1\"/><PropertyRef Name=\"IPart2\"/><PropertyRef Name=\"IPart3\"/><PropertyRef Name=\"IPart4\"/><PropertyRef Name=\"IPart5\"/><PropertyRef Name=\"ISrpid\"/><PropertyRef Name=\"IAggregate\"/><PropertyRef Name=\"IProduct\"/><PropertyRef Name=\"ICusreg\"/><PropertyRef Name=\"IGST\"/></Key>",
            "<Property Name=\"IPart1\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPart2\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPart3\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPart4\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPart5\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"IAggregate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IProduct\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mandt\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICusreg\" Type=\"Edm.String\"/>",
            "<Property Name=\"Srpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Cname\" Type=\"Edm.String\"/>",
            "<Property Name=\"Plant\" Type=\"Edm.String\"/>",
            "<Property Name=\"Part1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Matkl\" Type=\"Edm.String\"/>",
            "<Property Name=\"Rate\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Lbkum\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Maktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"Description\" Type=\"Edm.String\"/>",
            "<Property Name=\"Doulet\" Type=\"Edm.String\"/>",
            "<Property Name=\"Area\" Type=\"Edm.String\"/>",
            "<Property Name=\"Count\" Type=\"Edm.String\"/>",
            "<Property Name=\"Branchcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"Branchname\" Type=\"Edm.String\"/>",
            "<Property Name=\"Discountgrp\" Type=\"Edm.String\"/>",
            "<Property Name=\"Discount\" Type=\"Edm.String\"/>",
            "<Property Name=\"CGST\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"UGST\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"SGST\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"IGST\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"HSN\" Type=\"Edm.String\"/>",
            "<Property Name=\"Key\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDBM_PART_STK_LCV_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"zpartstockSet\" EntityType=\"ZDBM_PART_STK_LCV_SRV.zpartstock\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Creates its own builder on each call. The static metadata field holds the single result made
     * at class initialization.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        // This is the same options value as in the other two metadata classes.
        builder.setOptions(134361345);
        // The second argument matches the Schema Namespace declared in the document.
        CsdlContext context = builder.parse(document, "ZDBM_PART_STK_LCV_SRV");
        // This is the same fixed string that the other metadata classes set.
        context.setNamespace("23.4.4");
        return context;
    }
}
