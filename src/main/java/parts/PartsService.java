/*
 * Fetches part records through the OData DataService base and returns them as typed lists. Each of
 * the five entity sets has three entry points. getX forwards to queryX with null headers and
 * options. queryX passes the matching set from PartsConstants.EntitySets into a query built from
 * the caller's and converts the list with the part class's fromResult. fetchX wraps getX in a
 * NoArgFunction and hands it, with the success and failure callbacks, to the inherited c. The
 * constructor configures the provider against PartsConstants.session, and the part classes'
 * Parcelable creators build a new instance of this service to restore entities.
 */
package parts;

import app.metadata.PartsMetadata;
import app.metadata.ServiceInitializer;

import batch.Headers;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;

import java.util.List;

public class PartsService extends DataService {

    public PartsService(final DataServiceProvider provider) {
        // The provider is configured after super returns: first it is bound to the shared session,
        // then it is given the settings below.
        super(provider);
        provider.h(PartsConstants.session);
        ProviderSetup.b(provider, null);
        ProviderSetup.c(provider, 134361345);
        // The lambda captures this provider and calls initializeMetadata only when ProviderSetup
        // invokes it, not during construction.
        ProviderSetup.e(provider, () -> PartsService.initializeMetadata(provider));
    }

    public static volatile EntitySet alternateSet = PartsMetadata.metadata.getEntitySet("ZPartalternateSet");
    public static volatile EntitySet digibs6Set = PartsMetadata.metadata.getEntitySet("ZPartdigibs6Set");
    public static volatile EntitySet fgSet = PartsMetadata.metadata.getEntitySet("ZPartfgSet");
    public static volatile EntitySet kitSet = PartsMetadata.metadata.getEntitySet("ZPartkitSet");
    public static volatile EntitySet loyaltySet = PartsMetadata.metadata.getEntitySet("ZPartloyaltySet");

    private static void initializeMetadata(DataServiceProvider provider) {
        // Hands the provider's c() value to ServiceInitializer. It is reached only through the
        // callback registered in the constructor.
        ServiceInitializer.initialize(provider.c());
    }

    public List<AlternatePart> getAlternates(final DataQuery query) {
        // Headers and options are always null here. fetchAlternates also goes through this method,
        // so the callback path never sends custom headers or options.
        return queryAlternates(query, null, null);
    }

    public List<AlternatePart> queryAlternates(final DataQuery query, final Headers headers,
            final ld options) {
        // alternateSet from PartsConstants.EntitySets is passed into the query built from the
        // caller's. The list that comes back goes to AlternatePart.fromResult, which types the
        // rows without checking them.
        final DataQuery newQuery = DataQuery.B0(query).z(PartsConstants.EntitySets.alternateSet);
        final EntityValueList result = j(newQuery, headers, options).h();
        return AlternatePart.fromResult(result);
    }

    public void fetchAlternates(final DataQuery query, final Callback<List<AlternatePart>> success,
            final Callback<RuntimeException> failure) {
        final NoArgFunction<List<AlternatePart>> operation = new NoArgFunction<List<AlternatePart>>() {

            @Override
            public List<AlternatePart> call() {
                return getAlternates(query);
            }
        };
        // Every fetch method passes the same ld.v value. The wrapped operation only calls
        // getAlternates, so headers and options stay null on this path.
        c(operation, success, failure, ld.v);
    }

    public List<DigibsPart> getDigibs(final DataQuery query) {
        // Forwards with null headers and options, which is also the only way fetchDigibs reaches
        // the service.
        return queryDigibs(query, null, null);
    }

    public List<DigibsPart> queryDigibs(final DataQuery query, final Headers headers,
            final ld options) {
        // digibs6Set is passed into the query here, which DigibsPart.fromResult relies on because
        // it does not check element types.
        final DataQuery newQuery = DataQuery.B0(query).z(PartsConstants.EntitySets.digibs6Set);
        final EntityValueList result = j(newQuery, headers, options).h();
        return DigibsPart.fromResult(result);
    }

    public void fetchDigibs(final DataQuery query, final Callback<List<DigibsPart>> success,
            final Callback<RuntimeException> failure) {
        final NoArgFunction<List<DigibsPart>> operation = new NoArgFunction<List<DigibsPart>>() {

            @Override
            public List<DigibsPart> call() {
                return getDigibs(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<FgPart> getFg(final DataQuery query) {
        // Forwards with null headers and options, the same path fetchFg takes.
        return queryFg(query, null, null);
    }

    public List<FgPart> queryFg(final DataQuery query, final Headers headers,
            final ld options) {
        // fgSet is passed into the query so that FgPart.fromResult, which does no type checks,
        // receives rows of the fg type.
        final DataQuery newQuery = DataQuery.B0(query).z(PartsConstants.EntitySets.fgSet);
        final EntityValueList result = j(newQuery, headers, options).h();
        return FgPart.fromResult(result);
    }

    public void fetchFg(final DataQuery query, final Callback<List<FgPart>> success,
            final Callback<RuntimeException> failure) {
        final NoArgFunction<List<FgPart>> operation = new NoArgFunction<List<FgPart>>() {

            @Override
            public List<FgPart> call() {
                return getFg(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<KitPart> getKits(final DataQuery query) {
        // Forwards with null headers and options, the same path fetchKits takes.
        return queryKits(query, null, null);
    }

    public List<KitPart> queryKits(final DataQuery query, final Headers headers,
            final ld options) {
        // kitSet is passed into the query because KitPart.fromResult assumes every row is a
        // KitPart.
        final DataQuery newQuery = DataQuery.B0(query).z(PartsConstants.EntitySets.kitSet);
        final EntityValueList result = j(newQuery, headers, options).h();
        return KitPart.fromResult(result);
    }

    public void fetchKits(final DataQuery query, final Callback<List<KitPart>> success,
            final Callback<RuntimeException> failure) {
        final NoArgFunction<List<KitPart>> operation = new NoArgFunction<List<KitPart>>() {

            @Override
            public List<KitPart> call() {
                return getKits(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<PartLoyalty> getLoyalties(final DataQuery query) {
        // Forwards with null headers and options, the same path fetchLoyalties takes.
        return queryLoyalties(query, null, null);
    }

    public List<PartLoyalty> queryLoyalties(final DataQuery query, final Headers headers,
            final ld options) {
        // loyaltySet is passed into the query, and the list is then typed by
        // PartLoyalty.fromResult.
        final DataQuery newQuery = DataQuery.B0(query).z(PartsConstants.EntitySets.loyaltySet);
        final EntityValueList result = j(newQuery, headers, options).h();
        return PartLoyalty.fromResult(result);
    }

    public void fetchLoyalties(final DataQuery query, final Callback<List<PartLoyalty>> success,
            final Callback<RuntimeException> failure) {
        final NoArgFunction<List<PartLoyalty>> operation = new NoArgFunction<List<PartLoyalty>>() {

            @Override
            public List<PartLoyalty> call() {
                return getLoyalties(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    @Override
    public xa_2 o() {
        // Every service instance returns the single model held in PartsConstants, not an object of
        // its own.
        return PartsConstants.model;
    }
}
