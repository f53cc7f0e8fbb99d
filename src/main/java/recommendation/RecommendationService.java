package recommendation;

import app.metadata2.PartsRecomMetadata;
import app.metadata2.ServiceInitializer;
import app.odata.csdl.CsdlContext;
import batch.Headers2;
import com.sap.cloud.mobile.odata.lc;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;
import com.sap.cloud.mobile.odata.core.c_2;
import com.sap.cloud.mobile.odata.core.m0_2;

import java.util.List;

/**
 * Typed access to the market, season and workshop sets. Each set has a fetch form, a query form
 * taking headers and options, and an async form.
 */
public class RecommendationService extends y5_2 {

	public static volatile o7_2 marketSet;
	public static volatile o7_2 seasonSet;
	public static volatile o7_2 workshopSet;

	static {
		// These static sets repeat ServiceConfig.EntitySets. The query methods below read the
		// ServiceConfig copies, not these fields.
		CsdlContext metadata = PartsRecomMetadata.metadata;
		marketSet = metadata.getEntitySet("ZMarketSet");
		seasonSet = metadata.getEntitySet("ZSeasonSet");
		workshopSet = metadata.getEntitySet("ZWorkshopSet");
	}

	public RecommendationService(z5_2 provider) {
		super(provider);
		provider.h(ServiceConfig.settings);
		lc.b(provider, null);
		lc.c(provider, 134361345);
		lc.e(provider, () -> initialize(provider));
	}

	/**
	 * Static, so the lambda in the constructor captures only the provider and not this service.
	 */
	private static void initialize(z5_2 provider) {
		ServiceInitializer.initialize(provider.c());
	}

	/**
	 * Same as queryMarkets with null headers and options.
	 */
	public List<MarketRecommendation> fetchMarkets(u5_2 query) {
		return queryMarkets(query, null, null);
	}

	/**
	 * Headers and options may be null, as fetchMarkets passes them.
	 */
	public List<MarketRecommendation> queryMarkets(u5_2 query, Headers2 headers, ld options) {
		// The market set is always applied here, whatever query the caller passes in.
		final u5_2 q = u5_2.B0(query).z(ServiceConfig.EntitySets.marketSet);
		return MarketRecommendation.toList(j(q, headers, options).h());
	}

	/**
	 * Wraps fetchMarkets in a callable, so headers and options are always null on this path.
	 */
	public void fetchMarketsAsync(u5_2 query, c_2<List<MarketRecommendation>> success, c_2<RuntimeException> fail) {
		c(new m0_2<List<MarketRecommendation>>() {
			@Override
			public List<MarketRecommendation> call() {return fetchMarkets(query);};
		}, success, fail, ld.v);
	}

	public List<SeasonRecommendation> fetchSeasons(u5_2 query) {
		return querySeasons(query, null, null);
	}

	/**
	 * Headers and options may be null. The season set is always applied.
	 */
	public List<SeasonRecommendation> querySeasons(u5_2 query, Headers2 headers, ld options) {
		final u5_2 q = u5_2.B0(query).z(ServiceConfig.EntitySets.seasonSet);
		return SeasonRecommendation.toList(j(q, headers, options).h());
	}

	/**
	 * Async path passes null headers and options, through fetchSeasons.
	 */
	public void fetchSeasonsAsync(u5_2 query, c_2<List<SeasonRecommendation>> success, c_2<RuntimeException> fail) {
		c(new m0_2<List<SeasonRecommendation>>() {
			@Override
			public List<SeasonRecommendation> call() {return fetchSeasons(query);};
		}, success, fail, ld.v);
	}

	public List<PartsRecomWorkshop> fetchWorkshops(u5_2 query) {
		return queryWorkshops(query, null, null);
	}

	/**
	 * Headers and options may be null. The workshop set is always applied.
	 */
	public List<PartsRecomWorkshop> queryWorkshops(u5_2 query, Headers2 headers, ld options) {
		final u5_2 q = u5_2.B0(query).z(ServiceConfig.EntitySets.workshopSet);
		return PartsRecomWorkshop.toList(j(q, headers, options).h());
	}

	public void fetchWorkshopsAsync(u5_2 query, c_2<List<PartsRecomWorkshop>> success, c_2<RuntimeException> fail) {
		c(new m0_2<List<PartsRecomWorkshop>>() {
			@Override
			public List<PartsRecomWorkshop> call() {return fetchWorkshops(query);};
		}, success, fail, ld.v);
	}

	@Override
	public xa_2 o() { return ServiceConfig.errorHandler; }
}
