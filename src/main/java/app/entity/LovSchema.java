package app.entity;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.xa_2;
import app.odata.csdl.CsdlContext;
import app.lov.EntityTypeRegistry;
import app.lov.LovServiceProvider;

 /**
  * Holds the validated CSDL context, the shared registry, and the entity set and type lookups used
  * by LovService and the entity classes.
  */
 @SuppressWarnings("unused")
public abstract class LovSchema {

    /**
     * Types are registered with EntityTypeRegistry before the shared LovServiceProvider.service is
     * configured and validated. The shared service object itself is changed here, and the value
     * returned by validate() becomes store.
     */
    private static CsdlContext createStore() {
        EntityTypeRegistry.registerAll();
        CsdlContext service = LovServiceProvider.service;
        service.setDraftEnabled(true);
        service.setBatchMode(true);
        return service.validate();
    }

    /**
     * Static initialisers run in textual order, so createStore finishes before registry is
     * created. Reading store from another class is what starts this.
     */
    public static volatile CsdlContext store = createStore();
    public static final xa_2 registry = new xa_2();

    /**
     * A nested class is initialised on its own first access, independently of LovSchema. Its
     * lookups go straight to LovServiceProvider.service.
     */
    public static abstract class LovEntitySets {

        static {
            citySet = LovServiceProvider.service.getEntitySet("CitySet");
            ctypeSet = LovServiceProvider.service.getEntitySet("CtypeSet");
            custCatSet = LovServiceProvider.service.getEntitySet("CustCatSet");
            custClasSet = LovServiceProvider.service.getEntitySet("CustClasSet");
            hubSet = LovServiceProvider.service.getEntitySet("HubSet");
            partSet = LovServiceProvider.service.getEntitySet("PartSet");
            pinSet = LovServiceProvider.service.getEntitySet("PinSet");
            stateSet = LovServiceProvider.service.getEntitySet("StateSet");
            vistSet = LovServiceProvider.service.getEntitySet("VistSet");
            billShipAddSet = LovServiceProvider.service.getEntitySet("ZBillshipaddSet");
            loginNewSet = LovServiceProvider.service.getEntitySet("ZLoginnewSet");
            aggregateSet = LovServiceProvider.service.getEntitySet("ZaggregateSet");
            emitrSet = LovServiceProvider.service.getEntitySet("ZemitrSet");
            loginSet = LovServiceProvider.service.getEntitySet("ZloginSet");
            mobileSet = LovServiceProvider.service.getEntitySet("ZmobileSet");
            monthSet = LovServiceProvider.service.getEntitySet("ZmonthSet");
            prismweekSet = LovServiceProvider.service.getEntitySet("ZprismweekSet");
            productSet = LovServiceProvider.service.getEntitySet("ZproductSet");
        }

        public static volatile o7_2 citySet;
        public static volatile o7_2 ctypeSet;
        public static volatile o7_2 custCatSet;
        public static volatile o7_2 custClasSet;
        public static volatile o7_2 hubSet;
        public static volatile o7_2 partSet;
        public static volatile o7_2 pinSet;
        public static volatile o7_2 stateSet;
        public static volatile o7_2 vistSet;
        public static volatile o7_2 billShipAddSet;
        public static volatile o7_2 loginNewSet;
        public static volatile o7_2 aggregateSet;
        public static volatile o7_2 emitrSet;
        public static volatile o7_2 loginSet;
        public static volatile o7_2 mobileSet;
        public static volatile o7_2 monthSet;
        public static volatile o7_2 prismweekSet;
        public static volatile o7_2 productSet;
    }

    /**
     * Type names carry the ZDBM_LOV_SRV prefix, so "ZDBM_LOV_SRV.Part" fills partType. The entity
     * classes read these fields in their constructors and static property fields, so the fields
     * must be set before those classes load.
     */
    public static abstract class LovEntityTypes {

        static {
            cityType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.City");
            ctypeType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Ctype");
            custCatType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.CustCat");
            custClasType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.CustClas");
            hubType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Hub");
            partType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Part");
            pinType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Pin");
            stateType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.State");
            vistType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Vist");
            billShipAddType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.ZBillshipadd");
            loginNewType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.ZLoginnew");
            aggregateType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zaggregate");
            emitrType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zemitr");
            loginType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zlogin");
            mobileType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zmobile");
            monthType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zmonth");
            prismweekType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zprismweek");
            productType = LovServiceProvider.service.getEntityType("ZDBM_LOV_SRV.Zproduct");
        }

        public static volatile s7_2 cityType;
        public static volatile s7_2 ctypeType;
        public static volatile s7_2 custCatType;
        public static volatile s7_2 custClasType;
        public static volatile s7_2 hubType;
        public static volatile s7_2 partType;
        public static volatile s7_2 pinType;
        public static volatile s7_2 stateType;
        public static volatile s7_2 vistType;
        public static volatile s7_2 billShipAddType;
        public static volatile s7_2 loginNewType;
        public static volatile s7_2 aggregateType;
        public static volatile s7_2 emitrType;
        public static volatile s7_2 loginType;
        public static volatile s7_2 mobileType;
        public static volatile s7_2 monthType;
        public static volatile s7_2 prismweekType;
        public static volatile s7_2 productType;
    }
}
