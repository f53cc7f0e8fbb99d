/*
 * Binds each of 31 entity type constants of ServiceModel to its own ObjectFactory subclass, by
 * passing a new instance to Y0 in register. Each factory overrides a() to build an instance with
 * its one-argument constructor, and b(SparseMap) to pass the map to the two-argument constructor,
 * with false as the first argument in both. The pairing of type and class is fixed by the order of
 * calls in register, not by matching names, so it must be read from that list. The factories hold
 * no fields, so no state is shared between them.
 */
package app.odata.init;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.coupon.BillingAddressEntity;
import app.coupon.CouponEntity;
import app.coupon.CouponIssue;
import app.coupon.CouponItem;
import app.coupon.CouponOrder;
import app.coupon.CouponRedemption;
import app.coupon.CouponTransaction;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.CustomerAddress;
import app.coupon.CustomerContact;
import app.coupon.CustomerDetail;
import app.coupon.CustomerHub;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.DcrDetailEntity;
import app.coupon.DealerInfoEntity;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.MonthlySales;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.PgagSalesEntity;
import app.coupon.ReturnMessage;
import app.coupon.SalesTarget;
import app.coupon.ScanRecord;
import app.coupon.ServiceIssue;
import app.coupon.WeeklyVisitPlan;
import app.coupon.ServiceModel;

/**
 * Registers the entity factories of ZDBM_MIS_MOB_SRV, so that each entity read from the service
 * is built as the class bound to its type.
 */
public abstract class SchemaRegistrar {

    /**
     * Each call makes fresh factory objects, and each of the 31 factory classes below is used
     * exactly once here. The pairs do not follow the names: tCouponItemType gets
     * CouponTransactionFactory while CouponItemFactory goes to tItemType, and zPartStockType gets
     * PartDiscountFactory while PartStockFactory goes to zMaPredAnlysType.
     */
    public static void register() {
        ServiceModel.EntityTypes.partType.Y0(new DcrDetailEntityFactory());
        ServiceModel.EntityTypes.tBaddressType.Y0(new BillingAddressEntityFactory());
        ServiceModel.EntityTypes.tCodeType.Y0(new ScanRecordFactory());
        ServiceModel.EntityTypes.tCouponItemType.Y0(new CouponTransactionFactory());
        ServiceModel.EntityTypes.tFinalType.Y0(new CouponOrderFactory());
        ServiceModel.EntityTypes.tIssueType.Y0(new CouponIssueFactory());
        ServiceModel.EntityTypes.tItemType.Y0(new CouponItemFactory());
        ServiceModel.EntityTypes.tReturnType.Y0(new ReturnMessageFactory());
        ServiceModel.EntityTypes.tSaddressType.Y0(new CustomerAddressFactory());
        ServiceModel.EntityTypes.zDbmdpeType.Y0(new CustomerReportFactory());
        ServiceModel.EntityTypes.zDcrAnalysisType.Y0(new ServiceIssueFactory());
        ServiceModel.EntityTypes.zDcrdetailsType.Y0(new CustomerStatusFactory());
        ServiceModel.EntityTypes.zEmitrRepType.Y0(new CouponRedemptionFactory());
        ServiceModel.EntityTypes.zEmtirCouponType.Y0(new CustomerDetailFactory());
        ServiceModel.EntityTypes.zHubpgaganlysType.Y0(new MonthlySalesFactory());
        ServiceModel.EntityTypes.zLeaveSaveType.Y0(new LeaveRequestFactory());
        ServiceModel.EntityTypes.zMaPredAnlysType.Y0(new PartStockFactory());
        ServiceModel.EntityTypes.zMcabpaType.Y0(new WeeklyVisitPlanFactory());
        ServiceModel.EntityTypes.zMcamcType.Y0(new CustomerHubFactory());
        ServiceModel.EntityTypes.zMechPartType.Y0(new CseRedemptionFactory());
        ServiceModel.EntityTypes.zMechPointType.Y0(new CseRedemptionTargetFactory());
        ServiceModel.EntityTypes.zMeetHistoryType.Y0(new CustomerInfoFactory());
        ServiceModel.EntityTypes.zMpHubAnlysType.Y0(new HubSalesEntityFactory());
        ServiceModel.EntityTypes.zMpPgagAnlysType.Y0(new PgagSalesEntityFactory());
        ServiceModel.EntityTypes.zOrderstatusType.Y0(new CustomerContactFactory());
        ServiceModel.EntityTypes.zPLoyalityType.Y0(new MaterialPointsFactory());
        ServiceModel.EntityTypes.zPartStockType.Y0(new PartDiscountFactory());
        ServiceModel.EntityTypes.zPartsDealerType.Y0(new DealerInfoEntityFactory());
        ServiceModel.EntityTypes.zPartsMechType.Y0(new CouponEntityFactory());
        ServiceModel.EntityTypes.zRetailhubType.Y0(new MaterialHubSummaryFactory());
        ServiceModel.EntityTypes.zSalesAnalyticsType.Y0(new SalesTargetFactory());
    }

