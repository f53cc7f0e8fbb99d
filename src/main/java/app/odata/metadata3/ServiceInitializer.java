/*
 * Prepares the CSDL context for the part stock service and binds metadata handles into static
 * fields. initialize turns on draft and batch mode, publishes the context through
 * ServiceRegistry.service, then fills the entity type, entity set and PartStock property fields
 * from that context. Only after that does it call FactoryRegistry.register, which reads the entity
 * type field. These fields are shared static state, so code reading ServiceRegistry,
 * PartStockService or PartStock afterwards sees the results.
 */
package app.odata.metadata3;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;
import app.odata.model3.PartStock;
import app.odata.model3.PartStockService;
import app.odata.model3.ServiceRegistry;

public abstract class ServiceInitializer {

    /**
     * Order matters: the entity type must be resolved before FactoryRegistry.register runs,
     * because register calls Y0 on ServiceRegistry.PartStockTableHolder.partStockTable; reversed,
     * the factory would go to whatever object that field held before.
     */
    public static void initialize(CsdlContext context) {
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The stored context is replaced on each call, but a field below is reassigned only when
        // its check returns false, so a repeat call with another context may leave earlier handles
        // in place.
        ServiceRegistry.service = context;
        initEntitySets(context);
        FactoryRegistry.register();
    }

