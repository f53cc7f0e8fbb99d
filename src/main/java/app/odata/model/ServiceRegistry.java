/*
 * Resolves the ZDBM_LOV_LCV_SRV_01 entity types, entity sets and properties from a CsdlContext
 * into static fields of EntityMetadata, LovService and six entity classes, then calls
 * ServiceConfig.init. Each field is reassigned only when the check on its current value returns
 * false, so a field that passes its check keeps its value across repeated calls. The order
 * matters. Types are resolved first, because the property lookups go through the type handles.
 * Sets are copied into LovService only after they are resolved. Factories are registered only
 * after every handle is in place.
 */
package app.odata.model;

import app.odata.csdl.CsdlContext;

import app.odata.entities.CustClassEntity;
import app.odata.entities.EntityMetadata;
import app.odata.entities.ItemCategory;
import app.odata.entities.LoginRoleEntity;
import app.odata.entities.LovService;
import app.odata.entities.PricingItem;
import app.odata.entities.Region;
import app.odata.entities.TypeEntity;

/**
 * Binds the entity types, sets and properties of ZDBM_LOV_LCV_SRV_01 to the given context, keeping
 * a handle that is already bound, then registers the factories.
 */
public abstract class ServiceRegistry {

    /**
     * Sets two flags on the passed context before reading anything from it. The context must
     * declare every qualified type name, set name and property name used below, as LovMetadata's
     * document does.
     */
    public static void register(CsdlContext context) {
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // Type lookups use names qualified with the schema namespace, such as
        // ZDBM_LOV_LCV_SRV_01.zctype. The set lookups below use bare container names such as
        // zctypeSet, matching how the CSDL declares each.
        if (!EntityMetadata.QualifiedEntitySets.typeRef.i0()) {
            EntityMetadata.QualifiedEntitySets.typeRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zctype");
        }
        if (!EntityMetadata.QualifiedEntitySets.custClassRef.i0()) {
            EntityMetadata.QualifiedEntitySets.custClassRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zcustclass");
        }
        if (!EntityMetadata.QualifiedEntitySets.loginRoleRef.i0()) {
            EntityMetadata.QualifiedEntitySets.loginRoleRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zloginrole_lcv");
        }
        if (!EntityMetadata.QualifiedEntitySets.partRef.i0()) {
            EntityMetadata.QualifiedEntitySets.partRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zpart");
        }
        if (!EntityMetadata.QualifiedEntitySets.stateRef.i0()) {
            EntityMetadata.QualifiedEntitySets.stateRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zstate");
        }
        if (!EntityMetadata.QualifiedEntitySets.vistRef.i0()) {
            EntityMetadata.QualifiedEntitySets.vistRef = context.getEntityType("ZDBM_LOV_LCV_SRV_01.zvist");
        }
        // Sets are resolved after all six types and in the same order. Each set name is its type
        // name with Set appended.
        if (!EntityMetadata.EntitySets.typeSet.Y()) {
            EntityMetadata.EntitySets.typeSet = context.getEntitySet("zctypeSet");
        }
        if (!EntityMetadata.EntitySets.custClassSet.Y()) {
            EntityMetadata.EntitySets.custClassSet = context.getEntitySet("zcustclassSet");
        }
        if (!EntityMetadata.EntitySets.loginRoleSet.Y()) {
            EntityMetadata.EntitySets.loginRoleSet = context.getEntitySet("zloginrole_lcvSet");
        }
        if (!EntityMetadata.EntitySets.partSet.Y()) {
            EntityMetadata.EntitySets.partSet = context.getEntitySet("zpartSet");
        }
        if (!EntityMetadata.EntitySets.stateSet.Y()) {
            EntityMetadata.EntitySets.stateSet = context.getEntitySet("zstateSet");
        }
        if (!EntityMetadata.EntitySets.vistSet.Y()) {
            EntityMetadata.EntitySets.vistSet = context.getEntitySet("zvistSet");
        }
        // These six copies are unconditional, so LovService always ends up with whatever
        // EntityMetadata.EntitySets holds after the checks above, whether a value was kept or
        // newly resolved.
        LovService.typeSet = EntityMetadata.EntitySets.typeSet;
        LovService.custClassSet = EntityMetadata.EntitySets.custClassSet;
        LovService.loginRoleSet = EntityMetadata.EntitySets.loginRoleSet;
        LovService.partSet = EntityMetadata.EntitySets.partSet;
        LovService.stateSet = EntityMetadata.EntitySets.stateSet;
        LovService.vistSet = EntityMetadata.EntitySets.vistSet;
        // Property handles are read through the type fields assigned above. This is why every
        // property block comes after the type block and why reordering them would break.
        if (!TypeEntity.cmidProperty.v1()) {
            // Each lookup string must match the Property Name in the CSDL exactly, including case.
            // TypeEntity gets all four zctype properties.
            TypeEntity.cmidProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Cmid");
        }
        if (!TypeEntity.descrProperty.v1()) {
            TypeEntity.descrProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Descr");
        }
        if (!TypeEntity.typeProperty.v1()) {
            TypeEntity.typeProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Type");
        }
        if (!TypeEntity.messageProperty.v1()) {
            TypeEntity.messageProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Message");
        }
        // CustClassEntity looks up the same four names as TypeEntity but reads them through
        // custClassRef, so each class gets handles from its own type.
        if (!CustClassEntity.cmidProperty.v1()) {
            CustClassEntity.cmidProperty = EntityMetadata.QualifiedEntitySets.custClassRef.T("Cmid");
        }
        if (!CustClassEntity.descrProperty.v1()) {
            CustClassEntity.descrProperty = EntityMetadata.QualifiedEntitySets.custClassRef.T("Descr");
        }
        if (!CustClassEntity.typeProperty.v1()) {
            CustClassEntity.typeProperty = EntityMetadata.QualifiedEntitySets.custClassRef.T("Type");
        }
        if (!CustClassEntity.messageProperty.v1()) {
            CustClassEntity.messageProperty = EntityMetadata.QualifiedEntitySets.custClassRef.T("Message");
        }
        // LoginRoleEntity binds all 26 properties of zloginrole_lcv, starting with the three key
        // properties IAppVersion, IImei and ILoginId.
        if (!LoginRoleEntity.appVersionProperty.v1()) {
            LoginRoleEntity.appVersionProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("IAppVersion");
        }
        if (!LoginRoleEntity.imeiProperty.v1()) {
            LoginRoleEntity.imeiProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("IImei");
        }
        if (!LoginRoleEntity.loginIdProperty.v1()) {
            LoginRoleEntity.loginIdProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ILoginId");
        }
        // ELand1 and Land1 are separate properties of zloginrole_lcv, held in separate fields.
        if (!LoginRoleEntity.eLand1Property.v1()) {
            LoginRoleEntity.eLand1Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ELand1");
        }
        if (!LoginRoleEntity.saorgProperty.v1()) {
            LoginRoleEntity.saorgProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Saorg");
        }
        if (!LoginRoleEntity.satxtProperty.v1()) {
            LoginRoleEntity.satxtProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Satxt");
        }
        if (!LoginRoleEntity.aroffProperty.v1()) {
            LoginRoleEntity.aroffProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Aroff");
        }
        if (!LoginRoleEntity.aotxtProperty.v1()) {
            LoginRoleEntity.aotxtProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Aotxt");
        }
        if (!LoginRoleEntity.rgoffProperty.v1()) {
            LoginRoleEntity.rgoffProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Rgoff");
        }
        if (!LoginRoleEntity.rotxtProperty.v1()) {
            LoginRoleEntity.rotxtProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Rotxt");
        }
        if (!LoginRoleEntity.land1Property.v1()) {
            LoginRoleEntity.land1Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Land1");
        }
        if (!LoginRoleEntity.zdigtProperty.v1()) {
            LoginRoleEntity.zdigtProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Zdigt");
        }
        if (!LoginRoleEntity.eNameProperty.v1()) {
            LoginRoleEntity.eNameProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EName");
        }
        if (!LoginRoleEntity.ePlansProperty.v1()) {
            LoginRoleEntity.ePlansProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EPlans");
        }
        if (!LoginRoleEntity.ePlstxProperty.v1()) {
            LoginRoleEntity.ePlstxProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EPlstx");
        }
        if (!LoginRoleEntity.typeProperty.v1()) {
            LoginRoleEntity.typeProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Type");
        }
        if (!LoginRoleEntity.codeProperty.v1()) {
            LoginRoleEntity.codeProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Code");
        }
        if (!LoginRoleEntity.messageProperty.v1()) {
            LoginRoleEntity.messageProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Message");
        }
        // The message fields from LogNo through MessageV4 follow the same pattern as the Return
        // complex type in ZDBM_DIGIPARTS_SRV, but here they are flat properties of the entity.
        if (!LoginRoleEntity.logNoProperty.v1()) {
            LoginRoleEntity.logNoProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("LogNo");
        }
        if (!LoginRoleEntity.logMsgNoProperty.v1()) {
            LoginRoleEntity.logMsgNoProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("LogMsgNo");
        }
        if (!LoginRoleEntity.messageV1Property.v1()) {
            LoginRoleEntity.messageV1Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV1");
        }
        if (!LoginRoleEntity.messageV2Property.v1()) {
            LoginRoleEntity.messageV2Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV2");
        }
        if (!LoginRoleEntity.messageV3Property.v1()) {
            LoginRoleEntity.messageV3Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV3");
        }
        if (!LoginRoleEntity.messageV4Property.v1()) {
            LoginRoleEntity.messageV4Property = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV4");
        }
        if (!LoginRoleEntity.eRolecodeProperty.v1()) {
            LoginRoleEntity.eRolecodeProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ERolecode");
        }
        if (!LoginRoleEntity.eVersionProperty.v1()) {
            LoginRoleEntity.eVersionProperty = EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EVersion");
        }
        // PricingItem fields use the Prop suffix and bind all eleven zpart properties, beginning
        // with the key IUser.
        if (!PricingItem.iUserProp.v1()) {
            PricingItem.iUserProp = EntityMetadata.QualifiedEntitySets.partRef.T("IUser");
        }
        if (!PricingItem.dcrNoProp.v1()) {
            PricingItem.dcrNoProp = EntityMetadata.QualifiedEntitySets.partRef.T("DcrNo");
        }
        if (!PricingItem.part1Prop.v1()) {
            PricingItem.part1Prop = EntityMetadata.QualifiedEntitySets.partRef.T("Part1");
        }
        if (!PricingItem.partDesProp.v1()) {
            PricingItem.partDesProp = EntityMetadata.QualifiedEntitySets.partRef.T("PartDes");
        }
        if (!PricingItem.qtyProp.v1()) {
            PricingItem.qtyProp = EntityMetadata.QualifiedEntitySets.partRef.T("Qty");
        }
        if (!PricingItem.rateProp.v1()) {
            PricingItem.rateProp = EntityMetadata.QualifiedEntitySets.partRef.T("Rate");
        }
        if (!PricingItem.currencyProp.v1()) {
            PricingItem.currencyProp = EntityMetadata.QualifiedEntitySets.partRef.T("Currency");
        }
        if (!PricingItem.tvalueProp.v1()) {
            PricingItem.tvalueProp = EntityMetadata.QualifiedEntitySets.partRef.T("Tvalue");
        }
        // The lookup string keeps the spelling Discouont because that is the Property Name
        // declared for zpart. Only the Java field is called discountProp, so the string must stay
        // as it is while the CSDL does.
        if (!PricingItem.discountProp.v1()) {
            PricingItem.discountProp = EntityMetadata.QualifiedEntitySets.partRef.T("Discouont");
        }
        if (!PricingItem.typeProp.v1()) {
            PricingItem.typeProp = EntityMetadata.QualifiedEntitySets.partRef.T("Type");
        }
        if (!PricingItem.messageProp.v1()) {
            PricingItem.messageProp = EntityMetadata.QualifiedEntitySets.partRef.T("Message");
        }
        // Region binds all five zstate properties; Type is that type's key.
        if (!Region.typeProp.v1()) {
            Region.typeProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Type");
        }
        if (!Region.messageProp.v1()) {
            Region.messageProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Message");
        }
        if (!Region.land1Prop.v1()) {
            Region.land1Prop = EntityMetadata.QualifiedEntitySets.stateRef.T("Land1");
        }
        if (!Region.blandProp.v1()) {
            Region.blandProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bland");
        }
        if (!Region.bezeiProp.v1()) {
            Region.bezeiProp = EntityMetadata.QualifiedEntitySets.stateRef.T("Bezei");
        }
        // ItemCategory binds all five zvist properties, and IUname is held in iuNameProp.
        if (!ItemCategory.typeProp.v1()) {
            ItemCategory.typeProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Type");
        }
        if (!ItemCategory.messageProp.v1()) {
            ItemCategory.messageProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Message");
        }
        if (!ItemCategory.iuNameProp.v1()) {
            ItemCategory.iuNameProp = EntityMetadata.QualifiedEntitySets.vistRef.T("IUname");
        }
        if (!ItemCategory.cmidProp.v1()) {
            ItemCategory.cmidProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Cmid");
        }
        if (!ItemCategory.descrProp.v1()) {
            ItemCategory.descrProp = EntityMetadata.QualifiedEntitySets.vistRef.T("Descr");
        }
        // Runs last because each factory is passed to a type handle, and every type handle has
        // been resolved by this point.
        ServiceConfig.init();
    }
}
