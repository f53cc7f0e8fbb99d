/*
 * Runs queries against the market, season and workshop entity sets and returns their rows as typed
 * lists of entity classes. Each set has three entry points. The plain fetch method calls its query
 * method with null headers and options. The query method aims the caller's query at the set held
 * in ServiceConfig.EntitySets, runs it through j and converts the result with that entity class's
 * toList. The async method hands the plain fetch to c along with success and failure callbacks.
 * The constructor gives the provider the shared ServiceConfig.settings before any query can run.
 */
package recommendation;

import app.metadata2.PartsRecomMetadata;
import app.metadata2.ServiceInitializer;
import app.odata.csdl.CsdlContext;
import batch.Headers;
import com.sap.cloud.mobile.odata.ProviderSetup;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.core.Callback;
import com.sap.cloud.mobile.odata.core.NoArgFunction;

import java.util.List;

public class RecommendationService extends DataService {

	/**
	 * These three sets are looked up by name from PartsRecomMetadata when the class initializes;
	 * the query methods read theirs from ServiceConfig.EntitySets.
	 */
	public static volatile EntitySet marketSet;
	public static volatile EntitySet seasonSet;
	public static volatile EntitySet workshopSet;

	static {
		CsdlContext metadata = PartsRecomMetadata.metadata;
		marketSet = metadata.getEntitySet("ZMarketSet");
		seasonSet = metadata.getEntitySet("ZSeasonSet");
		workshopSet = metadata.getEntitySet("ZWorkshopSet");
	}

	/**
	 * The provider first receives ServiceConfig.settings, then goes through three ProviderSetup
	 * calls; the last is handed a callback that calls initialize on this same provider.
	 */
	public RecommendationService(DataServiceProvider provider) {
		super(provider);
		provider.h(ServiceConfig.settings);
		ProviderSetup.b(provider, null);
		ProviderSetup.c(provider, 134361345);
		ProviderSetup.e(provider, () -> initialize(provider));
	}

	private static void initialize(DataServiceProvider provider) {
		// Passes the result of provider.c() to ServiceInitializer.initialize.
		ServiceInitializer.initialize(provider.c());
	}

	public List<MarketRecommendation> fetchMarkets(DataQuery query) {
		return queryMarkets(query, null, null);
	}

	/**
	 * The caller's query goes through DataQuery.B0 and then z with the market set. The result of
	 * j(...).h() is then converted by MarketRecommendation.toList.
	 */
	public List<MarketRecommendation> queryMarkets(DataQuery query, Headers headers, ld options) {
		final DataQuery q = DataQuery.B0(query).z(ServiceConfig.EntitySets.marketSet);
		return MarketRecommendation.toList(j(q, headers, options).h());
	}

	/**
	 * The anonymous function captures query and calls fetchMarkets when c runs it with ld.v; by
	 * the callback types, failures reach fail as a RuntimeException.
	 */
	public void fetchMarketsAsync(DataQuery query, Callback<List<MarketRecommendation>> success, Callback<RuntimeException> fail) {
		c(new NoArgFunction<List<MarketRecommendation>>() {
			@Override
			public List<MarketRecommendation> call() {return fetchMarkets(query);};
		}, success, fail, ld.v);
	}

	public List<SeasonRecommendation> fetchSeasons(DataQuery query) {
		return querySeasons(query, null, null);
	}

	/**
	 * Same path as queryMarkets, but against the season set and SeasonRecommendation.toList.
	 */
	public List<SeasonRecommendation> querySeasons(DataQuery query, Headers headers, ld options) {
		final DataQuery q = DataQuery.B0(query).z(ServiceConfig.EntitySets.seasonSet);
		return SeasonRecommendation.toList(j(q, headers, options).h());
	}

	public void fetchSeasonsAsync(DataQuery query, Callback<List<SeasonRecommendation>> success, Callback<RuntimeException> fail) {
		c(new NoArgFunction<List<SeasonRecommendation>>() {
			@Override
			public List<SeasonRecommendation> call() {return fetchSeasons(query);};
		}, success, fail, ld.v);
	}

	public List<PartsRecomWorkshop> fetchWorkshops(DataQuery query) {
		return queryWorkshops(query, null, null);
	}

	/**
	 * Same path as queryMarkets, but against the workshop set and PartsRecomWorkshop.toList.
	 */
	public List<PartsRecomWorkshop> queryWorkshops(DataQuery query, Headers headers, ld options) {
		final DataQuery q = DataQuery.B0(query).z(ServiceConfig.EntitySets.workshopSet);
		return PartsRecomWorkshop.toList(j(q, headers, options).h());
	}

	public void fetchWorkshopsAsync(DataQuery query, Callback<List<PartsRecomWorkshop>> success, Callback<RuntimeException> fail) {
		c(new NoArgFunction<List<PartsRecomWorkshop>>() {
			@Override
			public List<PartsRecomWorkshop> call() {return fetchWorkshops(query);};
		}, success, fail, ld.v);
	}

	/**
	 * Every service instance returns the one static ServiceConfig.errorHandler.
	 */
	@Override
	public xa_2 o() { return ServiceConfig.errorHandler; }
}
