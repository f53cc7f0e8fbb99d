package app;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.dc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The service proxies load their services' metadata and bind their handles to it, through the
 * initializer each client hands its provider.
 */
public class ServiceProxiesTest {

    @Test
    public void eachServiceBindsTheSetsItsScreensRead() {
        app.lov.LovBootstrap.initialize(app.entity.LovSchema.store);
        assertEquals("ZprismweekSet", app.entity.LovService.prismweekSet.getName());
        app.odata.model.ServiceRegistry.register(app.odata.entities.EntityMetadata.model);
        assertEquals("zloginrole_lcvSet", app.odata.entities.LovService.loginRoleSet.getName());
        app.odata.init.ODataServiceBinder.initialize(app.coupon.ServiceModel.serviceModelInstance);
        assertEquals("ZleavesaveSet", app.coupon.RetailService.zLeaveSaveSet.getName());
        app.odata2.ModelBootstrap.initialize(app.belrara.model.ServiceConfig.store);
        assertEquals("ZbeatplanSet", app.belrara.model.ServiceConfig.EntitySets.belraRaSet.getName());
        app.odata.init2.ServiceInitializer.initialize(app.customer.ServiceProvider.service);
        assertEquals("z3mnthcustdetSet", app.customer.ServiceProvider.EntitySets.customerDetailSet.getName());
        app.odata.model2.ServiceInitializer.initialize(app.dcr.odata.ServiceRegistry.service);
        assertEquals("zleaveSet", app.dcr.odata.ServiceRegistry.EntitySets.leaveSet.getName());
        app.odata.metadata3.ServiceInitializer.initialize(app.odata.model3.ServiceRegistry.service);
        assertEquals("zpartstockSet", app.odata.model3.ServiceRegistry.PartStockSetHolder.partStockSet.getName());
        app.odata.metadata.ServiceInitializer.initialize(app.model.ServiceRegistry.session);
        assertEquals("OTabOutputSet", app.model.ServiceRegistry.EntitySets.tabOutputSet.getName());
        app.odata.bootstrap.ServiceBootstrap.initialize(app.melnetor.ServiceConstants.context);
        assertEquals("ZPlansaveSet", app.melnetor.ServiceConstants.EntitySets.planSaveSet.getName());
        app.metadata.ServiceInitializer.initialize(parts.PartsConstants.session);
        assertEquals("ZPartloyaltySet", parts.PartsService.loyaltySet.getName());
        assertEquals("Matnr", parts.PartLoyalty.matnr.getName());
        app.metadata2.ServiceInitializer.initialize(recommendation.ServiceConfig.settings);
        assertEquals("ZWorkshopSet", recommendation.ServiceConfig.EntitySets.workshopSet.getName());
    }

    @Test
    public void entitiesOnceBoundToAnotherTypeTakeTheTypeOfTheSetTheyAreReadFrom() {
        app.odata.init.ODataServiceBinder.initialize(app.coupon.ServiceModel.serviceModelInstance);
        assertEquals("ZMechPoint", new app.coupon.CseRedemptionTarget(false).p1().P());
        assertEquals("ZOrderstatus", new app.coupon.CustomerContact(false).p1().P());
        assertEquals("ZPLoyality", new app.coupon.MaterialPoints(false).p1().P());
        assertEquals("ZMechPoint", app.coupon.ServiceModel.EntitySets.zMechPointSet.q().P());
    }

    @Test
    public void loginRoleIsReadByTheKeyItsServiceDeclares() {
        app.odata.model.ServiceRegistry.register(app.odata.entities.EntityMetadata.model);
        List<String> keys = new ArrayList<>();
        for (dc key : app.odata.entities.EntityMetadata.QualifiedEntitySets.loginRoleRef.R0()) {
            keys.add(key.getName());
        }
        assertEquals(Arrays.asList("IAppVersion", "IImei", "ILoginId"), keys);
    }
}
