package parts;

import app.metadata.PartsMetadata;
import app.metadata.ServiceInitializer;

import batch.Headers2;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;

import java.util.List;

/**
 * Typed access to the five part entity sets. Each set has three forms: a blocking get, a query
 * that also takes headers and options, and a fetch that runs the blocking get through c with
 * success and failure callbacks.
 */
public class PartsService extends y5_2 {

    public PartsService(final z5_2 provider) {
        super(provider);
        provider.h(PartsConstants.session);
        lc.b(provider, null);
        lc.c(provider, 134361345);
        lc.e(provider, () -> PartsService.initializeMetadata(provider));
    }

    /**
     * These five fields are looked up by set name when this class loads, separately from
     * PartsConstants.EntitySets. The query methods read the PartsConstants fields, so reassigning
     * one of these does not change which set a query uses.
     */
    public static volatile o7_2 alternateSet = PartsMetadata.metadata.getEntitySet("ZPartalternateSet");
    public static volatile o7_2 digibs6Set = PartsMetadata.metadata.getEntitySet("ZPartdigibs6Set");
    public static volatile o7_2 fgSet = PartsMetadata.metadata.getEntitySet("ZPartfgSet");
    public static volatile o7_2 kitSet = PartsMetadata.metadata.getEntitySet("ZPartkitSet");
    public static volatile o7_2 loyaltySet = PartsMetadata.metadata.getEntitySet("ZPartloyaltySet");

    private static void initializeMetadata(z5_2 provider) {
        ServiceInitializer.initialize(provider.c());
    }

    public List<AlternatePart> getAlternates(final u5_2 query) {
        // Headers and options are always null here and on every fetch path below.
        return queryAlternates(query, null, null);
    }

    public List<AlternatePart> queryAlternates(final u5_2 query, final Headers2 headers,
            final ld options) {
        // The set comes from PartsConstants.EntitySets. The other four query methods repeat this
        // pattern, so a new set needs a get, query and fetch method plus entries in
        // PartsConstants.
        final u5_2 newQuery = u5_2.B0(query).z(PartsConstants.EntitySets.alternateSet);
        final w7_2 result = j(newQuery, headers, options).h();
        return AlternatePart.fromResult(result);
    }

    public void fetchAlternates(final u5_2 query, final c_2<List<AlternatePart>> success,
            final c_2<RuntimeException> failure) {
        // The operation captures only the query. Success and failure pass to c unchanged, and
        // failures are typed as RuntimeException.
        final m0_2<List<AlternatePart>> operation = new m0_2<List<AlternatePart>>() {

            @Override
            public List<AlternatePart> call() {
                return getAlternates(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<DigibsPart> getDigibs(final u5_2 query) {
        return queryDigibs(query, null, null);
    }

    public List<DigibsPart> queryDigibs(final u5_2 query, final Headers2 headers,
            final ld options) {
        final u5_2 newQuery = u5_2.B0(query).z(PartsConstants.EntitySets.digibs6Set);
        final w7_2 result = j(newQuery, headers, options).h();
        return DigibsPart.fromResult(result);
    }

    public void fetchDigibs(final u5_2 query, final c_2<List<DigibsPart>> success,
            final c_2<RuntimeException> failure) {
        final m0_2<List<DigibsPart>> operation = new m0_2<List<DigibsPart>>() {

            @Override
            public List<DigibsPart> call() {
                return getDigibs(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<FgPart> getFg(final u5_2 query) {
        return queryFg(query, null, null);
    }

    public List<FgPart> queryFg(final u5_2 query, final Headers2 headers,
            final ld options) {
        final u5_2 newQuery = u5_2.B0(query).z(PartsConstants.EntitySets.fgSet);
        final w7_2 result = j(newQuery, headers, options).h();
        return FgPart.fromResult(result);
    }

    public void fetchFg(final u5_2 query, final c_2<List<FgPart>> success,
            final c_2<RuntimeException> failure) {
        final m0_2<List<FgPart>> operation = new m0_2<List<FgPart>>() {

            @Override
            public List<FgPart> call() {
                return getFg(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<KitPart> getKits(final u5_2 query) {
        return queryKits(query, null, null);
    }

    public List<KitPart> queryKits(final u5_2 query, final Headers2 headers,
            final ld options) {
        final u5_2 newQuery = u5_2.B0(query).z(PartsConstants.EntitySets.kitSet);
        final w7_2 result = j(newQuery, headers, options).h();
        return KitPart.fromResult(result);
    }

    public void fetchKits(final u5_2 query, final c_2<List<KitPart>> success,
            final c_2<RuntimeException> failure) {
        final m0_2<List<KitPart>> operation = new m0_2<List<KitPart>>() {

            @Override
            public List<KitPart> call() {
                return getKits(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    public List<PartLoyalty> getLoyalties(final u5_2 query) {
        return queryLoyalties(query, null, null);
    }

    public List<PartLoyalty> queryLoyalties(final u5_2 query, final Headers2 headers,
            final ld options) {
        final u5_2 newQuery = u5_2.B0(query).z(PartsConstants.EntitySets.loyaltySet);
        final w7_2 result = j(newQuery, headers, options).h();
        return PartLoyalty.fromResult(result);
    }

    public void fetchLoyalties(final u5_2 query, final c_2<List<PartLoyalty>> success,
            final c_2<RuntimeException> failure) {
        final m0_2<List<PartLoyalty>> operation = new m0_2<List<PartLoyalty>>() {

            @Override
            public List<PartLoyalty> call() {
                return getLoyalties(query);
            }
        };
        c(operation, success, failure, ld.v);
    }

    @Override
    public xa_2 o() {
        return PartsConstants.model;
    }
}
