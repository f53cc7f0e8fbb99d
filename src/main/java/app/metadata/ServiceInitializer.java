/*
 * Sets up a CSDL session for the ZDP_PARTS_DET_SRV service and fills the static metadata fields
 * used by the parts classes. initialize flags the session and stores it in PartsConstants.session.
 * initServices then looks up five entity types, five entity sets and every property handle by
 * name, and EntityTypeRegistrar.register finally attaches factories to the entity types. Entity
 * types must be resolved before properties, because each property is looked up on its type's path
 * field. Every lookup is guarded, so a field is replaced only when the check called on its current
 * value returns false.
 */
package app.metadata;

import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.core.q0_2;

import parts.AlternatePart;
import parts.DigibsPart;
import parts.FgPart;
import parts.KitPart;
import parts.PartLoyalty;
import parts.PartsConstants;
import parts.PartsService;

/** Service initializer for ZDP_PARTS_DET_SRV. */
public abstract class ServiceInitializer {

    /** Initialize the service. */
    public static void initialize(CsdlContext session) {
        // Both session flags are set before initServices runs, so every lookup below is made on a
        // session already configured this way.
        session.setDraftEnabled(true);
        session.setBatchMode(true);
        // Kept in a static field so the session outlives this call; it is stored even if a later
        // lookup in initServices throws.
        PartsConstants.session = session;
        initServices(session);
        // Must follow initServices: register calls Y0 on whatever objects the path fields hold,
        // and a path replaced after registration would not have been given its factory.
        EntityTypeRegistrar.register();
    }

