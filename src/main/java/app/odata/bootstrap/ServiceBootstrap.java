/*
 * Wires a CsdlContext into the app's static service handles: initialize switches on draft and
 * batch mode, publishes the context through ServiceConstants.context, resolves entity types,
 * entity sets and properties, then registers entity factories. Resolution runs in three dependent
 * stages: entity types by namespace-qualified name, entity sets by bare name, and properties by
 * name on the already-bound entity types. Each handle is replaced only when its check method
 * returns false, so a handle that passes its check keeps its current object. The resolved sets are
 * then copied into MelnetorService, so ServiceConstants and MelnetorService refer to the same set
 * objects.
 */
package app.odata.bootstrap;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;
import app.melnetor.MaterialStatus;
import app.melnetor.MelnetorService;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ReturnMessage;
import app.melnetor.ServiceConstants;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

/**
 * Binds service metadata to the static handles in ServiceConstants, MelnetorService and the entity
 * classes.
 */
public abstract class ServiceBootstrap {

    /**
     * Everything here writes static fields shared across the app, so code reading
     * ServiceConstants, MelnetorService or the entity property fields before this runs gets
     * whatever those fields held beforehand.
     */
    public static void initialize(CsdlContext context) {
        // Both flags are set before the context is published and before any lookup, so every later
        // use of it through ServiceConstants finds them already set.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        ServiceConstants.context = context;

        // Binding must precede registerFactories, which reads the type handles in
        // ServiceConstants.EntityTypeNames; swapping these calls would attach the factories to
        // whatever the fields held before binding.
        bindEntityTypes(context);
        EntityFactories.registerFactories();
    }

