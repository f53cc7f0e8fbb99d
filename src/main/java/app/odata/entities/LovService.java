package app.odata.entities;

import app.odata.csdl.CsdlContext;
import app.odata.model.LoginRoleMapper;
import app.odata.model.LovMetadata;
import app.odata.model.ServiceRegistry;

import batch.Headers;

import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import java.util.List;

/**
 * Client for the list-of-values entity sets; the constructor attaches the entity model and further
 * setup to the given provider.
 */
public class LovService extends DataService {
    public static volatile EntitySet typeSet;
    public static volatile EntitySet custClassSet;
    public static volatile EntitySet loginRoleSet;
    public static volatile EntitySet partSet;
    public static volatile EntitySet stateSet;
    public static volatile EntitySet vistSet;

    static {
        // These static fields are filled from LovMetadata at class load; the queries below use
        // EntityMetadata.EntitySets instead.
        CsdlContext csdl = LovMetadata.metadata;
        typeSet = csdl.getEntitySet("zctypeSet");
        custClassSet = csdl.getEntitySet("zcustclassSet");
        loginRoleSet = csdl.getEntitySet("zloginrole_lcvSet");
        partSet = csdl.getEntitySet("zpartSet");
        stateSet = csdl.getEntitySet("zstateSet");
        vistSet = csdl.getEntitySet("zvistSet");
    }

    /**
     * The service initializer.
     *
     * @param provider the metadata provider
     */
    public LovService(DataServiceProvider provider) {
        super(provider);
        provider.h(EntityMetadata.model);
        ProviderSetup.b(provider, null);
        ProviderSetup.c(provider, 134361345);
        // configureService is passed as a lambda, so ServiceRegistry.register runs only when that
        // callback is invoked, not during construction.
        ProviderSetup.e(provider, () -> configureService(provider));
    }

    /**
     * Callback registered on the provider; hands the provider's metadata to the service registry.
     *
     * @param provider the metadata provider
     */
    private static void configureService(DataServiceProvider provider) {
        ServiceRegistry.register(provider.c());
    }

    /**
     * Return the metadata holder for this service.
     *
     * @return the metadata
     */
    @Override
    public xa_2 o() {
        // Every instance returns the same shared static holder.
        return EntityMetadata.metadata;
    }

    /**
     * Select all entities in an entity set for ZDBM_LOV_LCV_SRV_01.zctype
     *
     * @return the list of all types
     */
    public List<TypeEntity> getAllTypes() {

        // Null query, headers and options are passed; queryTypes accepts a null query through
        // DataQuery.B0, as its parameter docs state.
        return queryTypes(null, null, null);
    }

    /**
     * Select entities in an entity set for ZDBM_LOV_LCV_SRV_01.zctype
     *
     * @param customQuery   custom query (may be null)
     * @param customHeaders possible custom headers
     * @param options       request options
     *
     * @return all entities matching the query
     */
    public List<TypeEntity> queryTypes(DataQuery customQuery, Headers customHeaders,
            ld options) {
        DataQuery query = DataQuery.B0(customQuery).z(EntityMetadata.EntitySets.typeSet);
        EntityValueList results = j(query, customHeaders, options).h();
        return TypeEntity.toEntityList(results);
    }

    /**
     * Read the ZDBM_LOV_LCV_SRV_01.zloginrole_lcv entity for the given key values.
     *
     * @param iAppVersion value for 'IAppVersion' key
     * @param iImei       value for 'IImei' key
     * @param iLoginId    value for 'ILoginId' key
     * @param customQuery optional custom query
     *
     * @return the result entity
     */
    public LoginRoleEntity getLoginRole(String iAppVersion, String iImei, String iLoginId,
            DataQuery customQuery) {
        // Custom headers and request options are always null on this path.
        return queryLoginRoleByFilter(iAppVersion, iImei, iLoginId, customQuery, null, null);
    }

    /**
     * Execute a query and parse the response as a ZDBM_LOV_LCV_SRV_01.zloginrole_lcv entity.
     *
     * @param customQuery   custom query
     * @param customHeaders possible custom headers
     * @param options       request options
     *
     * @return the result entity
     */
    public LoginRoleEntity queryLoginRole(DataQuery customQuery, Headers customHeaders,
            ld options) {
        // customQuery is dereferenced directly here, so it must be non-null;
        // queryLoginRoleByFilter passes the result of DataQuery.B0.
        DataQuery query = customQuery.z(EntityMetadata.EntitySets.loginRoleSet);
        return LoginRoleMapper.toLoginRole(j(query, customHeaders, options).l());
    }

    /**
     * Read a ZDBM_LOV_LCV_SRV_01.zloginrole_lcv entity by its key values.
     *
     * @param iAppVersion   value for 'IAppVersion' key
     * @param iImei         value for 'IImei' key
     * @param iLoginId      value for 'ILoginId' key
     * @param customQuery   custom query (may be null)
     * @param customHeaders possible custom headers
     * @param options       request options
     *
     * @return the result entity
     */
    public LoginRoleEntity queryLoginRoleByFilter(String iAppVersion, String iImei, String iLoginId,
            DataQuery customQuery, Headers customHeaders, ld options) {
        EntityKey filter = LoginRoleEntity.createFilter(iAppVersion, iImei, iLoginId);
        // The filter carries the three key values; a null customQuery is accepted here, unlike in
        // queryLoginRole.
        DataQuery query = DataQuery.B0(customQuery).x1(filter);
        return queryLoginRole(query, customHeaders, options);
    }

    /**
     * Load an entity asynchronously from the ZDBM_LOV_LCV_SRV_01.zloginrole_lcv entity set.
     *
     * @param iAppVersion   value for 'IAppVersion' key
     * @param iImei         value for 'IImei' key
     * @param iLoginId      value for 'ILoginId' key
     * @param customQuery   custom query (may be null)
     * @param callback      callback for success
     * @param errorCallback callback for error
     */
    public void loadLoginRoleAsync(final String iAppVersion, final String iImei,
            final String iLoginId, final DataQuery customQuery,
            Callback<LoginRoleEntity> callback, Callback<RuntimeException> errorCallback) {

        // getLoginRole runs inside the callable, so its result goes to callback and any
        // RuntimeException to errorCallback.
        c(new NoArgFunction<LoginRoleEntity>() {
            @Override
            public LoginRoleEntity call() {
                return getLoginRole(iAppVersion, iImei, iLoginId, customQuery);
            }
        }, callback, errorCallback, ld.v);
    }

    public List<PricingItem> getAllCustClasses() {
        return queryCustClasses(null, null, null);
    }

    public List<PricingItem> queryCustClasses(DataQuery customQuery, Headers customHeaders,
            ld options) {
        // Despite the method name, this reads the zpartSet entity set and maps rows to
        // PricingItem.
        DataQuery query = DataQuery.B0(customQuery).z(EntityMetadata.EntitySets.partSet);
        EntityValueList results = j(query, customHeaders, options).h();
        return PricingItem.fromResults(results);
    }

    public List<ItemCategory> getAllParts() {
        return queryParts(null, null, null);
    }

    public List<ItemCategory> queryParts(DataQuery customQuery, Headers customHeaders,
            ld options) {
        // Despite the method name, this reads the zvistSet entity set and maps rows to
        // ItemCategory.
        DataQuery query = DataQuery.B0(customQuery).z(EntityMetadata.EntitySets.vistSet);
        EntityValueList results = j(query, customHeaders, options).h();
        return ItemCategory.fromResults(results);
    }


}
