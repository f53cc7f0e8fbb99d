/*
 * Wires a CSDL context into the app's static OData metadata. initialize turns on draft and batch
 * mode on the context and stores it in ServiceRegistry.service. bindServiceMetadata then fills the
 * static entity-type, entity-set and property fields, and ModelRegistry.registerEntityFactories
 * finally attaches a factory to each of the three entity-type fields. All state lives in static
 * fields on ServiceRegistry, DcrService, DcrDetail, LeaveRequest and OrderStatusEntity, so order
 * matters: entity types are bound before the properties read from them, and all binding finishes
 * before factories are attached.
 */
package app.odata.model2;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.DcrService;
import app.dcr.odata.LeaveRequest;
import app.dcr.odata.OrderStatusEntity;
import app.dcr.odata.ServiceRegistry;

import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.core.q0_2;

/**
 * Holds no state of its own; its two static methods write into the given context and into other
 * classes' static fields.
 */
public abstract class ServiceInitializer
{
    // Initialize the service
    public static void initialize(CsdlContext ctx)
    {
        // Both flags are set before the context is stored, so code that later reads
        // ServiceRegistry.service finds them already set.
        ctx.setDraftEnabled(true);
        ctx.setBatchMode(true);
        // The context is published before binding, but the binding step works from the ctx
        // parameter rather than from this field.
        ServiceRegistry.service = ctx;
        // Must run before the factory registration below. registerEntityFactories calls Y0 on the
        // three ServiceRegistry.EntityPaths fields, which this step may have just replaced, so
        // swapping the two calls would attach factories to the earlier objects.
        bindServiceMetadata(ctx);
        // Attaches one factory per entity-type field and then calls MetadataRegistrar.register,
        // once per initialize call.
        ModelRegistry.registerEntityFactories();
    }

