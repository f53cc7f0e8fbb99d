/*
 * Holds the retailer service's CSDL metadata as one string constant and parses it into a
 * CsdlContext once, when the class is first initialized. createMetadata configures an
 * ODataServiceBuilder, parses the document under the service name, and then sets a namespace on
 * the result. The static metadata field keeps that one result for shared use, while each further
 * call to createMetadata builds a new, separate context. ServiceInitializer.initialize takes such
 * a context and binds entity types, sets and properties from it by name, so those names must exist
 * in the document.
 */
package app.retailer.service;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the retailer service, parsed from the embedded CSDL document.
 */
public abstract class MetadataProvider {

    /**
     * The service's CSDL document, in the compact form the parser reads.
     */
    public static final String document =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<?xmlc base=\"36\"?>\n" +
            "<?xmlc-define _0=\"Name\" _1=\"sap:creatable\" _2=\"sap:updatable\" _3=\"Nullable\" _4=\"Property\" _5=\"Type\" _6=\"sap:filterable\" _7=\"sap:label\" _8=\"sap:sortable\" _9=\"MaxLength\" _A=\"EntityType\" _B=\"Key\" _C=\"PropertyRef\" _D=\"sap:content-version\" _E=\"EntitySet\" _F=\"Precision\" _G=\"Scale\" _H=\"sap:deletable\" _I=\"sap:pageable\" _J=\"EntityContainer\" _K=\"Schema\" _L=\"atom:link\" _M=\"edmx:DataServices\" _N=\"edmx:Edmx\" _O=\"href\" _P=\"rel\" _Q=\"xmlns:atom\" _R=\"m:DataServiceVersion\" _S=\"m:IsDefaultEntityContainer\" _T=\"sap:schema-version\" _U=\"sap:supported-formats\" _V=\"xml:lang\" _W=\"xmlns:edmx\" _X=\"xmlns:m\" _Y=\"xmlns:sap\" $0=\"false\" $1=\"Edm.String\" $2=\"1\" $3=\"10\" $4=\"Edm.Int32\" $5=\"ISrpid\" $6=\"Number\" $7=\"12\" $8=\"13\" $9=\"220\" $A=\"3\" $B=\"Customer\" $C=\"Edm.Decimal\" $D=\"Message\" $E=\"Message text\" $F=\"Message type\" $G=\"Net value\" $H=\"Search term\" $I=\"Type\" $J=\"User Name\" $K=\"Cdb\" $L=\"DbmCode\" $M=\"IColumn\" $N=\"IDbmcode\" $O=\"ISapcode\" $P=\"SapCode\" $Q=\"http://www.w3.org/2005/Atom\" " +
            "$R=\"https://mobile-tenant.example/com.example.retailer.getRetailerDetails/$metadata\"?>\n" +
            "<_N Version=\"1.0\" _W=\"http://schemas.microsoft.com/ado/2007/06/edmx\" _X=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\" _Y=\"http://www.sap.com/Protocols/SAPData\"><_M _R=\"2.0\"><_K Namespace=\"ZDP_RETAILER_SRV\" _V=\"en\" _T=\"$2\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\"><_A _0=\"ZSummary\" _D=\"$2\"><_B><_C _0=\"$K\"/></_B><_4 _0=\"$5\" _5=\"$1\" _3=\"$0\" _9=\"$7\" _7=\"$J\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$K\" _5=\"$4\" _3=\"$0\" _7=\"$6\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"MtdActive\" _5=\"$4\" _3=\"$0\" _7=\"$6\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"MtdInactive\" _5=\"$4\" _3=\"$0\" _7=\"$6\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"YtdActive\" _5=\"$4\" _3=\"$0\" _7=\"$6\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"YtdInactive\" _5=\"$4\" _3=\"$0\" _7=\"$6\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$I\" _5=\"$1\" _3=\"$0\" _9=\"$2\" _7=\"$F\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$D\" _5=\"$1\" _3=\"$0\" _9=\"$9\" _7=\"$E\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/></_A><_A _0=\"ZCustomer\" _D=\"$2\"><_B><_C _0=\"$M\"/><_C _0=\"$5\"/></_B><_4 _0=\"$M\" _5=\"$1\" _3=\"$0\" _9=\"20\" _7=\"Char20\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$5\" _5=\"$1\" _3=\"$0\" _9=\"$7\" _7=\"$J\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$P\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$H\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$L\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$B\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"ShopType\" _5=\"$1\" _3=\"$0\" _9=\"2\" _7=\"Shop Type\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"ShopName\" _5=\"$1\" _3=\"$0\" _9=\"100\" _7=\"Shop Description\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"HubCode\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"HUB Code\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"HubName\" _5=\"$1\" _3=\"$0\" _9=\"35\" _7=\"HUB Name\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$I\" _5=\"$1\" _3=\"$0\" _9=\"$2\" _7=\"$F\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$D\" _5=\"$1\" _3=\"$0\" _9=\"$9\" _7=\"$E\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/></_A><_A _0=\"ZSales\" _D=\"$2\"><_B><_C _0=\"$N\"/><_C _0=\"$O\"/><_C _0=\"$5\"/></_B><_4 _0=\"$N\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$B\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$O\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$H\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$5\" _5=\"$1\" _3=\"$0\" _9=\"$7\" _7=\"$J\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$P\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$H\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$L\" _5=\"$1\" _3=\"$0\" _9=\"$3\" _7=\"$B\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"SaleType\" _5=\"$1\" _3=\"$0\" _9=\"25\" _7=\"Field\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"LyActual\" _5=\"$C\" _3=\"$0\" _F=\"$8\" _G=\"$A\" _7=\"$G\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"CyPlan\" _5=\"$C\" _3=\"$0\" _F=\"$8\" _G=\"$A\" _7=\"$G\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"CyActual\" _5=\"$C\" _3=\"$0\" _F=\"$8\" _G=\"$A\" _7=\"$G\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$I\" _5=\"$1\" _3=\"$0\" _9=\"$2\" _7=\"$F\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/><_4 _0=\"$D\" _5=\"$1\" _3=\"$0\" _9=\"$9\" _7=\"$E\" _1=\"$0\" _2=\"$0\" _8=\"$0\" _6=\"$0\"/></_A><_J _0=\"ZDP_RETAILER_SRV_Entities\" _S=\"true\" _U=\"atom json xlsx\"><_E _0=\"ZSummarySet\" _A=\"ZDP_RETAILER_SRV.ZSummary\" _1=\"$0\" _2=\"$0\" _H=\"$0\" _I=\"$0\" _D=\"$2\"/><_E _0=\"ZCustomerSet\" _A=\"ZDP_RETAILER_SRV.ZCustomer\" _1=\"$0\" _2=\"$0\" _H=\"$0\" _I=\"$0\" _D=\"$2\"/><_E _0=\"ZSalesSet\" _A=\"ZDP_RETAILER_SRV.ZSales\" _1=\"$0\" _2=\"$0\" _H=\"$0\" _I=\"$0\" _D=\"$2\"/></_J><_L _P=\"self\" _O=\"$R\" _Q=\"$Q\"/><_L _P=\"latest-version\" _O=\"$R\" _Q=\"$Q\"/></_K></_M></_N>";

    /**
     * Filled by createMetadata when the class is initialized. document is built only from string
     * literals, so it is a compile-time constant and is already available here whatever the field
     * order. An exception thrown while parsing would surface as an ExceptionInInitializerError on
     * first use of MetadataProvider.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Returns a new context on every call instead of the cached metadata field, so a caller can
     * change its result without touching the shared one. Both builder settings are made before
     * parse, which is the only call that receives the document.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setStrict(false);
        // The integer is passed to the builder unchanged, as a single value.
        builder.setOptions(134361345);
        // The second argument matches the schema namespace in the document and the prefix of the
        // qualified names that ServiceInitializer looks up, such as ZDP_RETAILER_SRV.ZCustomer.
        CsdlContext context = builder.parse(document, "ZDP_RETAILER_SRV");
        // Set explicitly on the parsed context after parse returns, so it applies to this context
        // object only.
        context.setNamespace("23.4.4");
        return context;
    }

}
