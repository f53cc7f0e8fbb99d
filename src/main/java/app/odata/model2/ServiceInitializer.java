package app.odata.model2;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.DcrService;
import app.dcr.odata.LeaveRequest;
import app.dcr.odata.OrderStatus2;
import app.dcr.odata.ServiceRegistry;

import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.core.q0_2;

/**
 * Static entry point that configures a CsdlContext and wires it into ServiceRegistry, DcrService
 * and the entity classes. It is abstract, so it cannot be instantiated directly.
 */
public abstract class ServiceInitializer
{
    // Initialize the service
    public static void initialize(CsdlContext ctx)
    {
        // Both flags are applied before the context is published in ServiceRegistry.service, so
        // code that reads that field sees them already set.
        ctx.setDraftEnabled(true);
        ctx.setBatchMode(true);
        // The context is published before binding and factory registration run.
        ServiceRegistry.service = ctx;
        bindServiceMetadata(ctx);
        // Must run after bindServiceMetadata, because that step may replace the EntityPaths
        // objects; a factory set earlier would stay on an object that is no longer held in
        // ServiceRegistry.
        ModelRegistry.registerEntityFactories();
    }

    // Bind entity types, entity sets and properties to a given service
    private static void bindServiceMetadata(CsdlContext ctx)
    {
        q0_2.a(ctx);
        // Every lookup below is guarded, so calling initialize again keeps the existing bindings
        // and fills in only those not yet resolved or set.
        if (!ServiceRegistry.EntityPaths.dcrDetPath.isResolved()) {
            // Entity type names carry the namespace prefix, while the entity set names further
            // down do not.
            ServiceRegistry.EntityPaths.dcrDetPath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zdcrdet");
        }
        if (!ServiceRegistry.EntityPaths.leavePath.isResolved()) {
            ServiceRegistry.EntityPaths.leavePath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zleave");
        }
        if (!ServiceRegistry.EntityPaths.orderStatusPath.isResolved()) {
            ServiceRegistry.EntityPaths.orderStatusPath = ctx.getEntityType("ZDBM_DCR_DET_LCV_SRV.zorderstatus");
        }
        if (!ServiceRegistry.EntitySets.dcrDetSet.isResolved()) {
            ServiceRegistry.EntitySets.dcrDetSet = ctx.getEntitySet("zdcrdetSet");
        }
        if (!ServiceRegistry.EntitySets.leaveSet.isResolved()) {
            ServiceRegistry.EntitySets.leaveSet = ctx.getEntitySet("zleaveSet");
        }
        if (!ServiceRegistry.EntitySets.orderStatusSet.isResolved()) {
            ServiceRegistry.EntitySets.orderStatusSet = ctx.getEntitySet("zorderstatusSet");
        }
        // These are copied only after the guarded lookups, so DcrService holds the same set
        // objects as ServiceRegistry. Reassigning a ServiceRegistry set later does not update
        // these fields.
        DcrService.dcrDetSet = ServiceRegistry.EntitySets.dcrDetSet;
        DcrService.leaveSet = ServiceRegistry.EntitySets.leaveSet;
        DcrService.orderStatusSet = ServiceRegistry.EntitySets.orderStatusSet;
        // Properties are read from dcrDetPath, so the entity types must be bound before this
        // point. Each name is a string lookup and must match the metadata spelling exactly.
        if (!DcrDetail.iuName.isSet()) {
            DcrDetail.iuName = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("IUname");
        }
        if (!DcrDetail.iCtype.isSet()) {
            DcrDetail.iCtype = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("ICtype");
        }
        if (!DcrDetail.iCurrMw.isSet()) {
            DcrDetail.iCurrMw = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("ICurrmw");
        }
        if (!DcrDetail.iEndDate.isSet()) {
            DcrDetail.iEndDate = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("IEdate");
        }
        if (!DcrDetail.iNextCallDate.isSet()) {
            DcrDetail.iNextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("INxtcldt");
        }
        if (!DcrDetail.iStartDate.isSet()) {
            DcrDetail.iStartDate = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("ISdate");
        }
        if (!DcrDetail.noVisitCount.isSet()) {
            DcrDetail.noVisitCount = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("NoVcount");
        }
        if (!DcrDetail.noCallCount.isSet()) {
            DcrDetail.noCallCount = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("NoCcount");
        }
        if (!DcrDetail.callDate.isSet()) {
            DcrDetail.callDate = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Caldt");
        }
        if (!DcrDetail.callType.isSet()) {
            DcrDetail.callType = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Ctype");
        }
        if (!DcrDetail.nextCallDate.isSet()) {
            DcrDetail.nextCallDate = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Nxtcldt");
        }
        if (!DcrDetail.paymentValue.isSet()) {
            DcrDetail.paymentValue = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Paymntvl");
        }
        if (!DcrDetail.available.isSet()) {
            DcrDetail.available = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Avail");
        }
        if (!DcrDetail.technical.isSet()) {
            DcrDetail.technical = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Tecnicl");
        }
        if (!DcrDetail.qualClaim.isSet()) {
            DcrDetail.qualClaim = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Qualclm");
        }
        if (!DcrDetail.hubNumber.isSet()) {
            DcrDetail.hubNumber = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Hubnm");
        }
        if (!DcrDetail.orderValue.isSet()) {
            DcrDetail.orderValue = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Ordval");
        }
        if (!DcrDetail.price.isSet()) {
            DcrDetail.price = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Price");
        }
        if (!DcrDetail.zOrder.isSet()) {
            DcrDetail.zOrder = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Zorder");
        }
        if (!DcrDetail.emitReceipt.isSet()) {
            DcrDetail.emitReceipt = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Emitrcopn");
        }
        if (!DcrDetail.customerNumber.isSet()) {
            DcrDetail.customerNumber = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Kunnr");
        }
        if (!DcrDetail.name.isSet()) {
            DcrDetail.name = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Name");
        }
        if (!DcrDetail.invoiceCount.isSet()) {
            DcrDetail.invoiceCount = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Invoicecount");
        }
        if (!DcrDetail.alFleet.isSet()) {
            DcrDetail.alFleet = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Alfleet");
        }
        if (!DcrDetail.jobsPerMonth.isSet()) {
            DcrDetail.jobsPerMonth = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Jobspermonth");
        }
        if (!DcrDetail.alBus.isSet()) {
            DcrDetail.alBus = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Albus");
        }
        if (!DcrDetail.countBus.isSet()) {
            DcrDetail.countBus = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Countbus");
        }
        if (!DcrDetail.scanCode.isSet()) {
            DcrDetail.scanCode = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Scancode");
        }
        if (!DcrDetail.type.isSet()) {
            DcrDetail.type = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Type");
        }
        if (!DcrDetail.message.isSet()) {
            DcrDetail.message = ServiceRegistry.EntityPaths.dcrDetPath.getProperty("Message");
        }
        // LeaveRequest fields are bound from leavePath, using the same set-once rule as the other
        // entities.
        if (!LeaveRequest.attAbsDays.isSet()) {
            LeaveRequest.attAbsDays = ServiceRegistry.EntityPaths.leavePath.getProperty("AttAbsDays");
        }
        if (!LeaveRequest.begda.isSet()) {
            LeaveRequest.begda = ServiceRegistry.EntityPaths.leavePath.getProperty("Begda");
        }
        if (!LeaveRequest.cseCode.isSet()) {
            LeaveRequest.cseCode = ServiceRegistry.EntityPaths.leavePath.getProperty("CseCode");
        }
        if (!LeaveRequest.endda.isSet()) {
            LeaveRequest.endda = ServiceRegistry.EntityPaths.leavePath.getProperty("Endda");
        }
        if (!LeaveRequest.imeNo.isSet()) {
            LeaveRequest.imeNo = ServiceRegistry.EntityPaths.leavePath.getProperty("ImeNo");
        }
        if (!LeaveRequest.reason.isSet()) {
            LeaveRequest.reason = ServiceRegistry.EntityPaths.leavePath.getProperty("Reason");
        }
        if (!LeaveRequest.typeOfLeave.isSet()) {
            LeaveRequest.typeOfLeave = ServiceRegistry.EntityPaths.leavePath.getProperty("TypeOfLeave");
        }
        if (!LeaveRequest.zhalfDay.isSet()) {
            LeaveRequest.zhalfDay = ServiceRegistry.EntityPaths.leavePath.getProperty("ZhalfDay");
        }
        if (!LeaveRequest.zsession.isSet()) {
            LeaveRequest.zsession = ServiceRegistry.EntityPaths.leavePath.getProperty("Zsession");
        }
        if (!LeaveRequest.returnCode.isSet()) {
            LeaveRequest.returnCode = ServiceRegistry.EntityPaths.leavePath.getProperty("ReturnCode");
        }
        if (!LeaveRequest.returnText.isSet()) {
            LeaveRequest.returnText = ServiceRegistry.EntityPaths.leavePath.getProperty("ReturnText");
        }
        // OrderStatus2 reuses names such as IUname, IEdate, Zorder, Type and Message. They are
        // read from orderStatusPath, so these fields stay separate from the DcrDetail fields of
        // the same name.
        if (!OrderStatus2.iuName.isSet()) {
            OrderStatus2.iuName = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IUname");
        }
        if (!OrderStatus2.icName.isSet()) {
            OrderStatus2.icName = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("ICname");
        }
        if (!OrderStatus2.iEndDate.isSet()) {
            OrderStatus2.iEndDate = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IEdate");
        }
        if (!OrderStatus2.iKunnr.isSet()) {
            OrderStatus2.iKunnr = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IKunnr");
        }
        if (!OrderStatus2.iMobno.isSet()) {
            OrderStatus2.iMobno = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IMobno");
        }
        if (!OrderStatus2.iPartno.isSet()) {
            OrderStatus2.iPartno = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IPartno");
        }
        if (!OrderStatus2.iStartDate.isSet()) {
            OrderStatus2.iStartDate = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("ISdate");
        }
        if (!OrderStatus2.iZorder.isSet()) {
            OrderStatus2.iZorder = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("IZorder");
        }
        if (!OrderStatus2.kunnr.isSet()) {
            OrderStatus2.kunnr = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Kunnr");
        }
        if (!OrderStatus2.name1.isSet()) {
            OrderStatus2.name1 = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Name1");
        }
        if (!OrderStatus2.mobno.isSet()) {
            OrderStatus2.mobno = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Mobno");
        }
        if (!OrderStatus2.zorder.isSet()) {
            OrderStatus2.zorder = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Zorder");
        }
        if (!OrderStatus2.docDate.isSet()) {
            OrderStatus2.docDate = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Docdate");
        }
        if (!OrderStatus2.eta.isSet()) {
            OrderStatus2.eta = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Eta");
        }
        if (!OrderStatus2.value.isSet()) {
            OrderStatus2.value = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Value");
        }
        if (!OrderStatus2.partno.isSet()) {
            OrderStatus2.partno = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Partno");
        }
        if (!OrderStatus2.status.isSet()) {
            OrderStatus2.status = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Status");
        }
        if (!OrderStatus2.type.isSet()) {
            OrderStatus2.type = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Type");
        }
        if (!OrderStatus2.message.isSet()) {
            OrderStatus2.message = ServiceRegistry.EntityPaths.orderStatusPath.getProperty("Message");
        }
    }
}