    // Resolves the entity type, the entity set and each property only where not yet resolved.
    private static void initEntitySets(CsdlContext context) {

        q0_2.a(context);
        // Each guard calls a method on the current value, so every holder and property field must
        // already hold an object; a null there throws NullPointerException.
        if (!ServiceRegistry.PartStockTableHolder.partStockTable.i0()) {
            // Every property lookup below goes through this field, so it has to be settled before
            // them.
            ServiceRegistry.PartStockTableHolder.partStockTable = context.getEntityType("ZDBM_PART_STK_LCV_SRV.zpartstock");
        }
        if (!ServiceRegistry.PartStockSetHolder.partStockSet.Y()) {
            ServiceRegistry.PartStockSetHolder.partStockSet = context.getEntitySet("zpartstockSet");
        }
        // Copied after the guard so PartStockService holds the same set as ServiceRegistry,
        // whether it was just looked up or kept.
        PartStockService.partStockSet = ServiceRegistry.PartStockSetHolder.partStockSet;

        // Each property is fetched by its name through T on the entity type resolved above; the
        // same check-then-assign shape repeats for every field down to message.
        if (!PartStock.iPart1.v1()) {
            PartStock.iPart1 = ServiceRegistry.PartStockTableHolder.partStockTable.T("IPart1");
        }
        if (!PartStock.iPart2.v1()) {
            PartStock.iPart2 = ServiceRegistry.PartStockTableHolder.partStockTable.T("IPart2");
        }
        if (!PartStock.iPart3.v1()) {
            PartStock.iPart3 = ServiceRegistry.PartStockTableHolder.partStockTable.T("IPart3");
        }
        if (!PartStock.iPart4.v1()) {
            PartStock.iPart4 = ServiceRegistry.PartStockTableHolder.partStockTable.T("IPart4");
        }
        if (!PartStock.iPart5.v1()) {
            PartStock.iPart5 = ServiceRegistry.PartStockTableHolder.partStockTable.T("IPart5");
        }
        if (!PartStock.iSrpid.v1()) {
            PartStock.iSrpid = ServiceRegistry.PartStockTableHolder.partStockTable.T("ISrpid");
        }
        if (!PartStock.iAggregate.v1()) {
            PartStock.iAggregate = ServiceRegistry.PartStockTableHolder.partStockTable.T("IAggregate");
        }
        if (!PartStock.iProduct.v1()) {
            PartStock.iProduct = ServiceRegistry.PartStockTableHolder.partStockTable.T("IProduct");
        }
        if (!PartStock.mandt.v1()) {
            PartStock.mandt = ServiceRegistry.PartStockTableHolder.partStockTable.T("Mandt");
        }
        if (!PartStock.iCusreg.v1()) {
            PartStock.iCusreg = ServiceRegistry.PartStockTableHolder.partStockTable.T("ICusreg");
        }
        if (!PartStock.srpid.v1()) {
            PartStock.srpid = ServiceRegistry.PartStockTableHolder.partStockTable.T("Srpid");
        }
        if (!PartStock.cname.v1()) {
            PartStock.cname = ServiceRegistry.PartStockTableHolder.partStockTable.T("Cname");
        }
        if (!PartStock.plant.v1()) {
            PartStock.plant = ServiceRegistry.PartStockTableHolder.partStockTable.T("Plant");
        }
        if (!PartStock.part1.v1()) {
            PartStock.part1 = ServiceRegistry.PartStockTableHolder.partStockTable.T("Part1");
        }
        if (!PartStock.matkl.v1()) {
            PartStock.matkl = ServiceRegistry.PartStockTableHolder.partStockTable.T("Matkl");
        }
        if (!PartStock.rate.v1()) {
            PartStock.rate = ServiceRegistry.PartStockTableHolder.partStockTable.T("Rate");
        }
        if (!PartStock.lbkum.v1()) {
            PartStock.lbkum = ServiceRegistry.PartStockTableHolder.partStockTable.T("Lbkum");
        }
        if (!PartStock.maktx.v1()) {
            PartStock.maktx = ServiceRegistry.PartStockTableHolder.partStockTable.T("Maktx");
        }
        if (!PartStock.description.v1()) {
            PartStock.description = ServiceRegistry.PartStockTableHolder.partStockTable.T("Description");
        }
        if (!PartStock.doulet.v1()) {
            PartStock.doulet = ServiceRegistry.PartStockTableHolder.partStockTable.T("Doulet");
        }
        if (!PartStock.area.v1()) {
            PartStock.area = ServiceRegistry.PartStockTableHolder.partStockTable.T("Area");
        }
        if (!PartStock.count.v1()) {
            PartStock.count = ServiceRegistry.PartStockTableHolder.partStockTable.T("Count");
        }
        if (!PartStock.branchcode.v1()) {
            PartStock.branchcode = ServiceRegistry.PartStockTableHolder.partStockTable.T("Branchcode");
        }
        if (!PartStock.branchname.v1()) {
            PartStock.branchname = ServiceRegistry.PartStockTableHolder.partStockTable.T("Branchname");
        }
        if (!PartStock.discountgrp.v1()) {
            PartStock.discountgrp = ServiceRegistry.PartStockTableHolder.partStockTable.T("Discountgrp");
        }
        if (!PartStock.discount.v1()) {
            PartStock.discount = ServiceRegistry.PartStockTableHolder.partStockTable.T("Discount");
        }
        if (!PartStock.cgst.v1()) {
            PartStock.cgst = ServiceRegistry.PartStockTableHolder.partStockTable.T("CGST");
        }
        if (!PartStock.ugst.v1()) {
            PartStock.ugst = ServiceRegistry.PartStockTableHolder.partStockTable.T("UGST");
        }
        if (!PartStock.sgst.v1()) {
            PartStock.sgst = ServiceRegistry.PartStockTableHolder.partStockTable.T("SGST");
        }
        if (!PartStock.igst.v1()) {
            PartStock.igst = ServiceRegistry.PartStockTableHolder.partStockTable.T("IGST");
        }
        if (!PartStock.hsn.v1()) {
            PartStock.hsn = ServiceRegistry.PartStockTableHolder.partStockTable.T("HSN");
        }
        if (!PartStock.key.v1()) {
            PartStock.key = ServiceRegistry.PartStockTableHolder.partStockTable.T("Key");
        }
        if (!PartStock.type.v1()) {
            PartStock.type = ServiceRegistry.PartStockTableHolder.partStockTable.T("Type");
        }
        // Each lookup reads only the entity type field, so the order of these property assignments
        // among themselves does not matter.
        if (!PartStock.message.v1()) {
            PartStock.message = ServiceRegistry.PartStockTableHolder.partStockTable.T("Message");
        }
    }
}