    /**
     * Bound to partType; a() builds an empty DcrDetailEntity and b passes the SparseMap to its
     * two-argument constructor.
     */
    public static class DcrDetailEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new DcrDetailEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new DcrDetailEntity(false, value);
        }
    }

    /**
     * Bound to tBaddressType; both overrides build BillingAddressEntity, the second with the given
     * map.
     */
    public static class BillingAddressEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new BillingAddressEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new BillingAddressEntity(false, value);
        }
    }

    /**
     * Bound to tCodeType; builds ScanRecord, with false as the first argument in both overrides.
     */
    public static class ScanRecordFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ScanRecord(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new ScanRecord(false, value);
        }
    }

    /**
     * Bound to tCouponItemType, not to tItemType; it builds CouponTransaction.
     */
    public static class CouponTransactionFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponTransaction(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponTransaction(false, value);
        }
    }

    /**
     * Bound to tFinalType; both overrides build CouponOrder.
     */
    public static class CouponOrderFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponOrder(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponOrder(false, value);
        }
    }

    /**
     * Bound to tIssueType; the SparseMap override hands its argument straight to the CouponIssue
     * constructor.
     */
    public static class CouponIssueFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponIssue(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponIssue(false, value);
        }
    }

    /**
     * Bound to tItemType; it builds CouponItem, while tCouponItemType gets
     * CouponTransactionFactory.
     */
    public static class CouponItemFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponItem(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponItem(false, value);
        }
    }

    /**
     * Bound to tReturnType; both overrides build ReturnMessage.
     */
    public static class ReturnMessageFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ReturnMessage(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new ReturnMessage(false, value);
        }
    }

    /**
     * Bound to tSaddressType; both overrides build CustomerAddress.
     */
    public static class CustomerAddressFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerAddress(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerAddress(false, value);
        }
    }

    /**
     * Bound to zDbmdpeType; both overrides build CustomerReport.
     */
    public static class CustomerReportFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerReport(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerReport(false, value);
        }
    }

    /**
     * Bound to zDcrAnalysisType; both overrides build ServiceIssue.
     */
    public static class ServiceIssueFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ServiceIssue(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new ServiceIssue(false, value);
        }
    }

    /**
     * Bound to zDcrdetailsType; it builds CustomerStatus, not DcrDetailEntity, which goes to
     * partType.
     */
    public static class CustomerStatusFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerStatus(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerStatus(false, value);
        }
    }

    /**
     * Bound to zEmitrRepType; both overrides build CouponRedemption.
     */
    public static class CouponRedemptionFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponRedemption(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponRedemption(false, value);
        }
    }

    /**
     * Bound to zEmtirCouponType; both overrides build CustomerDetail.
     */
    public static class CustomerDetailFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerDetail(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerDetail(false, value);
        }
    }

    /**
     * Bound to zHubpgaganlysType; both overrides build MonthlySales.
     */
    public static class MonthlySalesFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new MonthlySales(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new MonthlySales(false, value);
        }
    }

    /**
     * Bound to zLeaveSaveType; both overrides build LeaveRequest.
     */
    public static class LeaveRequestFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new LeaveRequest(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new LeaveRequest(false, value);
        }
    }

    /**
     * Bound to zMaPredAnlysType; it builds PartStock, while zPartStockType gets
     * PartDiscountFactory.
     */
    public static class PartStockFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PartStock(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new PartStock(false, value);
        }
    }

    /**
     * Bound to zMcabpaType; both overrides build WeeklyVisitPlan.
     */
    public static class WeeklyVisitPlanFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new WeeklyVisitPlan(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new WeeklyVisitPlan(false, value);
        }
    }

    /**
     * Bound to zMcamcType; both overrides build CustomerHub.
     */
    public static class CustomerHubFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerHub(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerHub(false, value);
        }
    }

    /**
     * Bound to zMechPartType; both overrides build CseRedemption.
     */
    public static class CseRedemptionFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CseRedemption(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CseRedemption(false, value);
        }
    }

    /**
     * Bound to zMechPointType; both overrides build CseRedemptionTarget.
     */
    public static class CseRedemptionTargetFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CseRedemptionTarget(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CseRedemptionTarget(false, value);
        }
    }

    /**
     * Bound to zMeetHistoryType; both overrides build CustomerInfo.
     */
    public static class CustomerInfoFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerInfo(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerInfo(false, value);
        }
    }

    /**
     * Bound to zMpHubAnlysType; both overrides build HubSalesEntity.
     */
    public static class HubSalesEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new HubSalesEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new HubSalesEntity(false, value);
        }
    }

    /**
     * Bound to zMpPgagAnlysType; both overrides build PgagSalesEntity.
     */
    public static class PgagSalesEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PgagSalesEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new PgagSalesEntity(false, value);
        }
    }

    /**
     * Bound to zOrderstatusType; both overrides build CustomerContact.
     */
    public static class CustomerContactFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerContact(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustomerContact(false, value);
        }
    }

    /**
     * Bound to zPLoyalityType; both overrides build MaterialPoints.
     */
    public static class MaterialPointsFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new MaterialPoints(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new MaterialPoints(false, value);
        }
    }

    /**
     * Bound to zPartStockType; it builds PartDiscount.
     */
    public static class PartDiscountFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PartDiscount(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new PartDiscount(false, value);
        }
    }

    /**
     * Bound to zPartsDealerType; both overrides build DealerInfoEntity.
     */
    public static class DealerInfoEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new DealerInfoEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new DealerInfoEntity(false, value);
        }
    }

    /**
     * Bound to zPartsMechType; both overrides build CouponEntity.
     */
    public static class CouponEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CouponEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CouponEntity(false, value);
        }
    }

    /**
     * Bound to zRetailhubType; both overrides build MaterialHubSummary.
     */
    public static class MaterialHubSummaryFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new MaterialHubSummary(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new MaterialHubSummary(false, value);
        }
    }

    /**
     * Bound to zSalesAnalyticsType, the last call in register; both overrides build SalesTarget.
     */
    public static class SalesTargetFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new SalesTarget(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new SalesTarget(false, value);
        }
    }
}
