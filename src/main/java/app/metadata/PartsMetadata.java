/*
 * Holds OData V2 metadata as XML text and turns it into a CsdlContext while the class initializes.
 * The document declares five entity types, each keyed by the pair ICse and IPartno and each ending
 * with Type, Code and Message strings, plus a default container with one entity set per type.
 * Static fields initialize in textual order, so document must stay above metadata: moved below it,
 * createMetadata would run while document is still null, because a String.join result is not a
 * compile-time constant.
 */
package app.metadata;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

/**
 * Metadata of the ZDP_PARTS_DET_SRV service: its CSDL document (OData V2, plain form), and the context parsed from it.
 */
public abstract class PartsMetadata {

    /**
     * The lines are joined with a newline, giving one XML document with no trailing newline. Each
     * Decimal property with Precision 13 and Scale 3 holds at most 13 digits, 3 of them after the
     * point, so the largest value is 9999999999.999. The Int16 points properties range from -32768
     * to 32767. ZPartfg and ZPartloyalty declare the same property list in the same order. Each
     * EntitySet names its type qualified by the Schema Namespace, so renaming the namespace means
     * updating all five references.
     */
    public static final String document = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>",
            "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">",
            "<edmx:DataServices m:DataServiceVersion=\"2.0\">",
            "<Schema Namespace=\"ZDP_PARTS_DET_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">",
            "<EntityType Name=\"ZPartalternate\">",
            "<Key><PropertyRef Name=\"ICse\"/><PropertyRef Name=\"IPartno\"/></Key>",
            "<Property Name=\"ICse\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ECount\" Type=\"Edm.String\"/>",
            "<Property Name=\"StdMatnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"StdMaktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"StdMrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"AltMatnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"AltMaktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"AltMrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"ReasonCode\" Type=\"Edm.String\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPartdigibs6\">",
            "<Key><PropertyRef Name=\"ICse\"/><PropertyRef Name=\"IPartno\"/></Key>",
            "<Property Name=\"ICse\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ECount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Country\" Type=\"Edm.String\"/>",
            "<Property Name=\"Matnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Maktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPartfg\">",
            "<Key><PropertyRef Name=\"ICse\"/><PropertyRef Name=\"IPartno\"/></Key>",
            "<Property Name=\"ICse\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ECount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Country\" Type=\"Edm.String\"/>",
            "<Property Name=\"Matnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Maktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"MechanicPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"ReborerPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"DostPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"ValidFrom\" Type=\"Edm.String\"/>",
            "<Property Name=\"Gpname\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mtd\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Ytd\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPartkit\">",
            "<Key><PropertyRef Name=\"ICse\"/><PropertyRef Name=\"IPartno\"/></Key>",
            "<Property Name=\"ICse\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ECount\" Type=\"Edm.String\"/>",
            "<Property Name=\"KitDet\" Type=\"Edm.String\"/>",
            "<Property Name=\"Matnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Maktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityType Name=\"ZPartloyalty\">",
            "<Key><PropertyRef Name=\"ICse\"/><PropertyRef Name=\"IPartno\"/></Key>",
            "<Property Name=\"ICse\" Type=\"Edm.String\"/>",
            "<Property Name=\"IPartno\" Type=\"Edm.String\"/>",
            "<Property Name=\"ECount\" Type=\"Edm.String\"/>",
            "<Property Name=\"Country\" Type=\"Edm.String\"/>",
            "<Property Name=\"Matnr\" Type=\"Edm.String\"/>",
            "<Property Name=\"Maktx\" Type=\"Edm.String\"/>",
            "<Property Name=\"MechanicPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"ReborerPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"DostPoints\" Type=\"Edm.Int16\"/>",
            "<Property Name=\"Mrp\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"ValidFrom\" Type=\"Edm.String\"/>",
            "<Property Name=\"Gpname\" Type=\"Edm.String\"/>",
            "<Property Name=\"Mtd\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Ytd\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>",
            "<Property Name=\"Type\" Type=\"Edm.String\"/>",
            "<Property Name=\"Code\" Type=\"Edm.String\"/>",
            "<Property Name=\"Message\" Type=\"Edm.String\"/>",
            "</EntityType>",
            "<EntityContainer Name=\"ZDP_PARTS_DET_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">",
            "<EntitySet Name=\"ZPartalternateSet\" EntityType=\"ZDP_PARTS_DET_SRV.ZPartalternate\"/>",
            "<EntitySet Name=\"ZPartdigibs6Set\" EntityType=\"ZDP_PARTS_DET_SRV.ZPartdigibs6\"/>",
            "<EntitySet Name=\"ZPartfgSet\" EntityType=\"ZDP_PARTS_DET_SRV.ZPartfg\"/>",
            "<EntitySet Name=\"ZPartkitSet\" EntityType=\"ZDP_PARTS_DET_SRV.ZPartkit\"/>",
            "<EntitySet Name=\"ZPartloyaltySet\" EntityType=\"ZDP_PARTS_DET_SRV.ZPartloyalty\"/>",
            "</EntityContainer>",
            "</Schema>",
            "</edmx:DataServices>",
            "</edmx:Edmx>");

    /**
     * Built once when the class initializes, after the document above.
     */
    public static final CsdlContext metadata = createMetadata();

    /**
     * Makes a new builder and context on every call; the metadata field keeps the one made during
     * class initialization, so calling this again yields a separate context and leaves the shared
     * one unchanged.
     */
    public static CsdlContext createMetadata() {
        ODataServiceBuilder builder = new ODataServiceBuilder();
        // The strict flag is turned off and a fixed option value is set before parse runs;
        // PartsRecomMetadata configures its builder with the same two values.
        builder.setStrict(false);
        builder.setOptions(134361345);
        // The second argument is the same name as the Schema Namespace in the document. Because
        // this runs from the metadata field initializer, an exception thrown here is reported by
        // Java as ExceptionInInitializerError, and later uses of PartsMetadata then fail with
        // NoClassDefFoundError.
        CsdlContext context = builder.parse(document, "ZDP_PARTS_DET_SRV");
        // The namespace is set on the finished context after parsing, with the same string
        // PartsRecomMetadata uses.
        context.setNamespace("23.4.4");
        // Returns the context itself; when called from the initializer this is the instance the
        // metadata field stores.
        return context;
    }
}
