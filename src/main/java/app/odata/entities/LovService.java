package app.odata.entities;

import app.odata.csdl.CsdlContext;
import app.odata.model.LoginRoleMapper;
import app.odata.model.LovMetadata;
import app.odata.model.ServiceRegistry;

import batch.Headers2;

import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.n7_2;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

import java.util.List;

/**
 * Client for the list-of-values entity sets; the constructor attaches the entity model and further
 * setup to the given provider.
 */
public class LovService extends y5_2 {
    public static volatile o7_2 typeSet;
    public static volatile o7_2 custClassSet;
    public static volatile o7_2 loginRoleSet;
    public static volatile o7_2 partSet;
    public static volatile o7_2 stateSet;
    public static volatile o7_2 vistSet;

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
    public LovService(z5_2 provider) {
        super(provider);
        provider.h(EntityMetadata.model);
        lc.b(provider, null);
        lc.c(provider, 134361345);
        // configureService is passed as a lambda, so ServiceRegistry.register runs only when that
        // callback is invoked, not during construction.
        lc.e(provider, () -> configureService(provider));
    }

    /**
     * Callback registered on the provider; hands the provider's metadata to the service registry.
     *
     * @param provider the metadata provider
     */
    private static void configureService(z5_2 provider) {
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
        // u5_2.B0, as its parameter docs state.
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
    public List<TypeEntity> queryTypes(u5_2 customQuery, Headers2 customHeaders,
            ld options) {
        u5_2 query = u5_2.B0(customQuery).z(EntityMetadata.EntitySets.typeSet);
        w7_2 results = j(query, customHeaders, options).h();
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
            u5_2 customQuery) {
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
    public LoginRoleEntity queryLoginRole(u5_2 customQuery, Headers2 customHeaders,
            ld options) {
        // customQuery is dereferenced directly here, so it must be non-null;
        // queryLoginRoleByFilter passes the result of u5_2.B0.
        u5_2 query = customQuery.z(EntityMetadata.EntitySets.loginRoleSet);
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
            u5_2 customQuery, Headers2 customHeaders, ld options) {
        n7_2 filter = LoginRoleEntity.createFilter(iAppVersion, iImei, iLoginId);
        // The filter carries the three key values; a null customQuery is accepted here, unlike in
        // queryLoginRole.
        u5_2 query = u5_2.B0(customQuery).x1(filter);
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
            final String iLoginId, final u5_2 customQuery,
            c_2<LoginRoleEntity> callback, c_2<RuntimeException> errorCallback) {

        // getLoginRole runs inside the callable, so its result goes to callback and any
        // RuntimeException to errorCallback.
        c(new m0_2<LoginRoleEntity>() {
            @Override
            public LoginRoleEntity call() {
                return getLoginRole(iAppVersion, iImei, iLoginId, customQuery);
            }
        }, callback, errorCallback, ld.v);
    }

    public List<PricingItem> getAllCustClasses() {
        return queryCustClasses(null, null, null);
    }

    public List<PricingItem> queryCustClasses(u5_2 customQuery, Headers2 customHeaders,
            ld options) {
        // Despite the method name, this reads the zpartSet entity set and maps rows to
        // PricingItem.
        u5_2 query = u5_2.B0(customQuery).z(EntityMetadata.EntitySets.partSet);
        w7_2 results = j(query, customHeaders, options).h();
        return PricingItem.fromResults(results);
    }

    public List<ItemCategory> getAllParts() {
        return queryParts(null, null, null);
    }

    public List<ItemCategory> queryParts(u5_2 customQuery, Headers2 customHeaders,
            ld options) {
        // Despite the method name, this reads the zvistSet entity set and maps rows to
        // ItemCategory.
        u5_2 query = u5_2.B0(customQuery).z(EntityMetadata.EntitySets.vistSet);
        w7_2 results = j(query, customHeaders, options).h();
        return ItemCategory.fromResults(results);
    }


}
