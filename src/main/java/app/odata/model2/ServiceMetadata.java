/*
 * Keeps the CSDL metadata of one OData V2 service as a single string and turns it into a
 * CsdlContext once, during class initialization. The string is joined with line feeds from one
 * literal per line. createMetadata then configures a fresh ODataServiceBuilder, parses the text
 * and sets a namespace value on the result. The document is built by a method call, so it is not a
 * compile-time constant, and Java initializes the two static fields in the order written. The
 * document must therefore stay above the service field, or createMetadata would run while document
 * is still null.
 */
package app.odata.model2;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDBM_DCR_DET_LCV_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class ServiceMetadata {

    /**
     * Each of the three entity types has a composite key whose PropertyRef names must match
     * Property names in the same type, so renaming a property means editing both places. The
     * EntitySet lines refer to types as namespace.name, so a change to the Schema Namespace or to
     * a type name must be repeated there. Decimal fields use Precision 13 and Scale 3, meaning up
     * to 13 digits in all with 3 after the point, so the largest value is 9999999999.999. Every
     * other property is Edm.String, including the date-like and count-like ones.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDBM_DCR_DET_LCV_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"zdcrdet\">",
            "<Key><PropertyRef Name=\"IUname\"/><PropertyRef Name=\"ICtype\"/><PropertyRef Name=\"ICurrmw\"/><PropertyRef Name=\"IEdate\"/><PropertyRef Name=\"INxtcldt\"/><PropertyRef Name=\"ISdate\"/></Key>",
            "<Property Name=\"IUname\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICtype\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICurrmw\" Type=\"Edm.String\"/>",
            "<Property Name=\"IEdate\" Type=\"Edm.String\"/>",
            "<Property Name=\"INxtcldt\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISdate\" Type=\"Edm.String\"/>",
            "<Property Name=\"NoVcount\" Type=\"Edm.String\"/>",
            "<Property Name=\"NoCcount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Caldt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Ctype\" Type=\"Edm.String\"/>",
            "<Property Name=\"Nxtcldt\" Type=\"Edm.String\"/>",
            "<Property Name=\"Paymntvl\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Avail\" Type=\"Edm.String\"/>",
            "<Property Name=\"Tecnicl\" Type=\"Edm.String\"/>",
            "<Property Name=\"Qualclm\" Type=\"Edm.String\"/>",
            "<Property Name=\"Hubnm\" Type=\"Edm.String\"/>",
            "<Property Name=\"Ordval\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Price\" Type=\"Edm.String\"/>",
            "<Property Name=\"Zorder\" Type=\"Edm.String\"/>",
            "<Property Name=\"Emitrcopn\" Type=\"Edm.String\"/>",
            "<Property Name=\"Kunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Name\" Type=\"Edm.String\"/>",
            "<Property Name=\"Invoicecount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Alfleet\" Type=\"Edm.String\"/>",
            "<Property Name=\"Jobspermonth\" Type=\"Edm.String\"/>",
            "<Property Name=\"Albus\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Countbus\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Scancode\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zleave\">",
            "<Key><PropertyRef Name=\"CseCode\"/><PropertyRef Name=\"Begda\"/></Key>",
            "<Property Name=\"AttAbsDays\" Type=\"Edm.String\"/>",
            "<Property Name=\"Begda\" Type=\"Edm.String\"/>",
            "<Property Name=\"CseCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"Endda\" Type=\"Edm.String\"/>",
            "<Property Name=\"ImeNo\" Type=\"Edm.String\"/>",
            "<Property Name=\"Reason\" Type=\"Edm.String\"/>",
            "<Property Name=\"TypeOfLeave\" Type=\"Edm.String\"/>",
            "<Property Name=\"ZhalfDay\" Type=\"Edm.String\"/>",
            "<Property Name=\"Zsession\" Type=\"Edm.String\"/>",
            "<Property Name=\"ReturnCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"ReturnText\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"zorderstatus\">",
            "<Key><PropertyRef Name=\"IUname\"/><PropertyRef Name=\"ICname\"/><PropertyRef Name=\"IEdate\"/><PropertyRef Name=\"IKunnr\"/><PropertyRef Name=\"IMobno\"/><PropertyRef Name=\"IPartno\"/><PropertyRef Name=\"ISdate\"/><PropertyRef Name=\"IZorder\"/></Key>",
            "<Property Name=\"IUname\" Type=\"Edm.String\"/>",
            "<Property Name=\"ICname\" Type=\"Edm.String\"/>",
            "<Property Name=\"IEdate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IKunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"IMobno\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ISdate\" Type=\"Edm.String\"/>",
            "<Property Name=\"IZorder\" Type=\"Edm.String\"/>",
            "<Property Name=\"Kunnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Name1\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mobno\" Type=\"Edm.String\"/>",
            "<Property Name=\"Zorder\" Type=\"Edm.String\"/>",
            "<Property Name=\"Docdate\" Type=\"Edm.String\"/>",
            "<Property Name=\"Eta\" Type=\"Edm.String\"/>",
            "<Property Name=\"Value\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Partno\" Type=\"Edm.String\"/>",
            "<Property Name=\"Status\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDBM_DCR_DET_LCV_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"zdcrdetSet\" EntityType=\"ZDBM_DCR_DET_LCV_SRV.zdcrdet\"/>",
            "<EntitySet Name=\"zleaveSet\" EntityType=\"ZDBM_DCR_DET_LCV_SRV.zleave\"/>",
            "<EntitySet Name=\"zorderstatusSet\" EntityType=\"ZDBM_DCR_DET_LCV_SRV.zorderstatus\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext service = createMetadata();

    /**
     * It is public and static, so it can be called again beyond the one call that fills service.
     * Each call creates its own builder and parses the same document again.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        // Both settings are made on this call's own builder before parse runs on it.
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The second argument is the same text that the document uses as its Schema Namespace and
        // as the prefix of each EntitySet's EntityType reference.
        CsdlContext context = builder.parse(document, "ZDBM_DCR_DET_LCV_SRV");
        // The namespace is set on the parsed context before it is returned, so the service field
        // and any other caller receive the context with this value already applied.
        context.setNamespace("23.4.4");
        return context;
    }
}
