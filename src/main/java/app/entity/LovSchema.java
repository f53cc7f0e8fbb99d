/*
 * Holds the schema objects shared by the entity classes and LovService. These are one validated
 * CsdlContext built at class load, one xa_2 instance, and two nested holders that resolve eighteen
 * entity sets and eighteen entity types by name from LovServiceProvider.service. Entity
 * constructors and Property fields read their type from LovEntityTypes, and each Parcelable
 * creator reads a set and a type from the holders. The outer class and the two nested classes are
 * initialized separately in Java, so touching LovEntityTypes or LovEntitySets does not run
 * createStore.
 */
package app.entity;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;
import app.odata.csdl.CsdlContext;
import app.lov.EntityTypeRegistry;
import app.lov.LovServiceProvider;

 @SuppressWarnings("unused")
public abstract class LovSchema {

    /**
     * EntityTypeRegistry.registerAll runs before the shared service is configured. After drafts
     * and batch mode are switched on, whatever validate() returns becomes store.
     */
    private static CsdlContext createStore() {
        EntityTypeRegistry.registerAll();
        CsdlContext service = LovServiceProvider.service;
        service.setDraftEnabled(true);
        service.setBatchMode(true);
        return service.validate();
    }

    /**
     * Built once when LovSchema initializes. Each entity's createFromParcel passes it to
     * JsonEntityProvider.g, and LovService's constructor hands it to its provider.
     */
    public static volatile CsdlContext store = createStore();
    /**
     * A single instance returned by every LovService through its o() override.
     */
    public static final xa_2 registry = new xa_2();

    /**
     * The keys are the service's set names, which differ from the Java field names, e.g.
     * billShipAddSet is ZBillshipaddSet.
     */
    public static abstract class LovEntitySets {

        static {
            // This block assigns fields declared below it, which Java allows for plain
            // assignments. The declarations have no initializer, so the values stay; adding one
            // such as = null would reset the field after this block. LovService resolves the same
            // names into its own fields, so renaming a set means changing both places.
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

        public static volatile EntitySet citySet;
        public static volatile EntitySet ctypeSet;
        public static volatile EntitySet custCatSet;
        public static volatile EntitySet custClasSet;
        public static volatile EntitySet hubSet;
        public static volatile EntitySet partSet;
        public static volatile EntitySet pinSet;
        public static volatile EntitySet stateSet;
        public static volatile EntitySet vistSet;
        public static volatile EntitySet billShipAddSet;
        public static volatile EntitySet loginNewSet;
        public static volatile EntitySet aggregateSet;
        public static volatile EntitySet emitrSet;
        public static volatile EntitySet loginSet;
        public static volatile EntitySet mobileSet;
        public static volatile EntitySet monthSet;
        public static volatile EntitySet prismweekSet;
        public static volatile EntitySet productSet;
    }

    /**
     * Type names are the set names without the Set suffix, qualified with ZDBM_LOV_SRV., e.g.
     * ZBillshipaddSet pairs with ZDBM_LOV_SRV.ZBillshipadd.
     */
    public static abstract class LovEntityTypes {

        static {
            // Follows the same forward-assignment pattern as LovEntitySets. It runs on first use
            // by any entity constructor or Property field, since all of them read these types.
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

        public static volatile EntityType cityType;
        public static volatile EntityType ctypeType;
        public static volatile EntityType custCatType;
        public static volatile EntityType custClasType;
        public static volatile EntityType hubType;
        public static volatile EntityType partType;
        public static volatile EntityType pinType;
        public static volatile EntityType stateType;
        public static volatile EntityType vistType;
        public static volatile EntityType billShipAddType;
        public static volatile EntityType loginNewType;
        public static volatile EntityType aggregateType;
        public static volatile EntityType emitrType;
        public static volatile EntityType loginType;
        public static volatile EntityType mobileType;
        public static volatile EntityType monthType;
        public static volatile EntityType prismweekType;
        public static volatile EntityType productType;
    }
}