    // Bind entity types, entity sets and properties to a given service
    private static void bindServiceMetadata(CsdlContext ctx)
    {
        q0_2.a(ctx);
        // Each guard calls a method on the field's current value, so every field checked in this
        // method must already hold an object. A null field throws NullPointerException instead of
        // being filled. A field is replaced only when its check returns false.
        if (!ServiceRegistry.EntityPaths.dcrDetPath.i0()) {
            // For example, if the check on dcrDetPath returns false, the field now holds the
            // entity type fetched by this qualified name, and every DcrDetail property read
            // further down comes from that new object. If it returns true, the earlier object is
            // kept and used instead.
            ServiceRegistry.EntityPaths.dcrDetPath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zdcrdet");
        }
        if (!ServiceRegistry.EntityPaths.leavePath.i0()) {
            ServiceRegistry.EntityPaths.leavePath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zleave");
        }
        if (!ServiceRegistry.EntityPaths.orderStatusPath.i0()) {
            // orderStatusPath has to be settled here because every OrderStatusEntity field at the
            // end of this method is read from it.
            ServiceRegistry.EntityPaths.orderStatusPath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zorderstatus");
        }
        // Entity sets are fetched by their bare set name, while the entity types above use the
        // namespace-qualified type name.
        if (!ServiceRegistry.EntitySets.dcrDetSet.Y()) {
            ServiceRegistry.EntitySets.dcrDetSet = ctx.getEntitySet("zdcrdetSet");
        }
        if (!ServiceRegistry.EntitySets.leaveSet.Y()) {
            ServiceRegistry.EntitySets.leaveSet = ctx.getEntitySet("zleaveSet");
        }
        if (!ServiceRegistry.EntitySets.orderStatusSet.Y()) {
            ServiceRegistry.EntitySets.orderStatusSet = ctx.getEntitySet("zorderstatusSet");
        }
        // Copies the references after the guarded refresh, so DcrService and
        // ServiceRegistry.EntitySets point at the same objects. A later reassignment of a
        // ServiceRegistry set field does not update these copies.
        DcrService.dcrDetSet = ServiceRegistry.EntitySets.dcrDetSet;
        DcrService.leaveSet = ServiceRegistry.EntitySets.leaveSet;
        DcrService.orderStatusSet = ServiceRegistry.EntitySets.orderStatusSet;
        // The property fields come after the entity-type block because each one is read through T
        // from an entity-type field bound above. Moving them earlier would read from the previous
        // objects.
        if (!DcrDetail.iuName.v1()) {
            DcrDetail.iuName = ServiceRegistry.EntityPaths.dcrDetPath.T("IUname");
        }
        if (!DcrDetail.iCtype.v1()) {
            DcrDetail.iCtype = ServiceRegistry.EntityPaths.dcrDetPath.T("ICtype");
        }
        if (!DcrDetail.iCurrMw.v1()) {
            DcrDetail.iCurrMw = ServiceRegistry.EntityPaths.dcrDetPath.T("ICurrmw");
        }
        if (!DcrDetail.iEndDate.v1()) {
            DcrDetail.iEndDate = ServiceRegistry.EntityPaths.dcrDetPath.T("IEdate");
        }
        if (!DcrDetail.iNextCallDate.v1()) {
            DcrDetail.iNextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("INxtcldt");
        }
        if (!DcrDetail.iStartDate.v1()) {
            DcrDetail.iStartDate = ServiceRegistry.EntityPaths.dcrDetPath.T("ISdate");
        }
        if (!DcrDetail.noVisitCount.v1()) {
            DcrDetail.noVisitCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoVcount");
        }
        if (!DcrDetail.noCallCount.v1()) {
            DcrDetail.noCallCount = ServiceRegistry.EntityPaths.dcrDetPath.T("NoCcount");
        }
        if (!DcrDetail.callDate.v1()) {
            DcrDetail.callDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Caldt");
        }
        if (!DcrDetail.callType.v1()) {
            DcrDetail.callType = ServiceRegistry.EntityPaths.dcrDetPath.T("Ctype");
        }
        // nextCallDate and iNextCallDate are separate fields bound to Nxtcldt and INxtcldt; the
        // property strings differ only by the leading I, and so do several other pairs in this
        // block.
        if (!DcrDetail.nextCallDate.v1()) {
            DcrDetail.nextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.T("Nxtcldt");
        }
        if (!DcrDetail.paymentValue.v1()) {
            DcrDetail.paymentValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Paymntvl");
        }
        if (!DcrDetail.available.v1()) {
            DcrDetail.available = ServiceRegistry.EntityPaths.dcrDetPath.T("Avail");
        }
        if (!DcrDetail.technical.v1()) {
            DcrDetail.technical = ServiceRegistry.EntityPaths.dcrDetPath.T("Tecnicl");
        }
        if (!DcrDetail.qualClaim.v1()) {
            DcrDetail.qualClaim = ServiceRegistry.EntityPaths.dcrDetPath.T("Qualclm");
        }
        if (!DcrDetail.hubNumber.v1()) {
            DcrDetail.hubNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Hubnm");
        }
        if (!DcrDetail.orderValue.v1()) {
            DcrDetail.orderValue = ServiceRegistry.EntityPaths.dcrDetPath.T("Ordval");
        }
        if (!DcrDetail.price.v1()) {
            DcrDetail.price = ServiceRegistry.EntityPaths.dcrDetPath.T("Price");
        }
        if (!DcrDetail.zOrder.v1()) {
            DcrDetail.zOrder = ServiceRegistry.EntityPaths.dcrDetPath.T("Zorder");
        }
        if (!DcrDetail.emitReceipt.v1()) {
            DcrDetail.emitReceipt = ServiceRegistry.EntityPaths.dcrDetPath.T("Emitrcopn");
        }
        if (!DcrDetail.customerNumber.v1()) {
            DcrDetail.customerNumber = ServiceRegistry.EntityPaths.dcrDetPath.T("Kunnr");
        }
        if (!DcrDetail.name.v1()) {
            DcrDetail.name = ServiceRegistry.EntityPaths.dcrDetPath.T("Name");
        }
        if (!DcrDetail.invoiceCount.v1()) {
            DcrDetail.invoiceCount = ServiceRegistry.EntityPaths.dcrDetPath.T("Invoicecount");
        }
        if (!DcrDetail.alFleet.v1()) {
            DcrDetail.alFleet = ServiceRegistry.EntityPaths.dcrDetPath.T("Alfleet");
        }
        if (!DcrDetail.jobsPerMonth.v1()) {
            DcrDetail.jobsPerMonth = ServiceRegistry.EntityPaths.dcrDetPath.T("Jobspermonth");
        }
        if (!DcrDetail.alBus.v1()) {
            DcrDetail.alBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Albus");
        }
        if (!DcrDetail.countBus.v1()) {
            DcrDetail.countBus = ServiceRegistry.EntityPaths.dcrDetPath.T("Countbus");
        }
        if (!DcrDetail.scanCode.v1()) {
            DcrDetail.scanCode = ServiceRegistry.EntityPaths.dcrDetPath.T("Scancode");
        }
        if (!DcrDetail.type.v1()) {
            DcrDetail.type = ServiceRegistry.EntityPaths.dcrDetPath.T("Type");
        }
        if (!DcrDetail.message.v1()) {
            DcrDetail.message = ServiceRegistry.EntityPaths.dcrDetPath.T("Message");
        }
        // All eleven LeaveRequest fields are read from leavePath, so they depend on the leavePath
        // check above, and a change to that entity type name affects every one of them.
        if (!LeaveRequest.attAbsDays.v1()) {
            LeaveRequest.attAbsDays = ServiceRegistry.EntityPaths.leavePath.T("AttAbsDays");
        }
        if (!LeaveRequest.begda.v1()) {
            LeaveRequest.begda = ServiceRegistry.EntityPaths.leavePath.T("Begda");
        }
        if (!LeaveRequest.cseCode.v1()) {
            LeaveRequest.cseCode = ServiceRegistry.EntityPaths.leavePath.T("CseCode");
        }
        if (!LeaveRequest.endda.v1()) {
            LeaveRequest.endda = ServiceRegistry.EntityPaths.leavePath.T("Endda");
        }
        if (!LeaveRequest.imeNo.v1()) {
            LeaveRequest.imeNo = ServiceRegistry.EntityPaths.leavePath.T("ImeNo");
        }
        if (!LeaveRequest.reason.v1()) {
            LeaveRequest.reason = ServiceRegistry.EntityPaths.leavePath.T("Reason");
        }
        if (!LeaveRequest.typeOfLeave.v1()) {
            LeaveRequest.typeOfLeave = ServiceRegistry.EntityPaths.leavePath.T("TypeOfLeave");
        }
        if (!LeaveRequest.zhalfDay.v1()) {
            LeaveRequest.zhalfDay = ServiceRegistry.EntityPaths.leavePath.T("ZhalfDay");
        }
        if (!LeaveRequest.zsession.v1()) {
            LeaveRequest.zsession = ServiceRegistry.EntityPaths.leavePath.T("Zsession");
        }
        if (!LeaveRequest.returnCode.v1()) {
            LeaveRequest.returnCode = ServiceRegistry.EntityPaths.leavePath.T("ReturnCode");
        }
        if (!LeaveRequest.returnText.v1()) {
            LeaveRequest.returnText = ServiceRegistry.EntityPaths.leavePath.T("ReturnText");
        }
        // OrderStatusEntity reuses names such as IUname, IEdate, Zorder, Type and Message. They are
        // read from orderStatusPath, so these fields stay separate from the DcrDetail fields of
        // the same name.
        if (!OrderStatusEntity.iuName.v1()) {
            OrderStatusEntity.iuName = ServiceRegistry.EntityPaths.orderStatusPath.T("IUname");
        }
        if (!OrderStatusEntity.icName.v1()) {
            OrderStatusEntity.icName = ServiceRegistry.EntityPaths.orderStatusPath.T("ICname");
        }
        if (!OrderStatusEntity.iEndDate.v1()) {
            OrderStatusEntity.iEndDate = ServiceRegistry.EntityPaths.orderStatusPath.T("IEdate");
        }
        if (!OrderStatusEntity.iKunnr.v1()) {
            OrderStatusEntity.iKunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("IKunnr");
        }
        if (!OrderStatusEntity.iMobno.v1()) {
            OrderStatusEntity.iMobno = ServiceRegistry.EntityPaths.orderStatusPath.T("IMobno");
        }
        if (!OrderStatusEntity.iPartno.v1()) {
            OrderStatusEntity.iPartno = ServiceRegistry.EntityPaths.orderStatusPath.T("IPartno");
        }
        if (!OrderStatusEntity.iStartDate.v1()) {
            OrderStatusEntity.iStartDate = ServiceRegistry.EntityPaths.orderStatusPath.T("ISdate");
        }
        if (!OrderStatusEntity.iZorder.v1()) {
            OrderStatusEntity.iZorder = ServiceRegistry.EntityPaths.orderStatusPath.T("IZorder");
        }
        if (!OrderStatusEntity.kunnr.v1()) {
            OrderStatusEntity.kunnr = ServiceRegistry.EntityPaths.orderStatusPath.T("Kunnr");
        }
        if (!OrderStatusEntity.name1.v1()) {
            OrderStatusEntity.name1 = ServiceRegistry.EntityPaths.orderStatusPath.T("Name1");
        }
        if (!OrderStatusEntity.mobno.v1()) {
            OrderStatusEntity.mobno = ServiceRegistry.EntityPaths.orderStatusPath.T("Mobno");
        }
        // Note the lowercase zorder here against DcrDetail's zOrder; each field must be assigned
        // under its own class's exact spelling.
        if (!OrderStatusEntity.zorder.v1()) {
            OrderStatusEntity.zorder = ServiceRegistry.EntityPaths.orderStatusPath.T("Zorder");
        }
        if (!OrderStatusEntity.docDate.v1()) {
            OrderStatusEntity.docDate = ServiceRegistry.EntityPaths.orderStatusPath.T("Docdate");
        }
        if (!OrderStatusEntity.eta.v1()) {
            OrderStatusEntity.eta = ServiceRegistry.EntityPaths.orderStatusPath.T("Eta");
        }
        if (!OrderStatusEntity.value.v1()) {
            OrderStatusEntity.value = ServiceRegistry.EntityPaths.orderStatusPath.T("Value");
        }
        if (!OrderStatusEntity.partno.v1()) {
            OrderStatusEntity.partno = ServiceRegistry.EntityPaths.orderStatusPath.T("Partno");
        }
        if (!OrderStatusEntity.status.v1()) {
            OrderStatusEntity.status = ServiceRegistry.EntityPaths.orderStatusPath.T("Status");
        }
        if (!OrderStatusEntity.type.v1()) {
            OrderStatusEntity.type = ServiceRegistry.EntityPaths.orderStatusPath.T("Type");
        }
        if (!OrderStatusEntity.message.v1()) {
            // The method ends after this last guarded assignment and returns nothing, so a caller
            // cannot tell which fields were replaced and which were kept.
            OrderStatusEntity.message = ServiceRegistry.EntityPaths.orderStatusPath.T("Message");
        }
    }
}
