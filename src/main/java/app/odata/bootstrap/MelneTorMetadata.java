/*
 * Holds the service's CSDL metadata as one XML string and parses it into a CsdlContext when the
 * class initializes, so every reader of model shares that one parsed context. The document
 * declares seven entity types with their keys, and one association that links each ZPlansave to
 * many TPlan rows through the TPlanSet navigation property. It also declares an entity container
 * with one entity set per type plus the matching association set. The two static fields depend on
 * their order: document must be initialized before model. Swapping the declarations would hand
 * null to parse, because String.join is not a compile-time constant.
 */
package app.odata.bootstrap;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDP_MELNETOR_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class MelneTorMetadata {

    /**
     * Lines are joined with newlines, so each element sits on its own line. TPlan is keyed by
     * Fyear alone, ZPart_Validate by two properties, ZPlansave by three, and ZSales_CSE and
     * ZSales_DPE by four. Every type except TPlan carries Type and Message strings. Decimals with
     * precision 13 and scale 3 allow up to 10 digits before the point and 3 after, for example
     * 1234567890.123. The Relationship, FromRole and ToRole strings must match the Association and
     * AssociationSet names exactly, or the navigation property points at nothing.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDP_MELNETOR_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"TPlan\">",
            "<Key><PropertyRef Name=\"Fyear\"/></Key>",
            "<Property Name=\"Fyear\" Type=\"Edm.String\"/>",
            "<Property Name=\"Kunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Gpcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"SapCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"PlanQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"PlanValue\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "</EntityType>",
            "<EntityType Name=\"TReturn\">",
            "<Key><PropertyRef Name=\"Type\"/></Key>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPGCustomer\">",
            "<Key><PropertyRef Name=\"ISrpid\"/></Key>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"SapCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"DbmCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ShopType\" Type=\"Edm.String\"/>",
            "<Property Name=\"ShopName\" Type=\"Edm.String\"/>",
            "<Property Name=\"HubCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"HubName\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPart_Validate\">",
            "<Key><PropertyRef Name=\"IMatnr\"/><PropertyRef Name=\"ISrpid\"/></Key>",
            "<Property Name=\"IMatnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPlansave\">",
            "<Key><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"ISapcode\"/><PropertyRef Name=\"ISrpid\"/></Key>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISapcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<NavigationProperty Name=\"TPlanSet\" Relationship=\"ZDP_MELNETOR_SRV.ZPlansave_TPlanSet\" FromRole=\"FromRole_ZPlansave_TPlanSet\" ToRole=\"ToRole_ZPlansave_TPlanSet\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZSales_CSE\">",
            "<Key><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IDbmcode\"/><PropertyRef Name=\"ISapcode\"/><PropertyRef Name=\"ISrpid\"/></Key>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDbmcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISapcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"SapCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"DbmCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"PgCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"PgName\" Type=\"Edm.String\"/>",
            "<Property Name=\"PlanQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"ActualQty\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"PlanValue\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"ActualValue\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZSales_DPE\">",
            "<Key><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IDbmcode\"/><PropertyRef Name=\"ISapcode\"/><PropertyRef Name=\"ISrpid\"/></Key>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IDbmcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISapcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISrpid\" Type=\"Edm.String\"/>",
            "<Property Name=\"SapCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"DbmCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"PgCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"PgName\" Type=\"Edm.String\"/>",
            "<Property Name=\"YtdActual\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"MtdActual\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<Association Name=\"ZPlansave_TPlanSet\"><End Type=\"ZDP_MELNETOR_SRV.ZPlansave\" Multiplicity=\"1\" Role=\"FromRole_ZPlansave_TPlanSet\"/><End Type=\"ZDP_MELNETOR_SRV.TPlan\" Multiplicity=\"*\" Role=\"ToRole_ZPlansave_TPlanSet\"/></Association>",
            "<EntityContainer Name=\"ZDP_MELNETOR_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"TPlanSet\" EntityType=\"ZDP_MELNETOR_SRV.TPlan\"/>",
            "<EntitySet Name=\"TReturnSet\" EntityType=\"ZDP_MELNETOR_SRV.TReturn\"/>",
            "<EntitySet Name=\"ZPGCustomerSet\" EntityType=\"ZDP_MELNETOR_SRV.ZPGCustomer\"/>",
            "<EntitySet Name=\"ZPart_ValidateSet\" EntityType=\"ZDP_MELNETOR_SRV.ZPart_Validate\"/>",
            "<EntitySet Name=\"ZPlansaveSet\" EntityType=\"ZDP_MELNETOR_SRV.ZPlansave\"/>",
            "<EntitySet Name=\"ZSales_CSESet\" EntityType=\"ZDP_MELNETOR_SRV.ZSales_CSE\"/>",
            "<EntitySet Name=\"ZSales_DPESet\" EntityType=\"ZDP_MELNETOR_SRV.ZSales_DPE\"/>",
            "<AssociationSet Name=\"ZPlansave_TPlanSet_Set\" Association=\"ZDP_MELNETOR_SRV.ZPlansave_TPlanSet\"><End EntitySet=\"ZPlansaveSet\" Role=\"FromRole_ZPlansave_TPlanSet\"/><End EntitySet=\"TPlanSet\" Role=\"ToRole_ZPlansave_TPlanSet\"/></AssociationSet>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext model = createMetadata();

    /**
     * Public and callable again, but each call makes a new builder and parses the document afresh;
     * model keeps the result of the call made at class initialization.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The second argument matches the Namespace attribute of the document's Schema element.
        CsdlContext context = builder.parse(document, "ZDP_MELNETOR_SRV");
        // This is applied to the parsed context before it is returned, so every holder of model
        // sees it. The value differs from the schema Namespace passed to parse.
        context.setNamespace("23.4.4");
        return context;
    }
}
