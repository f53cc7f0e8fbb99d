/*
 * Binds the app's static metadata handles to one CSDL context. initialize stores the context in
 * the shared app.model.ServiceRegistry.session field and fills the complex-type, entity-type and
 * entity-set fields by name. It then derives every property field from those type fields and hands
 * off to the same-package ServiceRegistry to attach factories. Order matters because each step
 * reads fields set by an earlier one: properties are read from the type fields, DigiPartsService
 * copies the entity-set fields, and factory registration calls into the type fields. Each lookup
 * sits behind a check on the field's current value, so an existing object can be kept rather than
 * replaced.
 */
package app.odata.metadata;

import app.model.DigiPartsService;
import app.model.IReturnInfo;
import app.model.OutputDetails;
import app.model.PartSaleReturn;
import app.model.ReturnInfo;
import app.model.ServiceRegistry.ComplexTypes;
import app.model.ServiceRegistry.EntitySets;
import app.model.ServiceRegistry.EntityTypes;
import app.model.TabOutput;
import app.model.UrlReturn;

import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.core.q0_2;

public abstract class ServiceInitializer {
    /**
     * Works only through static fields and returns nothing. Calling it again rewrites session and
     * re-runs the guarded lookups against the new context.
     */
    public static void initialize(CsdlContext csdl) {
        csdl.setDraftEnabled(true);
        csdl.setBatchMode(true);
        // Fully qualified because the bare name ServiceRegistry in this package resolves to the
        // local registry class used two lines below, not to the model one.
        app.model.ServiceRegistry.session = csdl;
        // Must come before registerTypes, which calls methods on the type fields assigned here.
        setupMetadata(csdl);
        ServiceRegistry.registerTypes();
    }

