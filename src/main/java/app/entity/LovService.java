package app.entity;

import batch.Headers;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.xa_2;
import app.lov.LovBootstrap;
import app.lov.LovCasts;
import app.lov.LovServiceProvider;

import java.util.List;

/**
 * Data service for the list-of-values entity sets. Each list method calls its query method with
 * null arguments, and the query method binds the query to one entity set and converts the result
 * into that set's entity class.
 */
public class LovService extends DataService {

    static {
        // Sets are looked up by their names in the service metadata, so each string must match
        // exactly; for example "ZBillshipaddSet" fills billShipAddSet. The query methods of this
        // class read LovSchema.LovEntitySets, not these fields.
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

    /**
     * Every Parcelable CREATOR in this package builds a new LovService over a provider for
     * LovSchema.store, so this constructor runs once for each entity read from a parcel.
     */
    public LovService(DataServiceProvider provider) {
        super(provider);
        // Reading LovSchema.store forces LovSchema's class initialisation, which registers the
        // entity types and validates the context, before the provider receives it.
        provider.h(LovSchema.store);
        ProviderSetup.b(provider, null);
        ProviderSetup.c(provider, 134361345);
        // The callback holds this same provider, so LovBootstrap is initialised from its c().
        ProviderSetup.e(provider, () -> initialize(provider));
    }

    private static void initialize(DataServiceProvider provider) {
        LovBootstrap.initialize(provider.c());
    }

    /**
     * List all entities in CtypeSet.
     * @return The collection of description.
     */
    public List<Description> listCtypes() {
        // queryCtypes documents a null query as allowed; the null headers and options go on to j
        // unchanged.
        return queryCtypes(null, null, null);
    }

    /**
     * Query entities in CtypeSet.
     * @param query The query parameters. May be null.
     * @return The collection of description.
     */
    public List<Description> queryCtypes(DataQuery query, Headers headers, ld options) {
        // Only the query goes through DataQuery.B0 before it is bound to ctypeSet. The result of
        // h() is what Description.fromCollection converts.
        return Description.fromCollection(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.ctypeSet), headers, options).h());
    }

    /**
     * List all entities in HubSet.
     * @return The collection of salesRep.
     */
    public List<SalesRep> listHubs() {
        return queryHubs(null, null, null);
    }

    /**
     * Query entities in HubSet.
     * @param query The query parameters. May be null.
     * @return The collection of salesRep.
     */
    public List<SalesRep> queryHubs(DataQuery query, Headers headers, ld options) {
        return SalesRep.fromCollection(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.hubSet), headers, options).h());
    }

    /**
     * List all entities in PartSet.
     * @return The collection of PartEntity.
     */
    public List<PartEntity> listParts() {
        return queryParts(null, null, null);
    }

    /**
     * Query entities in PartSet.
     * @param query The query parameters. May be null.
     * @return The collection of PartEntity.
     */
    public List<PartEntity> queryParts(DataQuery query, Headers headers, ld options) {
        return PartEntity.fromFeed(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.partSet), headers, options).h());
    }

    /**
     * List all entities in VistSet.
     * @return The collection of VistEntity.
     */
    public List<VistEntity> listVists() {
        return queryVists(null, null, null);
    }

    /**
     * Query entities in VistSet.
     * @param query The query parameters. May be null.
     * @return The collection of VistEntity.
     */
    public List<VistEntity> queryVists(DataQuery query, Headers headers, ld options) {
        return VistEntity.fromFeed(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.vistSet), headers, options).h());
    }

    /**
     * List all entities in ZBillshipaddSet.
     * @return The collection of BillShipAddEntity.
     */
    public List<BillShipAddEntity> listBillShipAdds() {
        return queryBillShipAdds(null, null, null);
    }

    /**
     * Query entities in ZBillshipaddSet.
     * @param query The query parameters. May be null.
     * @return The collection of BillShipAddEntity.
     */
    public List<BillShipAddEntity> queryBillShipAdds(DataQuery query, Headers headers, ld options) {
        return BillShipAddEntity.fromFeed(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.billShipAddSet), headers, options).h());
    }

    /**
     * List all entities in ZemitrSet.
     * @return The collection of customer user.
     */
    public List<CustomerUser> listEmitrs() {
        return queryEmitrs(null, null, null);
    }

    /**
     * Query entities in ZemitrSet.
     * @param query The query parameters. May be null.
     * @return The collection of customer user.
     */
    public List<CustomerUser> queryEmitrs(DataQuery query, Headers headers, ld options) {
        return CustomerUser.parseList(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.emitrSet), headers, options).h());
    }

    /**
     * Query the single entity in ZloginSet that matches the given query.
     * @param query The query parameters.
     * @return The user role.
     */
    public UserRole queryLogin(DataQuery query, Headers headers, ld options) {
        // Unlike the list queries, query is dereferenced directly, so a null query throws
        // NullPointerException; loginWith passes its query through DataQuery.B0 first. l() takes
        // the single matching entity rather than a list.
        return LovCasts.asLovLogin(j(query.z(LovSchema.LovEntitySets.loginSet), headers, options).l());
    }

    /**
     * Sends no extra headers or request options.
     */
    public UserRole login(String userId, String password, String token, DataQuery query) {
        return loginWith(userId, password, token, query, null, null);
    }

    public UserRole loginWith(String userId, String password, String token, DataQuery query, Headers headers, ld options) {
        // The filter built from userId, password and token is added to the caller's query, or to
        // the one DataQuery.B0 yields for null.
        return queryLogin(DataQuery.B0(query).x1(UserRole.buildFilter(userId, password, token)), headers, options);
    }

    /**
     * Hands login to the inherited c with RequestOptions.v. A UserRole result goes to onSuccess
     * and a RuntimeException goes to onError. The anonymous callable captures the arguments as
     * they are at this call.
     */
    public void loginAsync(String userId, String password, String token, DataQuery query, final Callback<UserRole> onSuccess, Callback<RuntimeException> onError) {
        c(new NoArgFunction<UserRole>() {
            @Override
            public UserRole call() {
                return login(userId, password, token, query);
            }
        }, onSuccess, onError, ld.v);
    }

    /**
     * List all entities in ZmobileSet.
     * @return The collection of contact info.
     */
    public List<ContactInfo> listMobiles() {
        return queryMobiles(null, null, null);
    }

    /**
     * Query entities in ZmobileSet.
     * @param query The query parameters. May be null.
     * @return The collection of contact info.
     */
    public List<ContactInfo> queryMobiles(DataQuery query, Headers headers, ld options) {
        return ContactInfo.parseList(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.mobileSet), headers, options).h());
    }

    /**
     * List all entities in ZprismweekSet.
     * @return The collection of week schedule.
     */
    public List<WeekSchedule> listPrismweeks() {
        return queryPrismweeks(null, null, null);
    }

    /**
     * Query entities in ZprismweekSet.
     * @param query The query parameters. May be null.
     * @return The collection of week schedule.
     */
    public List<WeekSchedule> queryPrismweeks(DataQuery query, Headers headers, ld options) {
        return WeekSchedule.parseList(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.prismweekSet), headers, options).h());
    }

    /**
     * List all entities in ZproductSet.
     * @return The collection of  Material Item.
     */
    public List<MaterialItem> listProducts() {
        return queryProducts(null, null, null);
    }

    /**
     * Query entities in ZproductSet.
     * @param query The query parameters. May be null.
     * @return The collection of  Material Item.
     */
    public List<MaterialItem> queryProducts(DataQuery query, Headers headers, ld options) {
        return MaterialItem.parseList(j(DataQuery.B0(query).z(LovSchema.LovEntitySets.productSet), headers, options).h());
    }

    /**
     * All LovService instances return the same static registry from LovSchema.
     */
    @Override
    public xa_2 o() {
        return LovSchema.registry;
    }

    /**
     * Resolved in the static initialiser above. The fields are public and non-final, and volatile
     * makes any reassignment visible to every thread.
     */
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
