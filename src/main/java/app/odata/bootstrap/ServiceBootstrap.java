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

    public static void initialize(CsdlContext context) {
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        ServiceConstants.context = context;

        // Order matters. bindEntityTypes may replace the entity type objects, and
        // registerFactories calls setFactory on whichever object the fields then hold. Swapping
        // these two steps would leave the factories on objects that are then dropped.
        bindEntityTypes(context);
        EntityFactories.registerFactories();
    }

    // Resolves entity types, entity sets and properties that are not yet bound.
    private static void bindEntityTypes(CsdlContext context) {
        q0_2.a(context);

        // A field is replaced only while it is unresolved, so calling initialize again keeps
        // instances already bound and only fills the gaps. Entity types are looked up by
        // namespace-qualified name. The strings must match the service metadata exactly, including
        // case.
        if (!ServiceConstants.EntityTypeNames.planType.isResolved()) {
            ServiceConstants.EntityTypeNames.planType = context.getEntityType("ZDP_MELNETOR_SRV.TPlan");
        }
        if (!ServiceConstants.EntityTypeNames.returnType.isResolved()) {
            ServiceConstants.EntityTypeNames.returnType = context.getEntityType("ZDP_MELNETOR_SRV.TReturn");
        }
        if (!ServiceConstants.EntityTypeNames.customerType.isResolved()) {
            ServiceConstants.EntityTypeNames.customerType = context.getEntityType("ZDP_MELNETOR_SRV.ZPGCustomer");
        }
        if (!ServiceConstants.EntityTypeNames.partValidateType.isResolved()) {
            ServiceConstants.EntityTypeNames.partValidateType = context.getEntityType("ZDP_MELNETOR_SRV.ZPart_Validate");
        }
        if (!ServiceConstants.EntityTypeNames.planSaveType.isResolved()) {
            ServiceConstants.EntityTypeNames.planSaveType = context.getEntityType("ZDP_MELNETOR_SRV.ZPlansave");
        }
        if (!ServiceConstants.EntityTypeNames.salesCseType.isResolved()) {
            ServiceConstants.EntityTypeNames.salesCseType = context.getEntityType("ZDP_MELNETOR_SRV.ZSales_CSE");
        }
        if (!ServiceConstants.EntityTypeNames.salesDpeType.isResolved()) {
            ServiceConstants.EntityTypeNames.salesDpeType = context.getEntityType("ZDP_MELNETOR_SRV.ZSales_DPE");
        }
        // Entity sets are looked up by bare name, for example "TPlanSet" rather than
        // "ZDP_MELNETOR_SRV.TPlanSet".
        if (!ServiceConstants.EntitySets.planSet.isResolved()) {
            ServiceConstants.EntitySets.planSet = context.getEntitySet("TPlanSet");
        }
        if (!ServiceConstants.EntitySets.returnSet.isResolved()) {
            ServiceConstants.EntitySets.returnSet = context.getEntitySet("TReturnSet");
        }
        if (!ServiceConstants.EntitySets.customerSet.isResolved()) {
            ServiceConstants.EntitySets.customerSet = context.getEntitySet("ZPGCustomerSet");
        }
        if (!ServiceConstants.EntitySets.partValidateSet.isResolved()) {
            ServiceConstants.EntitySets.partValidateSet = context.getEntitySet("ZPart_ValidateSet");
        }
        if (!ServiceConstants.EntitySets.planSaveSet.isResolved()) {
            ServiceConstants.EntitySets.planSaveSet = context.getEntitySet("ZPlansaveSet");
        }
        if (!ServiceConstants.EntitySets.salesCseSet.isResolved()) {
            ServiceConstants.EntitySets.salesCseSet = context.getEntitySet("ZSales_CSESet");
        }
        if (!ServiceConstants.EntitySets.salesDpeSet.isResolved()) {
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
        // Property lookups go through the entity type fields, so they must follow the type binding
        // above. Otherwise the unresolved type object would be queried. Properties are guarded by
        // isSet, while types and sets use isResolved.
        if (!PlanItem.fyear.isSet()) {
            PlanItem.fyear = ServiceConstants.EntityTypeNames.planType.getProperty("Fyear");
        }
        if (!PlanItem.kunnr.isSet()) {
            PlanItem.kunnr = ServiceConstants.EntityTypeNames.planType.getProperty("Kunnr");
        }
        if (!PlanItem.gpcode.isSet()) {
            PlanItem.gpcode = ServiceConstants.EntityTypeNames.planType.getProperty("Gpcode");
        }
        if (!PlanItem.sapCode.isSet()) {
            PlanItem.sapCode = ServiceConstants.EntityTypeNames.planType.getProperty("SapCode");
        }
        if (!PlanItem.planQty.isSet()) {
            PlanItem.planQty = ServiceConstants.EntityTypeNames.planType.getProperty("PlanQty");
        }
        if (!PlanItem.planValue.isSet()) {
            PlanItem.planValue = ServiceConstants.EntityTypeNames.planType.getProperty("PlanValue");
        }
        if (!ReturnMessage.type.isSet()) {
            ReturnMessage.type = ServiceConstants.EntityTypeNames.returnType.getProperty("Type");
        }
        if (!ReturnMessage.message.isSet()) {
            ReturnMessage.message = ServiceConstants.EntityTypeNames.returnType.getProperty("Message");
        }
        // The service names keep the metadata spelling, so "ISrpid" binds to isrpid. Renaming a
        // Java field does not change the name looked up.
        if (!ShopInfo.isrpid.isSet()) {
            ShopInfo.isrpid = ServiceConstants.EntityTypeNames.customerType.getProperty("ISrpid");
        }
        if (!ShopInfo.sapCode.isSet()) {
            ShopInfo.sapCode = ServiceConstants.EntityTypeNames.customerType.getProperty("SapCode");
        }
        if (!ShopInfo.dbmCode.isSet()) {
            ShopInfo.dbmCode = ServiceConstants.EntityTypeNames.customerType.getProperty("DbmCode");
        }
        if (!ShopInfo.shopType.isSet()) {
            ShopInfo.shopType = ServiceConstants.EntityTypeNames.customerType.getProperty("ShopType");
        }
        if (!ShopInfo.shopName.isSet()) {
            ShopInfo.shopName = ServiceConstants.EntityTypeNames.customerType.getProperty("ShopName");
        }
        if (!ShopInfo.hubCode.isSet()) {
            ShopInfo.hubCode = ServiceConstants.EntityTypeNames.customerType.getProperty("HubCode");
        }
        if (!ShopInfo.hubName.isSet()) {
            ShopInfo.hubName = ServiceConstants.EntityTypeNames.customerType.getProperty("HubName");
        }
        if (!ShopInfo.type.isSet()) {
            ShopInfo.type = ServiceConstants.EntityTypeNames.customerType.getProperty("Type");
        }
        if (!ShopInfo.message.isSet()) {
            ShopInfo.message = ServiceConstants.EntityTypeNames.customerType.getProperty("Message");
        }
        // The field names and service names differ here: matnr binds "IMatnr" and srpid binds
        // "ISrpid".
        if (!MaterialStatus.matnr.isSet()) {
            MaterialStatus.matnr = ServiceConstants.EntityTypeNames.partValidateType.getProperty("IMatnr");
        }
        if (!MaterialStatus.srpid.isSet()) {
            MaterialStatus.srpid = ServiceConstants.EntityTypeNames.partValidateType.getProperty("ISrpid");
        }
        if (!MaterialStatus.type.isSet()) {
            MaterialStatus.type = ServiceConstants.EntityTypeNames.partValidateType.getProperty("Type");
        }
        if (!MaterialStatus.message.isSet()) {
            MaterialStatus.message = ServiceConstants.EntityTypeNames.partValidateType.getProperty("Message");
        }
        // date binds "IDate" and sapcode binds "ISapcode". Each field keeps its own service name,
        // so these cannot be derived from the field names.
        if (!PlanSaveRequest.date.isSet()) {
            PlanSaveRequest.date = ServiceConstants.EntityTypeNames.planSaveType.getProperty("IDate");
        }
        if (!PlanSaveRequest.sapcode.isSet()) {
            PlanSaveRequest.sapcode = ServiceConstants.EntityTypeNames.planSaveType.getProperty("ISapcode");
        }
        if (!PlanSaveRequest.srpid.isSet()) {
            PlanSaveRequest.srpid = ServiceConstants.EntityTypeNames.planSaveType.getProperty("ISrpid");
        }
        if (!PlanSaveRequest.type.isSet()) {
            PlanSaveRequest.type = ServiceConstants.EntityTypeNames.planSaveType.getProperty("Type");
        }
        if (!PlanSaveRequest.message.isSet()) {
            PlanSaveRequest.message = ServiceConstants.EntityTypeNames.planSaveType.getProperty("Message");
        }
        // tPlanSet is a property of the plan-save type and is looked up by that type. It is
        // separate from the TPlanSet entity set bound above, even though the names match.
        if (!PlanSaveRequest.tPlanSet.isSet()) {
            PlanSaveRequest.tPlanSet = ServiceConstants.EntityTypeNames.planSaveType.getProperty("TPlanSet");
        }
        // "IDbmcode" with a lowercase c is the service name behind iDbmCodeProperty. "DbmCode"
        // further down is a different property with its own field.
        if (!PlanActualItem.iDateProperty.isSet()) {
            PlanActualItem.iDateProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("IDate");
        }
        if (!PlanActualItem.iDbmCodeProperty.isSet()) {
            PlanActualItem.iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("IDbmcode");
        }
        if (!PlanActualItem.iSapCodeProperty.isSet()) {
            PlanActualItem.iSapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("ISapcode");
        }
        if (!PlanActualItem.iSrpidProperty.isSet()) {
            PlanActualItem.iSrpidProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("ISrpid");
        }
        if (!PlanActualItem.sapCodeProperty.isSet()) {
            PlanActualItem.sapCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("SapCode");
        }
        if (!PlanActualItem.dbmCodeProperty.isSet()) {
            PlanActualItem.dbmCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("DbmCode");
        }
        if (!PlanActualItem.pgCodeProperty.isSet()) {
            PlanActualItem.pgCodeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("PgCode");
        }
        if (!PlanActualItem.pgNameProperty.isSet()) {
            PlanActualItem.pgNameProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("PgName");
        }
        if (!PlanActualItem.planQtyProperty.isSet()) {
            PlanActualItem.planQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("PlanQty");
        }
        if (!PlanActualItem.actualQtyProperty.isSet()) {
            PlanActualItem.actualQtyProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("ActualQty");
        }
        if (!PlanActualItem.planValueProperty.isSet()) {
            PlanActualItem.planValueProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("PlanValue");
        }
        if (!PlanActualItem.actualValueProperty.isSet()) {
            PlanActualItem.actualValueProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("ActualValue");
        }
        if (!PlanActualItem.typeProperty.isSet()) {
            PlanActualItem.typeProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("Type");
        }
        if (!PlanActualItem.messageProperty.isSet()) {
            PlanActualItem.messageProperty = ServiceConstants.EntityTypeNames.salesCseType.getProperty("Message");
        }
        // This is the same list as PlanActualItem up to PgName, then YtdActual and MtdActual. It
        // is looked up on salesDpeType, so the two classes hold separate property objects even
        // where the names match.
        if (!YtdMtdItem.iDateProperty.isSet()) {
            YtdMtdItem.iDateProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("IDate");
        }
        if (!YtdMtdItem.iDbmCodeProperty.isSet()) {
            YtdMtdItem.iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("IDbmcode");
        }
        if (!YtdMtdItem.iSapCodeProperty.isSet()) {
            YtdMtdItem.iSapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("ISapcode");
        }
        if (!YtdMtdItem.iSrpidProperty.isSet()) {
            YtdMtdItem.iSrpidProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("ISrpid");
        }
        if (!YtdMtdItem.sapCodeProperty.isSet()) {
            YtdMtdItem.sapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("SapCode");
        }
        if (!YtdMtdItem.dbmCodeProperty.isSet()) {
            YtdMtdItem.dbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("DbmCode");
        }
        if (!YtdMtdItem.pgCodeProperty.isSet()) {
            YtdMtdItem.pgCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("PgCode");
        }
        if (!YtdMtdItem.pgNameProperty.isSet()) {
            YtdMtdItem.pgNameProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("PgName");
        }
        if (!YtdMtdItem.ytdActualProperty.isSet()) {
            YtdMtdItem.ytdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("YtdActual");
        }
        if (!YtdMtdItem.mtdActualProperty.isSet()) {
            YtdMtdItem.mtdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("MtdActual");
        }
        if (!YtdMtdItem.typeProperty.isSet()) {
            YtdMtdItem.typeProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("Type");
        }
        if (!YtdMtdItem.messageProperty.isSet()) {
            YtdMtdItem.messageProperty = ServiceConstants.EntityTypeNames.salesDpeType.getProperty("Message");
        }
    }
}
