package app.dcr.odata;

import batch.Headers2;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

import app.odata.csdl.CsdlContext;
import app.odata.model2.ServiceInitializer;
import app.odata.model2.ServiceMetadata;

import java.util.List;

/**
 * Each instance is bound to the metadata passed in. The entity classes' parcel creators build a
 * fresh one every time they read an entity back.
 */
public class DcrService extends y5_2 {

    public static volatile o7_2 dcrDetSet;
    public static volatile o7_2 leaveSet;
    public static volatile o7_2 orderStatusSet;

    static {
        CsdlContext document = ServiceMetadata.service;
        dcrDetSet = document.getEntitySet("zdcrdetSet");
        leaveSet = document.getEntitySet("zleaveSet");
        orderStatusSet = document.getEntitySet("zorderstatusSet");
    }

    public DcrService(z5_2 metadata) {
        super(metadata);
        // Reading ServiceRegistry.service here forces ServiceRegistry to initialize first, so its
        // entity factories are registered and its context validated before this instance is used.
        metadata.h(ServiceRegistry.service);
        lc.b(metadata, null);
        lc.c(metadata, 134361345);
        // configure is passed as a lambda, so it runs only when that lambda is invoked, not while
        // this constructor runs.
        lc.e(metadata, () -> configure(metadata));
    }

    private static void configure(z5_2 metadata) {
        ServiceInitializer.initialize(metadata.c());
    }

    @Override
    public xa_2 o() {
        return ServiceRegistry.parserFactory;
    }

    public List<DcrDetail> getDcrDetails(u5_2 query) {

        // Passes null headers and options; call queryDcrDetails to supply either.
        return queryDcrDetails(query, null, null);
    }

    public List<DcrDetail> queryDcrDetails(u5_2 query, Headers2 headers, ld options) {
        // Targets the dcrDetSet held by ServiceRegistry.EntitySets, not the dcrDetSet field of
        // this class.
        return DcrDetail.fromCollection(j(
                u5_2.B0(query).z(ServiceRegistry.EntitySets.dcrDetSet),
                headers, options).h());
    }

    public void fetchDcrDetails(u5_2 query,
                               c_2<List<DcrDetail>> doneCallback,
                               c_2<RuntimeException> errorCallback) {
        // The query is captured and read only when call() runs, so changes made to it before then
        // are seen. call() declares no checked exceptions, which is why errorCallback takes
        // RuntimeException.
        c(new m0_2<List<DcrDetail>>() {
            @Override
            public List<DcrDetail> call() {
                return getDcrDetails(query);
            }
        }, doneCallback, errorCallback, ld.v);
    }
    public List<OrderStatus2> getOrderStatuses(u5_2 query) {

        return queryOrderStatuses(query, null, null);
    }

    public List<OrderStatus2> queryOrderStatuses(u5_2 query, Headers2 headers, ld options) {
        // Same shape as queryDcrDetails, against ServiceRegistry.EntitySets.orderStatusSet.
        return OrderStatus2.fromCollection(j(
                u5_2.B0(query).z(ServiceRegistry.EntitySets.orderStatusSet),
                headers, options).h());
    }

    public void fetchOrderStatuses(u5_2 query,
                               c_2<List<OrderStatus2>> doneCallback,
                               c_2<RuntimeException> errorCallback) {
        c(new m0_2<List<OrderStatus2>>() {
            @Override
            public List<OrderStatus2> call() {
                return getOrderStatuses(query);
            }
        }, doneCallback, errorCallback, ld.v);
    }
}
