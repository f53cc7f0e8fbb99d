package app.model;

import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

import batch.Headers2;
import app.odata.metadata.ServiceInitializer;
import app.odata.metadata.ServiceMetadata;

import java.util.List;

/**
 * Service over the ZDBM_DIGIPARTS_SRV metadata. Each fetch forces its own entity set from
 * ServiceRegistry.EntitySets onto the caller's query.
 */
public class DigiPartsService extends y5_2 {

    public DigiPartsService(z5_2 metadata) {
        super(metadata);
        // Reading ServiceRegistry.session triggers ServiceRegistry's static setup, so types are
        // registered and the metadata is validated before metadata is used.
        metadata.h(ServiceRegistry.session);
        lc.b(metadata, null);
        lc.c(metadata, 134361345);
        // Handed over as a lambda, so ServiceInitializer.initialize is not called directly by this
        // constructor.
        lc.e(metadata, () -> initialize(metadata));
    }

    private static void initialize(z5_2 metadata) {
        ServiceInitializer.initialize(metadata.c());
    }

    /**
     * Same as fetchPartSalesWith with no headers and no options. Despite the name, it reads
     * tabOutputSet and returns TabOutput rows.
     */
    public List<TabOutput> fetchPartSales(u5_2 query) {
        return fetchPartSalesWith(query, null, null);
    }

    public List<TabOutput> fetchPartSalesWith(u5_2 query, Headers2 headers, ld options) {
        // The entity set is always tabOutputSet, whatever set the caller's query names.
        u5_2 internalQuery = u5_2.B0(query).z(ServiceRegistry.EntitySets.tabOutputSet);
        return TabOutput.fromResult(j(internalQuery, headers, options).h());
    }

    /**
     * The work runs as the blocking fetchPartSales inside an action. success takes the list and
     * failure takes a RuntimeException.
     */
    public void fetchPartSalesAsync(final u5_2 query,
                                                          c_2<List<TabOutput>> success,
                                                          c_2<RuntimeException> failure) {

                m0_2<List<TabOutput>> action = new m0_2<List<TabOutput>>() {
                    @Override
                    public List<TabOutput> call() {
                        return (fetchPartSales(query));
                    }
                };
                c(action, success, failure, ld.v);

    }
    /**
     * Same as fetchOutputsWith with no headers and no options. It reads outputDetailsSet.
     */
    public List<OutputDetails> fetchOutputs(u5_2 query) {
        return fetchOutputsWith(query, null, null);
    }

    public List<OutputDetails> fetchOutputsWith(u5_2 query, Headers2 headers, ld options) {
        u5_2 internalQuery = u5_2.B0(query).z(ServiceRegistry.EntitySets.outputDetailsSet);
        return OutputDetails.fromResult(j(internalQuery, headers, options).h());
    }

    /**
     * This mirrors fetchPartSalesAsync for OutputDetails. The query is final because the anonymous
     * action captures it.
     */
    public void fetchOutputsAsync(final u5_2 query,
                                                        c_2<List<OutputDetails>> success,
                                                        c_2<RuntimeException> failure) {

        m0_2<List<OutputDetails>> action = new m0_2<List<OutputDetails>>() {
            @Override
            public List<OutputDetails> call() {
                return (fetchOutputs(query));
            }
        };
        c(action, success, failure, ld.v);

    }

    @Override
    public xa_2 o() {
        return ServiceRegistry.model;
    }

    /**
     * These look up the same set names as ServiceRegistry.EntitySets. The fetch methods read the
     * ServiceRegistry copies, not these.
     */
    public static volatile o7_2 tabOutputSet = ServiceMetadata.metadata.getEntitySet("OTabOutputSet");
    public static volatile o7_2 outputDetailsSet = ServiceMetadata.metadata.getEntitySet("OtDetailsSet");
    public static volatile o7_2 partSaleSet = ServiceMetadata.metadata.getEntitySet("partsaleSet");
    public static volatile o7_2 urlSet = ServiceMetadata.metadata.getEntitySet("urlSet");
}
