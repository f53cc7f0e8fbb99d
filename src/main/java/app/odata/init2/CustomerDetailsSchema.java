/*
 * Holds the CSDL text of one OData service as a constant and parses it into a CsdlContext with a
 * non-strict ODataServiceBuilder. The builder's passes read two entity types with their keys and
 * properties, find no navigation, and then read the container's two entity sets. The parse runs in
 * createMetadata, which the static SCHEMA field calls during class initialization, so a
 * CsdlException thrown there surfaces as an ExceptionInInitializerError the first time the class
 * is used.
 */
package app.odata.init2;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_CUST_DET_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class CustomerDetailsSchema {

    /**
     * The lines are joined with "\n" and no trailing newline. There is no ComplexType, Association
     * or NavigationProperty, so readNavigation adds nothing. No Property carries Nullable, so
     * every one, keys included, gets a true nullable argument. Albus and Cbuss are Edm.Decimal
     * with Scale 3 and stay decimal, Jobpm is Edm.Int16, and the rest are Edm.String. Each
     * EntitySet's EntityType is looked up exactly as written, so renaming a type or the Namespace
     * needs these lines edited too, or parse throws.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_CUST_DET_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"z3mnthcustdet\">",
            "<Key><PropertyRef Name=\"IDate\"/><PropertyRef Name=\"IUname\"/><PropertyRef Name=\"IKunnr\"/></Key>",
            "<Property Name=\"IDate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IUname\" Type=\"Edm.String\"/>",
            "<Property Name=\"IKunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Kunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Title\" Type=\"Edm.String\"/>",
            "<Property Name=\"Name1\" Type=\"Edm.String\"/>",
            "<Property Name=\"TelNumber\" Type=\"Edm.String\"/>",
            "<Property Name=\"TelNumber2\" Type=\"Edm.String\"/>",
            "<Property Name=\"Napdt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Hubnm\" Type=\"Edm.String\"/>",
            "<Property Name=\"Ctype\" Type=\"Edm.String\"/>",
            "<Property Name=\"Cctgy\" Type=\"Edm.String\"/>",
            "<Property Name=\"Cclas\" Type=\"Edm.String\"/>",
            "<Property Name=\"Albus\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Alflt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Cbuss\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Jobpm\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"Visty\" Type=\"Edm.String\"/>",
            "<Property Name=\"Calty\" Type=\"Edm.String\"/>",
            "<Property Name=\"Caldt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Paymt\" Type=\"Edm.String\"/>",
            "<Property Name=\"City\" Type=\"Edm.String\"/>",
            "<Property Name=\"District\" Type=\"Edm.String\"/>",
            "<Property Name=\"PostCode1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Street\" Type=\"Edm.String\"/>",
            "<Property Name=\"HouseNum1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Country\" Type=\"Edm.String\"/>",
            "<Property Name=\"State\" Type=\"Edm.String\"/>",
            "<Property Name=\"Longitude\" Type=\"Edm.String\"/>",
            "<Property Name=\"Latitude\" Type=\"Edm.String\"/>",
            "<Property Name=\"Sapcd\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "<Property Name=\"ShippingAddrs\" Type=\"Edm.String\"/>",
            "<Property Name=\"BillingAddrs\" Type=\"Edm.String\"/>",
            "<Property Name=\"Housn_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stret_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"City1_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"City2_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Regio_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Region_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Land1_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Pstcd_b\" Type=\"Edm.String\"/>",
            "<Property Name=\"Housn_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"Stret_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"City1_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"City2_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"Regio_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"Region_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"Land1_S\" Type=\"Edm.String\"/>",
            "<Property Name=\"Pstcd_S\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zcustomersearch\">",
            "<Key><PropertyRef Name=\"ICity\"/><PropertyRef Name=\"ICustname\"/><PropertyRef Name=\"ICustno\"/><PropertyRef Name=\"ICustype\"/><PropertyRef Name=\"IHubid\"/><PropertyRef Name=\"IMobno\"/><PropertyRef Name=\"IPincode\"/><PropertyRef Name=\"IState\"/></Key>",
            "<Property Name=\"ICity\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICustname\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICustno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICustype\" Type=\"Edm.String\"/>",
            "<Property Name=\"IHubid\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMobno\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPincode\" Type=\"Edm.String\"/>",
            "<Property Name=\"IState\" Type=\"Edm.String\"/>",
            "<Property Name=\"Name1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Kunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"City\" Type=\"Edm.String\"/>",
            "<Property Name=\"District\" Type=\"Edm.String\"/>",
            "<Property Name=\"State\" Type=\"Edm.String\"/>",
            "<Property Name=\"Postalcode\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mobno\" Type=\"Edm.String\"/>",
            "<Property Name=\"Hubid\" Type=\"Edm.String\"/>",
            "<Property Name=\"Ctype\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDBM_CUST_DET_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"z3mnthcustdetSet\" EntityType=\"ZDBM_CUST_DET_SRV.z3mnthcustdet\"/>",
            "<EntitySet Name=\"zcustomersearchSet\" EntityType=\"ZDBM_CUST_DET_SRV.zcustomersearch\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext SCHEMA = createMetadata();

    /**
     * Parses document again on every call; SCHEMA keeps the context made at class initialization,
     * and each later call returns a separate context built from new type and set objects.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        // Non-strict: a Type name missing from the primitive table would be reported and replaced
        // instead of throwing; a wrong root, missing DataServices or undefined entity type still
        // throws.
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The result holds both entity types and both sets, z3mnthcustdetSet and
        // zcustomersearchSet.
        CsdlContext context = builder.parse(document, "ZDBM_CUST_DET_SRV");
        // Set on the returned context after parsing, apart from the schema name that readTypes
        // took from the Namespace attribute.
        context.setNamespace("23.4.4");
        return context;
    }
}
