/*
 * Reads lists of DcrDetail and OrderStatusEntity from the OData provider handed to its
 * constructor. The constructor binds the provider to ServiceRegistry.service and registers the
 * configure callback before any query can be made. Each entity kind has three entry points: a
 * query method that targets its entity set and accepts headers and options, a get method that
 * calls it with nulls, and a fetch method that runs the get method through c with callbacks for
 * the list and for a RuntimeException.
 */
package app.dcr.odata;

import batch.Headers;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

import app.odata.csdl.CsdlContext;
import app.odata.model2.ServiceInitializer;
import app.odata.model2.ServiceMetadata;

import java.util.List;

public class DcrService extends DataService {

    public static volatile EntitySet dcrDetSet;
    public static volatile EntitySet leaveSet;
    public static volatile EntitySet orderStatusSet;

    static {
        CsdlContext document = ServiceMetadata.service;
        dcrDetSet = document.getEntitySet("zdcrdetSet");
        leaveSet = document.getEntitySet("zleaveSet");
        orderStatusSet = document.getEntitySet("zorderstatusSet");
    }

    /**
     * After super, the steps run in a fixed order: h binds the provider to
     * ServiceRegistry.service, then the three ProviderSetup calls follow. configure is handed over
     * as a lambda over the same provider rather than called here.
     */
    public DcrService(DataServiceProvider metadata) {
        super(metadata);
        metadata.h(ServiceRegistry.service);
        ProviderSetup.b(metadata, null);
        ProviderSetup.c(metadata, 134361345);
        ProviderSetup.e(metadata, () -> configure(metadata));
    }

    /**
     * Runs ServiceInitializer on whatever metadata.c() returns for the provider given to the
     * constructor.
     */
    private static void configure(DataServiceProvider metadata) {
        ServiceInitializer.initialize(metadata.c());
    }

    /**
     * Every DcrService shares the one parserFactory instance held by ServiceRegistry.
     */
    @Override
    public xa_2 o() {
        return ServiceRegistry.parserFactory;
    }

    /**
     * Same as queryDcrDetails with no extra headers and null options.
     */
    public List<DcrDetail> getDcrDetails(DataQuery query) {

        return queryDcrDetails(query, null, null);
    }

    /**
     * DataQuery.B0 takes the caller's query and z aims it at dcrDetSet, so this method always
     * targets that entity set. j runs the request with the given headers and options, and
     * DcrDetail.fromCollection types the value returned by h.
     */
    public List<DcrDetail> queryDcrDetails(DataQuery query, Headers headers, ld options) {
        return DcrDetail.fromCollection(j(
                DataQuery.B0(query).z(ServiceRegistry.EntitySets.dcrDetSet),
                headers, options).h());
    }

    /**
     * Wraps getDcrDetails in a NoArgFunction and hands it to c together with both callbacks and
     * ld.v. doneCallback is typed for the list and errorCallback for a RuntimeException.
     */
    public void fetchDcrDetails(DataQuery query,
                               Callback<List<DcrDetail>> doneCallback,
                               Callback<RuntimeException> errorCallback) {
        c(new NoArgFunction<List<DcrDetail>>() {
            @Override
            public List<DcrDetail> call() {
                return getDcrDetails(query);
            }
        }, doneCallback, errorCallback, ld.v);
    }
    /**
     * Order-status counterparts of the three DcrDetail methods: they target orderStatusSet and
     * type the result with OrderStatusEntity.fromCollection.
     */
    public List<OrderStatusEntity> getOrderStatuses(DataQuery query) {

        return queryOrderStatuses(query, null, null);
    }

    public List<OrderStatusEntity> queryOrderStatuses(DataQuery query, Headers headers, ld options) {
        return OrderStatusEntity.fromCollection(j(
                DataQuery.B0(query).z(ServiceRegistry.EntitySets.orderStatusSet),
                headers, options).h());
    }

    public void fetchOrderStatuses(DataQuery query,
                               Callback<List<OrderStatusEntity>> doneCallback,
                               Callback<RuntimeException> errorCallback) {
        c(new NoArgFunction<List<OrderStatusEntity>>() {
            @Override
            public List<OrderStatusEntity> call() {
                return getOrderStatuses(query);
            }
        }, doneCallback, errorCallback, ld.v);
    }
}