    /**
     * Fills fields in dependency order: types first, then entity sets and their copies in
     * DigiPartsService, then properties taken from the types. Complex and entity types are looked
     * up by namespace-qualified name, entity sets by bare set name, and properties by name on
     * their owning type.
     */
    private static void setupMetadata(CsdlContext csdl) {
        // The q0_2.a call receives the context before any of the name lookups below.
        q0_2.a(csdl);
        // This pattern repeats in every block below. The lookup and assignment run only when the
        // call on the field's current object returns false; otherwise that object is kept and the
        // context is not asked for the name. Because the call is made on the existing value, the
        // field must already be non-null here, or the call throws NullPointerException.
        if (!ComplexTypes.iReturnType.i0()) {
            ComplexTypes.iReturnType = csdl.getComplexType("ZDBM_DIGIPARTS_SRV.IReturn");
        }
        if (!ComplexTypes.returnType.i0()) {
            ComplexTypes.returnType = csdl.getComplexType("ZDBM_DIGIPARTS_SRV.Return");
        }
        if (!EntityTypes.tabOutputType.i0()) {
            EntityTypes.tabOutputType = csdl.getEntityType("ZDBM_DIGIPARTS_SRV.OTabOutput");
        }
        if (!EntityTypes.outputDetailsType.i0()) {
            EntityTypes.outputDetailsType = csdl.getEntityType("ZDBM_DIGIPARTS_SRV.OtDetails");
        }
        if (!EntityTypes.partSaleType.i0()) {
            EntityTypes.partSaleType = csdl.getEntityType("ZDBM_DIGIPARTS_SRV.partsale");
        }
        if (!EntityTypes.urlType.i0()) {
            EntityTypes.urlType = csdl.getEntityType("ZDBM_DIGIPARTS_SRV.url");
        }
        // Entity sets are looked up without the namespace prefix used for types, and their guard
        // uses Y where the types use i0.
        if (!EntitySets.tabOutputSet.Y()) {
            EntitySets.tabOutputSet = csdl.getEntitySet("OTabOutputSet");
        }
        if (!EntitySets.outputDetailsSet.Y()) {
            EntitySets.outputDetailsSet = csdl.getEntitySet("OtDetailsSet");
        }
        if (!EntitySets.partSaleSet.Y()) {
            EntitySets.partSaleSet = csdl.getEntitySet("partsaleSet");
        }
        if (!EntitySets.urlSet.Y()) {
            EntitySets.urlSet = csdl.getEntitySet("urlSet");
        }
        // Copied unconditionally after the guarded lookups, so DigiPartsService ends up holding
        // the same objects as EntitySets, whether they were just looked up or kept from before.
        DigiPartsService.tabOutputSet = EntitySets.tabOutputSet;
        DigiPartsService.outputDetailsSet = EntitySets.outputDetailsSet;
        DigiPartsService.partSaleSet = EntitySets.partSaleSet;
        DigiPartsService.urlSet = EntitySets.urlSet;
        // Property handles come only after all types are set, because each one is read from a type
        // field. IReturnInfo reads from iReturnType, and ReturnInfo below reads the same names
        // from returnType.
        if (!IReturnInfo.type2.v1()) {
            IReturnInfo.type2 = ComplexTypes.iReturnType.T("Type");
        }
        if (!IReturnInfo.code.v1()) {
            IReturnInfo.code = ComplexTypes.iReturnType.T("Code");
        }
        if (!IReturnInfo.message.v1()) {
            IReturnInfo.message = ComplexTypes.iReturnType.T("Message");
        }
        if (!IReturnInfo.logNo.v1()) {
            IReturnInfo.logNo = ComplexTypes.iReturnType.T("LogNo");
        }
        if (!IReturnInfo.logMsgNo.v1()) {
            IReturnInfo.logMsgNo = ComplexTypes.iReturnType.T("LogMsgNo");
        }
        if (!IReturnInfo.messageV1.v1()) {
            IReturnInfo.messageV1 = ComplexTypes.iReturnType.T("MessageV1");
        }
        if (!IReturnInfo.messageV2.v1()) {
            IReturnInfo.messageV2 = ComplexTypes.iReturnType.T("MessageV2");
        }
        if (!IReturnInfo.messageV3.v1()) {
            IReturnInfo.messageV3 = ComplexTypes.iReturnType.T("MessageV3");
        }
        if (!IReturnInfo.messageV4.v1()) {
            IReturnInfo.messageV4 = ComplexTypes.iReturnType.T("MessageV4");
        }
        // Resolved on returnType rather than iReturnType; type3 here and type2 above both hold a
        // property named Type.
        if (!ReturnInfo.type3.v1()) {
            ReturnInfo.type3 = ComplexTypes.returnType.T("Type");
        }
        if (!ReturnInfo.code.v1()) {
            ReturnInfo.code = ComplexTypes.returnType.T("Code");
        }
        if (!ReturnInfo.message.v1()) {
            ReturnInfo.message = ComplexTypes.returnType.T("Message");
        }
        if (!ReturnInfo.logNo.v1()) {
            ReturnInfo.logNo = ComplexTypes.returnType.T("LogNo");
        }
        if (!ReturnInfo.logMsgNo.v1()) {
            ReturnInfo.logMsgNo = ComplexTypes.returnType.T("LogMsgNo");
        }
        if (!ReturnInfo.messageV1.v1()) {
            ReturnInfo.messageV1 = ComplexTypes.returnType.T("MessageV1");
        }
        if (!ReturnInfo.messageV2.v1()) {
            ReturnInfo.messageV2 = ComplexTypes.returnType.T("MessageV2");
        }
        if (!ReturnInfo.messageV3.v1()) {
            ReturnInfo.messageV3 = ComplexTypes.returnType.T("MessageV3");
        }
        if (!ReturnInfo.messageV4.v1()) {
            ReturnInfo.messageV4 = ComplexTypes.returnType.T("MessageV4");
        }
        // Each TabOutput field is read from tabOutputType under the property name written with a
        // lowercase first letter, e.g. Userid into userid.
        if (!TabOutput.customer.v1()) {
            TabOutput.customer = EntityTypes.tabOutputType.T("Customer");
        }
        if (!TabOutput.material.v1()) {
            TabOutput.material = EntityTypes.tabOutputType.T("Material");
        }
        if (!TabOutput.materialDesc.v1()) {
            TabOutput.materialDesc = EntityTypes.tabOutputType.T("MaterialDesc");
        }
        if (!TabOutput.roCount.v1()) {
            TabOutput.roCount = EntityTypes.tabOutputType.T("RoCount");
        }
        if (!TabOutput.roQty.v1()) {
            TabOutput.roQty = EntityTypes.tabOutputType.T("RoQty");
        }
        if (!TabOutput.hubCount.v1()) {
            TabOutput.hubCount = EntityTypes.tabOutputType.T("HubCount");
        }
        if (!TabOutput.hubQty.v1()) {
            TabOutput.hubQty = EntityTypes.tabOutputType.T("HubQty");
        }
        if (!TabOutput.hcodeCount.v1()) {
            TabOutput.hcodeCount = EntityTypes.tabOutputType.T("HcodeCount");
        }
        if (!TabOutput.hcodeQty.v1()) {
            TabOutput.hcodeQty = EntityTypes.tabOutputType.T("HcodeQty");
        }
        if (!TabOutput.fpgFlag.v1()) {
            TabOutput.fpgFlag = EntityTypes.tabOutputType.T("FpgFlag");
        }
        if (!TabOutput.mitrFlag.v1()) {
            TabOutput.mitrFlag = EntityTypes.tabOutputType.T("MitrFlag");
        }
        if (!TabOutput.dostPoint.v1()) {
            TabOutput.dostPoint = EntityTypes.tabOutputType.T("DostPoint");
        }
        if (!TabOutput.mechanicPoint.v1()) {
            TabOutput.mechanicPoint = EntityTypes.tabOutputType.T("MechanicPoint");
        }
        if (!TabOutput.lastInvDate.v1()) {
            TabOutput.lastInvDate = EntityTypes.tabOutputType.T("LastInvDate");
        }
        if (!TabOutput.lastInvQty.v1()) {
            TabOutput.lastInvQty = EntityTypes.tabOutputType.T("LastInvQty");
        }
        if (!TabOutput.pendingOrdQty.v1()) {
            TabOutput.pendingOrdQty = EntityTypes.tabOutputType.T("PendingOrdQty");
        }
        if (!TabOutput.pendingQuoteQty.v1()) {
            TabOutput.pendingQuoteQty = EntityTypes.tabOutputType.T("PendingQuoteQty");
        }
        if (!TabOutput.orderDate.v1()) {
            TabOutput.orderDate = EntityTypes.tabOutputType.T("OrderDate");
        }
        if (!TabOutput.materialGroup.v1()) {
            TabOutput.materialGroup = EntityTypes.tabOutputType.T("MaterialGroup");
        }
        if (!TabOutput.stock.v1()) {
            TabOutput.stock = EntityTypes.tabOutputType.T("Stock");
        }
        if (!TabOutput.mrp.v1()) {
            TabOutput.mrp = EntityTypes.tabOutputType.T("Mrp");
        }
        if (!TabOutput.gst.v1()) {
            TabOutput.gst = EntityTypes.tabOutputType.T("Gst");
        }
        if (!TabOutput.discount.v1()) {
            TabOutput.discount = EntityTypes.tabOutputType.T("Discount");
        }
        if (!TabOutput.userid.v1()) {
            TabOutput.userid = EntityTypes.tabOutputType.T("Userid");
        }
        if (!TabOutput.date.v1()) {
            TabOutput.date = EntityTypes.tabOutputType.T("Date");
        }
        if (!TabOutput.type.v1()) {
            TabOutput.type = EntityTypes.tabOutputType.T("Type");
        }
        if (!TabOutput.message.v1()) {
            TabOutput.message = EntityTypes.tabOutputType.T("Message");
        }
        if (!TabOutput.code.v1()) {
            TabOutput.code = EntityTypes.tabOutputType.T("Code");
        }
        // OutputDetails has its own fields, from UniqueId to Title, followed by the same Type
        // through MessageV4 names seen on the complex types, all read from outputDetailsType.
        if (!OutputDetails.uniqueId.v1()) {
            OutputDetails.uniqueId = EntityTypes.outputDetailsType.T("UniqueId");
        }
        if (!OutputDetails.application.v1()) {
            OutputDetails.application = EntityTypes.outputDetailsType.T("Application");
        }
        if (!OutputDetails.orgType.v1()) {
            OutputDetails.orgType = EntityTypes.outputDetailsType.T("OrgType");
        }
        if (!OutputDetails.effFrom.v1()) {
            OutputDetails.effFrom = EntityTypes.outputDetailsType.T("EffFrom");
        }
        if (!OutputDetails.effTo.v1()) {
            OutputDetails.effTo = EntityTypes.outputDetailsType.T("EffTo");
        }
        if (!OutputDetails.value.v1()) {
            OutputDetails.value = EntityTypes.outputDetailsType.T("Value");
        }
        if (!OutputDetails.fileType.v1()) {
            OutputDetails.fileType = EntityTypes.outputDetailsType.T("FileType");
        }
        if (!OutputDetails.fileFormat.v1()) {
            OutputDetails.fileFormat = EntityTypes.outputDetailsType.T("FileFormat");
        }
        if (!OutputDetails.url.v1()) {
            OutputDetails.url = EntityTypes.outputDetailsType.T("Url");
        }
        if (!OutputDetails.title.v1()) {
            OutputDetails.title = EntityTypes.outputDetailsType.T("Title");
        }
        if (!OutputDetails.type.v1()) {
            OutputDetails.type = EntityTypes.outputDetailsType.T("Type");
        }
        if (!OutputDetails.code.v1()) {
            OutputDetails.code = EntityTypes.outputDetailsType.T("Code");
        }
        if (!OutputDetails.message.v1()) {
            OutputDetails.message = EntityTypes.outputDetailsType.T("Message");
        }
        if (!OutputDetails.logNo.v1()) {
            OutputDetails.logNo = EntityTypes.outputDetailsType.T("LogNo");
        }
        if (!OutputDetails.logMsgNo.v1()) {
            OutputDetails.logMsgNo = EntityTypes.outputDetailsType.T("LogMsgNo");
        }
        if (!OutputDetails.messageV1.v1()) {
            OutputDetails.messageV1 = EntityTypes.outputDetailsType.T("MessageV1");
        }
        if (!OutputDetails.messageV2.v1()) {
            OutputDetails.messageV2 = EntityTypes.outputDetailsType.T("MessageV2");
        }
        if (!OutputDetails.messageV3.v1()) {
            OutputDetails.messageV3 = EntityTypes.outputDetailsType.T("MessageV3");
        }
        if (!OutputDetails.messageV4.v1()) {
            OutputDetails.messageV4 = EntityTypes.outputDetailsType.T("MessageV4");
        }
        // Field and property names differ here: returnValue holds the property Return, because
        // return is a Java keyword and cannot be a field name.
        if (!PartSaleReturn.returnValue.v1()) {
            PartSaleReturn.returnValue = EntityTypes.partSaleType.T("Return");
        }
        if (!PartSaleReturn.iCustomer.v1()) {
            PartSaleReturn.iCustomer = EntityTypes.partSaleType.T("ICustomer");
        }
        if (!PartSaleReturn.iDate.v1()) {
            PartSaleReturn.iDate = EntityTypes.partSaleType.T("IDate");
        }
        if (!PartSaleReturn.iMaterial.v1()) {
            PartSaleReturn.iMaterial = EntityTypes.partSaleType.T("IMaterial");
        }
        if (!PartSaleReturn.iUserid.v1()) {
            PartSaleReturn.iUserid = EntityTypes.partSaleType.T("IUserid");
        }
        // UrlReturn is the last group; its four fields come from urlType, and the context is not
        // read after this point.
        if (!UrlReturn.iReturn.v1()) {
            UrlReturn.iReturn = EntityTypes.urlType.T("IReturn");
        }
        if (!UrlReturn.iApplication.v1()) {
            UrlReturn.iApplication = EntityTypes.urlType.T("IApplication");
        }
        if (!UrlReturn.iDate.v1()) {
            UrlReturn.iDate = EntityTypes.urlType.T("IDate");
        }
        if (!UrlReturn.iUserid.v1()) {
            UrlReturn.iUserid = EntityTypes.urlType.T("IUserid");
        }
    }
}