    /** Looks up the entity types, entity sets and their properties by name. */
    private static void initServices(CsdlContext session) {
        // Runs on the session before any name below is looked up.
        q0_2.a(session);
        // Each guard calls i0 on the current field value, so the field must already hold an
        // object, or this line throws NullPointerException. Entity type names carry the service
        // namespace prefix; for example, ZPartfg is resolved as ZDP_PARTS_DET_SRV.ZPartfg.
        if (!PartsConstants.EntityPaths.alternatePath.i0())
            PartsConstants.EntityPaths.alternatePath = session.getEntityType("ZDP_PARTS_DET_SRV.ZPartalternate");
        if (!PartsConstants.EntityPaths.digibs6Path.i0())
            PartsConstants.EntityPaths.digibs6Path = session.getEntityType("ZDP_PARTS_DET_SRV.ZPartdigibs6");
        if (!PartsConstants.EntityPaths.fgPath.i0())
            PartsConstants.EntityPaths.fgPath = session.getEntityType("ZDP_PARTS_DET_SRV.ZPartfg");
        if (!PartsConstants.EntityPaths.kitPath.i0())
            PartsConstants.EntityPaths.kitPath = session.getEntityType("ZDP_PARTS_DET_SRV.ZPartkit");
        if (!PartsConstants.EntityPaths.loyaltyPath.i0())
            PartsConstants.EntityPaths.loyaltyPath = session.getEntityType("ZDP_PARTS_DET_SRV.ZPartloyalty");
        // Entity sets use the bare set name instead, which is the type name plus Set, for example
        // ZPartfgSet. They are guarded by Y rather than i0.
        if (!PartsConstants.EntitySets.alternateSet.Y())
            PartsConstants.EntitySets.alternateSet = session.getEntitySet("ZPartalternateSet");
        if (!PartsConstants.EntitySets.digibs6Set.Y())
            PartsConstants.EntitySets.digibs6Set = session.getEntitySet("ZPartdigibs6Set");
        if (!PartsConstants.EntitySets.fgSet.Y())
            PartsConstants.EntitySets.fgSet = session.getEntitySet("ZPartfgSet");
        if (!PartsConstants.EntitySets.kitSet.Y())
            PartsConstants.EntitySets.kitSet = session.getEntitySet("ZPartkitSet");
        if (!PartsConstants.EntitySets.loyaltySet.Y())
            PartsConstants.EntitySets.loyaltySet = session.getEntitySet("ZPartloyaltySet");
        // Copied without a guard, so PartsService always ends up holding the same set objects as
        // PartsConstants.EntitySets, whether they were just looked up or kept from before.
        PartsService.alternateSet = PartsConstants.EntitySets.alternateSet;
        PartsService.digibs6Set = PartsConstants.EntitySets.digibs6Set;
        PartsService.fgSet = PartsConstants.EntitySets.fgSet;
        PartsService.kitSet = PartsConstants.EntitySets.kitSet;
        PartsService.loyaltySet = PartsConstants.EntitySets.loyaltySet;

        // Property handles are looked up with T on the owning entity type's path, using the
        // service property name. That name is the field name with a capital first letter, so
        // iPartno becomes IPartno and stdMatnr becomes StdMatnr. Each lookup is guarded by v1 on
        // the field's current value.
        if (!AlternatePart.iCse.v1())
            AlternatePart.iCse  = PartsConstants.EntityPaths.alternatePath.T("ICse");
        if (!AlternatePart.iPartno.v1())
            AlternatePart.iPartno  = PartsConstants.EntityPaths.alternatePath.T("IPartno");
        if (!AlternatePart.eCount.v1())
            AlternatePart.eCount  = PartsConstants.EntityPaths.alternatePath.T("ECount");
        if (!AlternatePart.stdMatnr.v1())
            AlternatePart.stdMatnr  = PartsConstants.EntityPaths.alternatePath.T("StdMatnr");
        if (!AlternatePart.stdMaktx.v1())
            AlternatePart.stdMaktx  = PartsConstants.EntityPaths.alternatePath.T("StdMaktx");
        if (!AlternatePart.stdMrp.v1())
            AlternatePart.stdMrp  = PartsConstants.EntityPaths.alternatePath.T("StdMrp");
        if (!AlternatePart.altMatnr.v1())
            AlternatePart.altMatnr  = PartsConstants.EntityPaths.alternatePath.T("AltMatnr");
        if (!AlternatePart.altMaktx.v1())
            AlternatePart.altMaktx  = PartsConstants.EntityPaths.alternatePath.T("AltMaktx");
        if (!AlternatePart.altMrp.v1())
            AlternatePart.altMrp  = PartsConstants.EntityPaths.alternatePath.T("AltMrp");
        if (!AlternatePart.reasonCode.v1())
            AlternatePart.reasonCode  = PartsConstants.EntityPaths.alternatePath.T("ReasonCode");
        if (!AlternatePart.type.v1())
            AlternatePart.type  = PartsConstants.EntityPaths.alternatePath.T("Type");
        if (!AlternatePart.code.v1())
            AlternatePart.code  = PartsConstants.EntityPaths.alternatePath.T("Code");
        // Message, like Type and Code above, closes the lookup list for each of the five part
        // classes, and ICse, IPartno and ECount open each list.
        if (!AlternatePart.message.v1())
            AlternatePart.message  = PartsConstants.EntityPaths.alternatePath.T("Message");


        // DigibsPart takes its handles from digibs6Path, the ZPartdigibs6 entity type, so the
        // class name and the entity type name do not match one to one.
        if (!DigibsPart.iCse.v1())
            DigibsPart.iCse  = PartsConstants.EntityPaths.digibs6Path.T("ICse");
        if (!DigibsPart.iPartno.v1())
            DigibsPart.iPartno  = PartsConstants.EntityPaths.digibs6Path.T("IPartno");
        if (!DigibsPart.eCount.v1())
            DigibsPart.eCount  = PartsConstants.EntityPaths.digibs6Path.T("ECount");
        if (!DigibsPart.country.v1())
            DigibsPart.country  = PartsConstants.EntityPaths.digibs6Path.T("Country");
        if (!DigibsPart.matnr.v1())
            DigibsPart.matnr  = PartsConstants.EntityPaths.digibs6Path.T("Matnr");
        if (!DigibsPart.maktx.v1())
            DigibsPart.maktx  = PartsConstants.EntityPaths.digibs6Path.T("Maktx");
        if (!DigibsPart.mrp.v1())
            DigibsPart.mrp  = PartsConstants.EntityPaths.digibs6Path.T("Mrp");
        if (!DigibsPart.type.v1())
            DigibsPart.type  = PartsConstants.EntityPaths.digibs6Path.T("Type");
        if (!DigibsPart.code.v1())
            DigibsPart.code  = PartsConstants.EntityPaths.digibs6Path.T("Code");
        if (!DigibsPart.message.v1())
            DigibsPart.message  = PartsConstants.EntityPaths.digibs6Path.T("Message");


        // FgPart and PartLoyalty look up the same seventeen property names on different entity
        // types. Each class gets handles from its own path, so the two sets of handles are not
        // shared.
        if (!FgPart.iCse.v1())
            FgPart.iCse  = PartsConstants.EntityPaths.fgPath.T("ICse");
        if (!FgPart.iPartno.v1())
            FgPart.iPartno  = PartsConstants.EntityPaths.fgPath.T("IPartno");
        if (!FgPart.eCount.v1())
            FgPart.eCount  = PartsConstants.EntityPaths.fgPath.T("ECount");
        if (!FgPart.country.v1())
            FgPart.country  = PartsConstants.EntityPaths.fgPath.T("Country");
        if (!FgPart.matnr.v1())
            FgPart.matnr  = PartsConstants.EntityPaths.fgPath.T("Matnr");
        if (!FgPart.maktx.v1())
            FgPart.maktx  = PartsConstants.EntityPaths.fgPath.T("Maktx");
        if (!FgPart.mechanicPoints.v1())
            FgPart.mechanicPoints  = PartsConstants.EntityPaths.fgPath.T("MechanicPoints");
        if (!FgPart.reborerPoints.v1())
            FgPart.reborerPoints  = PartsConstants.EntityPaths.fgPath.T("ReborerPoints");
        if (!FgPart.dostPoints.v1())
            FgPart.dostPoints  = PartsConstants.EntityPaths.fgPath.T("DostPoints");
        if (!FgPart.mrp.v1())
            FgPart.mrp  = PartsConstants.EntityPaths.fgPath.T("Mrp");
        if (!FgPart.validFrom.v1())
            FgPart.validFrom  = PartsConstants.EntityPaths.fgPath.T("ValidFrom");
        if (!FgPart.gpname.v1())
            FgPart.gpname  = PartsConstants.EntityPaths.fgPath.T("Gpname");
        if (!FgPart.mtd.v1())
            FgPart.mtd  = PartsConstants.EntityPaths.fgPath.T("Mtd");
        if (!FgPart.ytd.v1())
            FgPart.ytd  = PartsConstants.EntityPaths.fgPath.T("Ytd");
        if (!FgPart.type.v1())
            FgPart.type  = PartsConstants.EntityPaths.fgPath.T("Type");
        if (!FgPart.code.v1())
            FgPart.code  = PartsConstants.EntityPaths.fgPath.T("Code");
        if (!FgPart.message.v1())
            FgPart.message  = PartsConstants.EntityPaths.fgPath.T("Message");


        if (!KitPart.iCse.v1())
            KitPart.iCse  = PartsConstants.EntityPaths.kitPath.T("ICse");
        if (!KitPart.iPartno.v1())
            KitPart.iPartno  = PartsConstants.EntityPaths.kitPath.T("IPartno");
        if (!KitPart.eCount.v1())
            KitPart.eCount  = PartsConstants.EntityPaths.kitPath.T("ECount");
        // KitDet is the only property asked of the kit entity type alone; the rest of KitPart's
        // names also appear in other blocks.
        if (!KitPart.kitDet.v1())
            KitPart.kitDet  = PartsConstants.EntityPaths.kitPath.T("KitDet");
        if (!KitPart.matnr.v1())
            KitPart.matnr  = PartsConstants.EntityPaths.kitPath.T("Matnr");
        if (!KitPart.maktx.v1())
            KitPart.maktx  = PartsConstants.EntityPaths.kitPath.T("Maktx");
        if (!KitPart.mrp.v1())
            KitPart.mrp  = PartsConstants.EntityPaths.kitPath.T("Mrp");
        if (!KitPart.type.v1())
            KitPart.type  = PartsConstants.EntityPaths.kitPath.T("Type");
        if (!KitPart.code.v1())
            KitPart.code  = PartsConstants.EntityPaths.kitPath.T("Code");
        if (!KitPart.message.v1())
            KitPart.message  = PartsConstants.EntityPaths.kitPath.T("Message");


        // PartLoyalty uses loyaltyPath, the ZPartloyalty entity type, and runs after the other
        // four blocks, though no block reads fields set by another.
        if (!PartLoyalty.iCse.v1())
            PartLoyalty.iCse  = PartsConstants.EntityPaths.loyaltyPath.T("ICse");
        if (!PartLoyalty.iPartno.v1())
            PartLoyalty.iPartno  = PartsConstants.EntityPaths.loyaltyPath.T("IPartno");
        if (!PartLoyalty.eCount.v1())
            PartLoyalty.eCount  = PartsConstants.EntityPaths.loyaltyPath.T("ECount");
        if (!PartLoyalty.country.v1())
            PartLoyalty.country  = PartsConstants.EntityPaths.loyaltyPath.T("Country");
        if (!PartLoyalty.matnr.v1())
            PartLoyalty.matnr  = PartsConstants.EntityPaths.loyaltyPath.T("Matnr");
        if (!PartLoyalty.maktx.v1())
            PartLoyalty.maktx  = PartsConstants.EntityPaths.loyaltyPath.T("Maktx");
        if (!PartLoyalty.mechanicPoints.v1())
            PartLoyalty.mechanicPoints  = PartsConstants.EntityPaths.loyaltyPath.T("MechanicPoints");
        if (!PartLoyalty.reborerPoints.v1())
            PartLoyalty.reborerPoints  = PartsConstants.EntityPaths.loyaltyPath.T("ReborerPoints");
        if (!PartLoyalty.dostPoints.v1())
            PartLoyalty.dostPoints  = PartsConstants.EntityPaths.loyaltyPath.T("DostPoints");
        if (!PartLoyalty.mrp.v1())
            PartLoyalty.mrp  = PartsConstants.EntityPaths.loyaltyPath.T("Mrp");
        if (!PartLoyalty.validFrom.v1())
            PartLoyalty.validFrom  = PartsConstants.EntityPaths.loyaltyPath.T("ValidFrom");
        if (!PartLoyalty.gpname.v1())
            PartLoyalty.gpname  = PartsConstants.EntityPaths.loyaltyPath.T("Gpname");
        if (!PartLoyalty.mtd.v1())
            PartLoyalty.mtd  = PartsConstants.EntityPaths.loyaltyPath.T("Mtd");
        if (!PartLoyalty.ytd.v1())
            PartLoyalty.ytd  = PartsConstants.EntityPaths.loyaltyPath.T("Ytd");
        if (!PartLoyalty.type.v1())
            PartLoyalty.type  = PartsConstants.EntityPaths.loyaltyPath.T("Type");
        if (!PartLoyalty.code.v1())
            PartLoyalty.code  = PartsConstants.EntityPaths.loyaltyPath.T("Code");
        // This is the last guarded lookup; after it returns, initialize moves on to
        // EntityTypeRegistrar.register.
        if (!PartLoyalty.message.v1())
            PartLoyalty.message  = PartsConstants.EntityPaths.loyaltyPath.T("Message");
    }
}
