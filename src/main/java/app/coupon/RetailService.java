/*
 * Serves as the typed data-access layer of the retail OData service, giving each entity kind a
 * plain fetch, a fetch with headers and options, and an async fetch. The plain form calls the With
 * form with nulls. The With form passes the query through DataQuery.B0, hands z one fixed set from
 * ServiceModel.EntitySets, and gives h() of the j result to that entity class's static list
 * builder. The async form wraps the plain form in a NoArgFunction for c. The constructor wires the
 * provider to the shared service model, and CustomerHub and CustomerInfo also construct this class
 * when unparceling.
 */
package app.coupon;

import app.odata.init.ODataServiceBinder;
import app.odata.init.ServiceMetadata;
import batch.Headers;
import com.sap.cloud.mobile.odata.core.NoArgFunction;

import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class RetailService extends com.sap.cloud.mobile.odata.DataService {
    /**
     * These handles are looked up by name from ServiceMetadata.context when this class loads,
     * so csdlContext must be non-null by then. The fetch methods below take their sets from
     * ServiceModel.EntitySets, not from these fields.
     */
    public static volatile com.sap.cloud.mobile.odata.EntitySet tbAddressSet = ServiceMetadata.context.getEntitySet("TBaddressSet");
    /**
     * Each handle is resolved by its exact string key; the Java field names do not always follow
     * the key's spelling, for example zmcMcSet holds "ZmcamcSet".
     */
    public static volatile com.sap.cloud.mobile.odata.EntitySet partSet = ServiceMetadata.context.getEntitySet("PartSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tIssueSet = ServiceMetadata.context.getEntitySet("TIssueSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tItemSet = ServiceMetadata.context.getEntitySet("TItemSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tCouponItemSet = ServiceMetadata.context.getEntitySet("TCouponItemSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tFinalSet = ServiceMetadata.context.getEntitySet("TFinalSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zEmitRrepSet = ServiceMetadata.context.getEntitySet("ZemitrrepSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zMechPartSet = ServiceMetadata.context.getEntitySet("ZMechPartSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zMechPointSet = ServiceMetadata.context.getEntitySet("ZMechPointSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zPartsMechSet = ServiceMetadata.context.getEntitySet("ZpartsmechSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zOrderStatusSet = ServiceMetadata.context.getEntitySet("ZOrderstatusSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zPLoyalitySet = ServiceMetadata.context.getEntitySet("ZPLoyalitySet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zRetailHubSet = ServiceMetadata.context.getEntitySet("ZRetailhubSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zEmitCouponSet = ServiceMetadata.context.getEntitySet("ZEmtir_couponSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tReturnSet = ServiceMetadata.context.getEntitySet("TReturnSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tCode001Set = ServiceMetadata.context.getEntitySet("TCode001Set");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zDbmdpeSet = ServiceMetadata.context.getEntitySet("ZDbmdpeSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zPartStockSet = ServiceMetadata.context.getEntitySet("ZpartstockSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zDcrDetailsSet = ServiceMetadata.context.getEntitySet("ZDcrdetailsSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zMaPredAnlysSet = ServiceMetadata.context.getEntitySet("Zma_predanlysSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zmeetHistorySet = ServiceMetadata.context.getEntitySet("ZmeethistorySet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet tSaddressSet = ServiceMetadata.context.getEntitySet("TSaddressSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zmcMcSet = ServiceMetadata.context.getEntitySet("ZmcamcSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zmpPgagAnlysSet = ServiceMetadata.context.getEntitySet("Zmp_pgag_anlysSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zmpHubAnlysSet = ServiceMetadata.context.getEntitySet("Zmp_hubanlysSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zHubPgaGanlysSet = ServiceMetadata.context.getEntitySet("ZHubpgaganlysSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zDcrAnalysisSet = ServiceMetadata.context.getEntitySet("ZdcrapanalysisSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zmCabpaSet = ServiceMetadata.context.getEntitySet("ZmcabpaSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zPartsDealerSet = ServiceMetadata.context.getEntitySet("ZpartsdealerSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zLeaveSaveSet = ServiceMetadata.context.getEntitySet("ZleavesaveSet");
    public static volatile com.sap.cloud.mobile.odata.EntitySet zSalesAnalyticsSet = ServiceMetadata.context.getEntitySet("ZsalesanalyticsSet");

    public RetailService(com.sap.cloud.mobile.odata.DataServiceProvider provider) {
        // Order is fixed: super(provider) first, then the shared serviceModelInstance goes to
        // provider.h, then three ProviderSetup calls on the same provider. The last one receives a
        // lambda that captures this provider, so whatever provider.c() returns when the lambda
        // runs is what ODataServiceBinder sees.
        super(provider);
        provider.h(ServiceModel.serviceModelInstance);
        com.sap.cloud.mobile.odata.ProviderSetup.b(provider, null);
        com.sap.cloud.mobile.odata.ProviderSetup.c(provider, 134361345);
        com.sap.cloud.mobile.odata.ProviderSetup.e(provider, () -> initModel(provider));
    }

    /**
     * Static, so the lambda in the constructor captures only the provider and not the instance
     * being built; it forwards provider.c() to ODataServiceBinder.initialize.
     */
    private static void initModel(com.sap.cloud.mobile.odata.DataServiceProvider provider) {
        ODataServiceBinder.initialize(provider.c());
    }

    @Override
    public com.sap.cloud.mobile.odata.xa_2 o() {
        // Returns the static ServiceModel.metadataFactory, so every RetailService instance hands
        // back the same object here.
        return ServiceModel.metadataFactory;
    }

    /**
     * Every With method in this class has this shape: the caller's query goes through
     * DataQuery.B0, z receives one fixed entity set, the result goes to j with the headers and
     * options, and h() of what j returns goes to a static builder of the entity class. Here
     * zPartsMechSet is paired with CouponEntity.fromResponse, so set and builder must be changed
     * together.
     */
    public List<CouponEntity> fetchCouponEntitiesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        return CouponEntity.fromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zPartsMechSet), headers, options).h());
    }

    /**
     * Plain form passes null for both headers and options; callers that need either must call
     * fetchCouponEntitiesWith directly.
     */
    public List<CouponEntity> fetchCouponEntities(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCouponEntitiesWith(query, null, null);
    }

    public void fetchCouponEntitiesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CouponEntity>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        // Async form: the NoArgFunction calls the plain fetch, so async requests always go with
        // null headers and options. c receives that work, the success and failure callbacks, and
        // ld.v. The anonymous class holds the same query object the caller passed, not a copy.
        c(new NoArgFunction<List<CouponEntity>>() {
            @Override
            public List<CouponEntity> call() {
                return fetchCouponEntities(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    public List<PartDiscount> fetchPartDiscounts(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchPartDiscountsWith(query, null, null);
    }

    public List<PartDiscount> fetchPartDiscountsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // PartDiscount lists come from zPartStockSet. PartStock objects themselves come from
        // zMaPredAnlysSet in fetchPartStocksWith, so the similar names do not mean the same set.
        return PartDiscount.parseList(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zPartStockSet), headers, options).h());
    }

    public void fetchPartDiscountsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<PartDiscount>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        // Same async shape as fetchCouponEntitiesAsync; query is effectively final, which lets the
        // anonymous class capture it.
        c(new NoArgFunction<List<PartDiscount>>() {
            @Override
            public List<PartDiscount> call() {
                return fetchPartDiscounts(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }



    public List<CustomerReport> fetchCustomerReports(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCustomerReportsWith(query, null, null);
    }

    public List<CustomerReport> fetchCustomerReportsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // Reads zDbmdpeSet and builds the list with CustomerReport.fromResult. Builder names
        // differ across entity classes (fromResponse, parseList, fromResult, fromQueryResult,
        // listFromResponse), so a new entity kind must call whichever its own class declares.
        return CustomerReport.fromResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zDbmdpeSet), headers, options).h());
    }

    public void fetchCustomerReportsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerReport>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerReport>>() {
            @Override
            public List<CustomerReport> call() {
                return fetchCustomerReports(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    /**
     * Plain form for CustomerStatus; it only forwards to the With form with nulls.
     */
    public List<CustomerStatus> fetchCustomerStatuses(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCustomerStatusesWith(query, null, null);
    }

    public List<CustomerStatus> fetchCustomerStatusesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CustomerStatus.fromResult gets rows from zDcrdetailsSet. ServiceIssue further down uses
        // zDcrAnalysisSet, a different set despite the shared prefix.
        return CustomerStatus.fromResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zDcrdetailsSet), headers, options).h());
    }

    public void fetchCustomerStatusesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerStatus>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerStatus>>() {
            @Override
            public List<CustomerStatus> call() {
                return fetchCustomerStatuses(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    /**
     * No state is kept on the instance by any fetch; each call starts only from the query it is
     * given.
     */
    public List<CustomerDetail> fetchCustomerDetails(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCustomerDetailsWith(query, null, null);
    }

    public List<CustomerDetail> fetchCustomerDetailsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CustomerDetail reads zEmtirCouponSet, which is not the zEmitrRepSet used for
        // CouponRedemption below; check the set when moving code between coupon-related classes.
        return CustomerDetail.fromResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zEmtirCouponSet), headers, options).h());
    }

    public void fetchCustomerDetailsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerDetail>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerDetail>>() {
            @Override
            public List<CustomerDetail> call() {
                return fetchCustomerDetails(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }
    public List<CseRedemption> fetchCseRedemptions(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCseRedemptionsWith(query, null, null);
    }
    public List<CseRedemption> fetchCseRedemptionsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CseRedemption reads zMechPartSet while CseRedemptionTarget reads zMechPointSet. Both
        // builders are called fromQueryResult with the same kind of argument, so swapping the two
        // sets would still compile.
        return CseRedemption.fromQueryResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMechPartSet), headers, options).h());
    }

    public void fetchCseRedemptionsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CseRedemption>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CseRedemption>>() {
            @Override
            public List<CseRedemption> call() {
                return fetchCseRedemptions(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    public List<CseRedemptionTarget> fetchCseRedemptionTargets(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCseRedemptionTargetsWith(query, null, null);
    }

    public List<CseRedemptionTarget> fetchCseRedemptionTargetsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CseRedemptionTarget rows come from zMechPointSet; the headers and options given here go
        // straight to j, and nothing in this method reads or changes them.
        return CseRedemptionTarget.fromQueryResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMechPointSet), headers, options).h());
    }

    public void fetchCseRedemptionTargetsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CseRedemptionTarget>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CseRedemptionTarget>>() {
            @Override
            public List<CseRedemptionTarget> call() {
                return fetchCseRedemptionTargets(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }
    public List<CustomerContact> fetchCustomerContacts(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCustomerContactsWith(query, null, null);
    }
    public List<CustomerContact> fetchCustomerContactsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CustomerContact.fromQueryResult is fed zOrderstatusSet rows; class and set names differ,
        // so trace contact data by its set.
        return CustomerContact.fromQueryResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zOrderstatusSet), headers, options).h());
    }

    public void fetchCustomerContactsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerContact>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerContact>>() {
            @Override
            public List<CustomerContact> call() {
                return fetchCustomerContacts(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    public List<MaterialPoints> fetchMaterialPoints(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchMaterialPointsWith(query, null, null);
    }
    public List<MaterialPoints> fetchMaterialPointsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // MaterialPoints.fromQueryResult receives h() of the zPLoyalitySet query.
        return MaterialPoints.fromQueryResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zPLoyalitySet), headers, options).h());
    }

    public void fetchMaterialPointsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<MaterialPoints>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<MaterialPoints>>() {
            @Override
            public List<MaterialPoints> call() {
                return fetchMaterialPoints(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }


    /**
     * Plain form for hub summaries, again with null headers and options.
     */
    public List<MaterialHubSummary> fetchMaterialHubSummaries(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchMaterialHubSummariesWith(query, null, null);
    }
    public List<MaterialHubSummary> fetchMaterialHubSummariesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // MaterialHubSummary reads zRetailhubSet; hub sales further down come from zMpHubAnlysSet,
        // a separate set.
        return MaterialHubSummary.fromQueryResult(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zRetailhubSet), headers, options).h());
    }

    public void fetchMaterialHubSummariesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<MaterialHubSummary>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<MaterialHubSummary>>() {
            @Override
            public List<MaterialHubSummary> call() {
                return fetchMaterialHubSummaries(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    /**
     * Plain form for service issues, with null headers and options.
     */
    public List<ServiceIssue> fetchServiceIssues(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchServiceIssuesWith(query, null, null);
    }
    public List<ServiceIssue> fetchServiceIssuesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // ServiceIssue.listFromResponse builds the list from zDcrAnalysisSet rows.
        return ServiceIssue.listFromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zDcrAnalysisSet), headers, options).h());
    }

    public void fetchServiceIssuesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<ServiceIssue>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<ServiceIssue>>() {
            @Override
            public List<ServiceIssue> call() {
                return fetchServiceIssues(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    public List<CouponRedemption> fetchCouponRedemptions(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCouponRedemptionsWith(query, null, null);
    }
    public List<CouponRedemption> fetchCouponRedemptionsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CouponRedemption.listFromResponse gets zEmitrRepSet rows.
        return CouponRedemption.listFromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zEmitrRepSet), headers, options).h());
    }

    public void fetchCouponRedemptionsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CouponRedemption>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CouponRedemption>>() {
            @Override
            public List<CouponRedemption> call() {
                return fetchCouponRedemptions(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }


    public List<PartStock> fetchPartStocks(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchPartStocksWith(query, null, null);
    }
    public List<PartStock> fetchPartStocksWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // PartStock rows come from zMaPredAnlysSet, not from zPartStockSet, which belongs to
        // fetchPartDiscountsWith above.
        return PartStock.listFromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMaPredAnlysSet), headers, options).h());
    }

    public void fetchPartStocksAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<PartStock>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<PartStock>>() {
            @Override
            public List<PartStock> call() {
                return fetchPartStocks(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    public List<WeeklyVisitPlan> fetchWeeklyVisitPlans(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchWeeklyVisitPlansWith(query, null, null);
    }
    public List<WeeklyVisitPlan> fetchWeeklyVisitPlansWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // WeeklyVisitPlan uses zMcabpaSet; as in every With method, null headers or options from
        // the plain form reach j unchanged.
        return WeeklyVisitPlan.listFromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMcabpaSet), headers, options).h());
    }

    public void fetchWeeklyVisitPlansAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<WeeklyVisitPlan>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<WeeklyVisitPlan>>() {
            @Override
            public List<WeeklyVisitPlan> call() {
                return fetchWeeklyVisitPlans(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }


    // Customer Hub methods (Mcamc)
    public List<CustomerHub> fetchCustomerHubs(com.sap.cloud.mobile.odata.DataQuery query) {
        // Plain form with null headers and options, as for every entity kind here.
        return fetchCustomerHubsWith(query, null, null);
    }

    public List<CustomerHub> fetchCustomerHubsWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CustomerHub wrappers come from zMcamcSet, the same set CustomerHub.CREATOR points its
        // rebuilt query at, so fetching and unparceling both produce zMcamcType entities.
        return CustomerHub.parseList(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMcamcSet), headers, options).h());
    }

    public void fetchCustomerHubsAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerHub>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerHub>>() {
            @Override
            public List<CustomerHub> call() {
                return fetchCustomerHubs(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    // Customer Info methods (Meet History)
    public List<CustomerInfo> fetchCustomerInfos(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchCustomerInfosWith(query, null, null);
    }

    public List<CustomerInfo> fetchCustomerInfosWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // CustomerInfo.parseList gets zMeetHistorySet rows, matching the set CustomerInfo.CREATOR
        // uses when rebuilding from a parcel; changing one means changing the other.
        return CustomerInfo.parseList(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMeetHistorySet), headers, options).h());
    }

    public void fetchCustomerInfosAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<CustomerInfo>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<CustomerInfo>>() {
            @Override
            public List<CustomerInfo> call() {
                return fetchCustomerInfos(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    // Hub Sales Analytics methods (Mp Hub Analys)
    public List<HubSalesEntity> fetchHubSalesEntities(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchHubSalesEntitiesWith(query, null, null);
    }
    public List<HubSalesEntity> fetchHubSalesEntitiesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // HubSalesEntity.fromResponse receives zMpHubAnlysSet rows.
        return HubSalesEntity.fromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zMpHubAnlysSet), headers, options).h());
    }

    public void fetchHubSalesEntitiesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<HubSalesEntity>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        // The async path reaches fetchHubSalesEntitiesWith only through the plain form, so it
        // never carries custom headers.
        c(new NoArgFunction<List<HubSalesEntity>>() {
            @Override
            public List<HubSalesEntity> call() {
                return fetchHubSalesEntities(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

    // Dealer Info methods (Parts Dealer)
    public List<DealerInfoEntity> fetchDealerInfoEntities(com.sap.cloud.mobile.odata.DataQuery query) {
        return fetchDealerInfoEntitiesWith(query, null, null);
    }
    public List<DealerInfoEntity> fetchDealerInfoEntitiesWith(com.sap.cloud.mobile.odata.DataQuery query, Headers headers, com.sap.cloud.mobile.odata.ld options) {
        // DealerInfoEntity reads zPartsDealerSet; like the other pairs, this set and builder must
        // stay matched.
        return DealerInfoEntity.fromResponse(j(com.sap.cloud.mobile.odata.DataQuery.B0(query).z(ServiceModel.EntitySets.zPartsDealerSet), headers, options).h());
    }

    public void fetchDealerInfoEntitiesAsync(com.sap.cloud.mobile.odata.DataQuery query, com.sap.cloud.mobile.odata.core.Callback<List<DealerInfoEntity>> success, com.sap.cloud.mobile.odata.core.Callback<RuntimeException> failure) {
        c(new NoArgFunction<List<DealerInfoEntity>>() {
            @Override
            public List<DealerInfoEntity> call() {
                // As everywhere in this class, there is no try/catch; reporting any failure is
                // left to c and the failure callback.
                return fetchDealerInfoEntities(query);
            }
        }, success, failure, com.sap.cloud.mobile.odata.ld.v);
    }

}