    // Resolves entity types, entity sets and properties that are not yet bound.
    private static void bindEntityTypes(CsdlContext context) {
        // q0_2.a receives the context before any getEntityType, getEntitySet or T lookup runs;
        // keep it first.
        q0_2.a(context);

        // Each guard calls i0 on the current handle and looks the type up only when it returns
        // false, replacing the field; when i0 returns true the existing handle stays.
        if (!ServiceConstants.EntityTypeNames.planType.i0()) {
            ServiceConstants.EntityTypeNames.planType = context.getEntityType("ZDP_MELNETOR_SRV.TPlan");
        }
        if (!ServiceConstants.EntityTypeNames.returnType.i0()) {
            ServiceConstants.EntityTypeNames.returnType = context.getEntityType("ZDP_MELNETOR_SRV.TReturn");
        }
        // Field names do not always match service names: customerType binds ZPGCustomer,
        // partValidateType ZPart_Validate, salesCseType ZSales_CSE and salesDpeType ZSales_DPE.
        if (!ServiceConstants.EntityTypeNames.customerType.i0()) {
            ServiceConstants.EntityTypeNames.customerType = context.getEntityType("ZDP_MELNETOR_SRV.ZPGCustomer");
        }
        if (!ServiceConstants.EntityTypeNames.partValidateType.i0()) {
            ServiceConstants.EntityTypeNames.partValidateType = context.getEntityType("ZDP_MELNETOR_SRV.ZPart_Validate");
        }
        if (!ServiceConstants.EntityTypeNames.planSaveType.i0()) {
            ServiceConstants.EntityTypeNames.planSaveType = context.getEntityType("ZDP_MELNETOR_SRV.ZPlansave");
        }
        if (!ServiceConstants.EntityTypeNames.salesCseType.i0()) {
            ServiceConstants.EntityTypeNames.salesCseType = context.getEntityType("ZDP_MELNETOR_SRV.ZSales_CSE");
        }
        if (!ServiceConstants.EntityTypeNames.salesDpeType.i0()) {
            ServiceConstants.EntityTypeNames.salesDpeType = context.getEntityType("ZDP_MELNETOR_SRV.ZSales_DPE");
        }
        // Entity sets are looked up by bare name, for example "TPlanSet" rather than
        // "ZDP_MELNETOR_SRV.TPlanSet".
        if (!ServiceConstants.EntitySets.planSet.Y()) {
            // Each set handle is replaced only when Y returns false, the same guard pattern as for
            // the types but with a different check method.
            ServiceConstants.EntitySets.planSet = context.getEntitySet("TPlanSet");
        }
        if (!ServiceConstants.EntitySets.returnSet.Y()) {
            ServiceConstants.EntitySets.returnSet = context.getEntitySet("TReturnSet");
        }
        if (!ServiceConstants.EntitySets.customerSet.Y()) {
            ServiceConstants.EntitySets.customerSet = context.getEntitySet("ZPGCustomerSet");
        }
        if (!ServiceConstants.EntitySets.partValidateSet.Y()) {
            ServiceConstants.EntitySets.partValidateSet = context.getEntitySet("ZPart_ValidateSet");
        }
        if (!ServiceConstants.EntitySets.planSaveSet.Y()) {
            ServiceConstants.EntitySets.planSaveSet = context.getEntitySet("ZPlansaveSet");
        }
        if (!ServiceConstants.EntitySets.salesCseSet.Y()) {
            ServiceConstants.EntitySets.salesCseSet = context.getEntitySet("ZSales_CSESet");
        }
        if (!ServiceConstants.EntitySets.salesDpeSet.Y()) {
            ServiceConstants.EntitySets.salesDpeSet = context.getEntitySet("ZSales_DPESet");
        }
        // MelnetorService receives the references only after the lookups above. Moving these
        // assignments earlier would leave it holding the pre-resolution objects.
        MelnetorService.planSet = ServiceConstants.EntitySets.planSet;
        MelnetorService.returnSet = ServiceConstants.EntitySets.returnSet;
        MelnetorService.customerSet = ServiceConstants.EntitySets.customerSet;
        MelnetorService.partValidateSet = ServiceConstants.EntitySets.partValidateSet;
        MelnetorService.planSaveSet = ServiceConstants.EntitySets.planSaveSet;
        MelnetorService.salesCseSet = ServiceConstants.EntitySets.salesCseSet;
        MelnetorService.salesDpeSet = ServiceConstants.EntitySets.salesDpeSet;
        // Property lookups call T on the type fields assigned above, so this stage must stay after
        // the entity type stage. As with types, a property field is replaced only when v1 returns
        // false.
        if (!PlanItem.fyear.v1()) {
            PlanItem.fyear = ServiceConstants.EntityTypeNames.planType.T("Fyear");
        }
        if (!PlanItem.kunnr.v1()) {
            PlanItem.kunnr = ServiceConstants.EntityTypeNames.planType.T("Kunnr");
        }
        if (!PlanItem.gpcode.v1()) {
            PlanItem.gpcode = ServiceConstants.EntityTypeNames.planType.T("Gpcode");
        }
        if (!PlanItem.sapCode.v1()) {
            PlanItem.sapCode = ServiceConstants.EntityTypeNames.planType.T("SapCode");
        }
        if (!PlanItem.planQty.v1()) {
            PlanItem.planQty = ServiceConstants.EntityTypeNames.planType.T("PlanQty");
        }
        if (!PlanItem.planValue.v1()) {
            PlanItem.planValue = ServiceConstants.EntityTypeNames.planType.T("PlanValue");
        }
        // Type and Message are looked up on six of the seven types, every one except planType;
        // each class keeps its own handle because each comes from a different entity type.
        if (!ReturnMessage.type.v1()) {
            ReturnMessage.type = ServiceConstants.EntityTypeNames.returnType.T("Type");
        }
        if (!ReturnMessage.message.v1()) {
            ReturnMessage.message = ServiceConstants.EntityTypeNames.returnType.T("Message");
        }
        if (!ShopInfo.isrpid.v1()) {
            ShopInfo.isrpid = ServiceConstants.EntityTypeNames.customerType.T("ISrpid");
        }
        if (!ShopInfo.sapCode.v1()) {
            ShopInfo.sapCode = ServiceConstants.EntityTypeNames.customerType.T("SapCode");
        }
        if (!ShopInfo.dbmCode.v1()) {
            ShopInfo.dbmCode = ServiceConstants.EntityTypeNames.customerType.T("DbmCode");
        }
        if (!ShopInfo.shopType.v1()) {
            ShopInfo.shopType = ServiceConstants.EntityTypeNames.customerType.T("ShopType");
        }
        if (!ShopInfo.shopName.v1()) {
            ShopInfo.shopName = ServiceConstants.EntityTypeNames.customerType.T("ShopName");
        }
        if (!ShopInfo.hubCode.v1()) {
            ShopInfo.hubCode = ServiceConstants.EntityTypeNames.customerType.T("HubCode");
        }
        if (!ShopInfo.hubName.v1()) {
            ShopInfo.hubName = ServiceConstants.EntityTypeNames.customerType.T("HubName");
        }
        if (!ShopInfo.type.v1()) {
            ShopInfo.type = ServiceConstants.EntityTypeNames.customerType.T("Type");
        }
        if (!ShopInfo.message.v1()) {
            ShopInfo.message = ServiceConstants.EntityTypeNames.customerType.T("Message");
        }
        // Field and property names differ here: matnr binds IMatnr and srpid binds ISrpid, so
        // searching for the field name will not find the service name.
        if (!MaterialStatus.matnr.v1()) {
            MaterialStatus.matnr = ServiceConstants.EntityTypeNames.partValidateType.T("IMatnr");
        }
        if (!MaterialStatus.srpid.v1()) {
            MaterialStatus.srpid = ServiceConstants.EntityTypeNames.partValidateType.T("ISrpid");
        }
        if (!MaterialStatus.type.v1()) {
            MaterialStatus.type = ServiceConstants.EntityTypeNames.partValidateType.T("Type");
        }
        if (!MaterialStatus.message.v1()) {
            MaterialStatus.message = ServiceConstants.EntityTypeNames.partValidateType.T("Message");
        }
        // PlanSaveRequest likewise maps date, sapcode and srpid to IDate, ISapcode and ISrpid.
        if (!PlanSaveRequest.date.v1()) {
            PlanSaveRequest.date = ServiceConstants.EntityTypeNames.planSaveType.T("IDate");
        }
        if (!PlanSaveRequest.sapcode.v1()) {
            PlanSaveRequest.sapcode = ServiceConstants.EntityTypeNames.planSaveType.T("ISapcode");
        }
        if (!PlanSaveRequest.srpid.v1()) {
            PlanSaveRequest.srpid = ServiceConstants.EntityTypeNames.planSaveType.T("ISrpid");
        }
        if (!PlanSaveRequest.type.v1()) {
            PlanSaveRequest.type = ServiceConstants.EntityTypeNames.planSaveType.T("Type");
        }
        if (!PlanSaveRequest.message.v1()) {
            PlanSaveRequest.message = ServiceConstants.EntityTypeNames.planSaveType.T("Message");
        }
        // TPlanSet is resolved as a property of planSaveType through T, not through getEntitySet,
        // so it is a separate handle from ServiceConstants.EntitySets.planSet even though both use
        // the name TPlanSet.
        if (!PlanSaveRequest.tPlanSet.v1()) {
            PlanSaveRequest.tPlanSet = ServiceConstants.EntityTypeNames.planSaveType.T("TPlanSet");
        }
        // The input properties are spelled IDbmcode and ISapcode with a lowercase c, unlike the
        // DbmCode and SapCode properties bound below; keep each string exactly as written.
        if (!PlanActualItem.iDateProperty.v1()) {
            PlanActualItem.iDateProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDate");
        }
        if (!PlanActualItem.iDbmCodeProperty.v1()) {
            PlanActualItem.iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("IDbmcode");
        }
        if (!PlanActualItem.iSapCodeProperty.v1()) {
            PlanActualItem.iSapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISapcode");
        }
        if (!PlanActualItem.iSrpidProperty.v1()) {
            PlanActualItem.iSrpidProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ISrpid");
        }
        if (!PlanActualItem.sapCodeProperty.v1()) {
            PlanActualItem.sapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("SapCode");
        }
        if (!PlanActualItem.dbmCodeProperty.v1()) {
            PlanActualItem.dbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("DbmCode");
        }
        if (!PlanActualItem.pgCodeProperty.v1()) {
            PlanActualItem.pgCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgCode");
        }
        if (!PlanActualItem.pgNameProperty.v1()) {
            PlanActualItem.pgNameProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PgName");
        }
        // salesCseType carries plan and actual figures side by side, PlanQty with ActualQty and
        // PlanValue with ActualValue.
        if (!PlanActualItem.planQtyProperty.v1()) {
            PlanActualItem.planQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanQty");
        }
        if (!PlanActualItem.actualQtyProperty.v1()) {
            PlanActualItem.actualQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualQty");
        }
        if (!PlanActualItem.planValueProperty.v1()) {
            PlanActualItem.planValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("PlanValue");
        }
        if (!PlanActualItem.actualValueProperty.v1()) {
            PlanActualItem.actualValueProperty = ServiceConstants.EntityTypeNames.salesCseType.T("ActualValue");
        }
        if (!PlanActualItem.typeProperty.v1()) {
            PlanActualItem.typeProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Type");
        }
        if (!PlanActualItem.messageProperty.v1()) {
            PlanActualItem.messageProperty = ServiceConstants.EntityTypeNames.salesCseType.T("Message");
        }
        // YtdMtdItem repeats PlanActualItem's property names but looks them up on salesDpeType, so
        // the two classes hold distinct handles for IDate, IDbmcode, ISapcode, ISrpid, SapCode,
        // DbmCode, PgCode, PgName, Type and Message.
        if (!YtdMtdItem.iDateProperty.v1()) {
            YtdMtdItem.iDateProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDate");
        }
        if (!YtdMtdItem.iDbmCodeProperty.v1()) {
            YtdMtdItem.iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDbmcode");
        }
        if (!YtdMtdItem.iSapCodeProperty.v1()) {
            YtdMtdItem.iSapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISapcode");
        }
        if (!YtdMtdItem.iSrpidProperty.v1()) {
            YtdMtdItem.iSrpidProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISrpid");
        }
        if (!YtdMtdItem.sapCodeProperty.v1()) {
            YtdMtdItem.sapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("SapCode");
        }
        if (!YtdMtdItem.dbmCodeProperty.v1()) {
            YtdMtdItem.dbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("DbmCode");
        }
        if (!YtdMtdItem.pgCodeProperty.v1()) {
            YtdMtdItem.pgCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgCode");
        }
        if (!YtdMtdItem.pgNameProperty.v1()) {
            YtdMtdItem.pgNameProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgName");
        }
        // The bindings for salesDpeType include YtdActual and MtdActual in place of the plan and
        // actual quantity and value properties bound for salesCseType.
        if (!YtdMtdItem.ytdActualProperty.v1()) {
            YtdMtdItem.ytdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("YtdActual");
        }
        if (!YtdMtdItem.mtdActualProperty.v1()) {
            YtdMtdItem.mtdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("MtdActual");
        }
        if (!YtdMtdItem.typeProperty.v1()) {
            YtdMtdItem.typeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Type");
        }
        if (!YtdMtdItem.messageProperty.v1()) {
            YtdMtdItem.messageProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Message");
        }
    }
}
