/*
 * Wraps one workshop recommendation row of an OData service as an EntityValue bound to
 * ServiceConfig.EntityTypes.workshopType. Static Property handles, declared at the end of the
 * class, name each column of that type. Every getter passes its handle to the inherited l0 and
 * converts the result to its return type: text as String; counts, quantities, stock and Mrp as
 * int; the two point columns as short; Gstper as BigDecimal. toList gives a query's
 * EntityValueList the element type PartsRecomWorkshop.
 */
package recommendation;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Workshop recommendation entity (ZWorkshopSet), read like the market and season ones, with workshop
 * count and quantity in place of their own columns.
 */
public class PartsRecomWorkshop extends EntityValue {

	/**
	 * Turns defaults on and passes no SparseMap; all three constructors end in the one super call
	 * against workshopType.
	 */
	public PartsRecomWorkshop() {
		this(true, null);
	}

	public PartsRecomWorkshop(boolean withDefaults) {
		this(withDefaults, null);
	}

	/**
	 * markers goes to the base constructor as it is; the two shorter constructors pass null here.
	 */
	public PartsRecomWorkshop(boolean withDefaults, SparseMap markers) {
		super(withDefaults, ServiceConfig.EntityTypes.workshopType, markers);
	}

	/**
	 * Used by RecommendationService.queryWorkshops to type its results.
	 */
	public static List<PartsRecomWorkshop> toList(EntityValueList entities) {
		// Every entity in entities must be a PartsRecomWorkshop, since each element of the
		// returned list is read as one.
		return ListCast.a(entities.Y0());
	}

	/**
	 * The I-prefixed getters read the ICustomer, IDate, IMaterial and IUserid columns, which sit
	 * in the same row as the result columns Customer and Material.
	 */
	public String getICustomer() {
		return ze.g0(l0(iCustomer));
	}

	public String getIDate() {
		return ze.g0(l0(iDate));
	}

	public String getIMaterial() {
		return ze.g0(l0(iMaterial));
	}

	public String getIUserid() {
		return ze.g0(l0(iUserid));
	}

	public String getCustomer() {
		return ze.g0(l0(customer));
	}

	public String getMaterial() {
		return ze.g0(l0(material));
	}

	public String getMaterialDesc() {
		return ze.g0(l0(materialDesc));
	}

	/**
	 * WorkshopCount and WorkshopQty are read as int, unlike the two point columns further down,
	 * which are short.
	 */
	public int getWorkshopCount() {
		return Int32Value.g0(l0(workshopCount));
	}

	public int getWorkshopQty() {
		return Int32Value.g0(l0(workshopQty));
	}

	public String getFpgFlag() {
		return ze.g0(l0(fpgFlag));
	}

	public String getMitrFlag() {
		return ze.g0(l0(mitrFlag));
	}

	public short getDostPoint() {
		return ke.f0(l0(dostPoint));
	}

	public short getMechanicPoint() {
		return ke.f0(l0(mechanicPoint));
	}

	public String getLastInvDate() {
		return ze.g0(l0(lastInvDate));
	}

	public int getLastInvQty() {
		return Int32Value.g0(l0(lastInvQty));
	}

	public int getPendingOrdQty() {
		return Int32Value.g0(l0(pendingOrdQty));
	}

	public int getPendingQuoteQty() {
		return Int32Value.g0(l0(pendingQuoteQty));
	}

	public String getOrderDate() {
		return ze.g0(l0(orderDate));
	}

	public String getMaterialGroup() {
		return ze.g0(l0(materialGroup));
	}

	public int getStock() {
		return Int32Value.g0(l0(stock));
	}

	/**
	 * Mrp is an int here, while Gstper is a BigDecimal and Discount is text. A price worked out
	 * from these mixes three types, so turn Mrp into a BigDecimal before applying Gstper to keep
	 * its decimals.
	 */
	public int getMrp() {
		return Int32Value.g0(l0(mrp));
	}

	public BigDecimal getGstper() {
		return DecimalValue.f0(l0(gstper));
	}

	public String getDiscount() {
		return ze.g0(l0(discount));
	}

	/**
	 * Reads the property named Type, held in the field type declared below; the class has no
	 * getType.
	 */
	public String getMessageType() {
		return ze.g0(l0(type));
	}

	public String getCode() {
		return ze.g0(l0(code));
	}

	public String getMessage() {
		return ze.g0(l0(message));
	}

	/**
	 * Answers true for every row, whatever its columns hold.
	 */
	@Override
	public boolean z0() {
		return true;
	}

	/**
	 * Static fields are set when the class initializes, in textual order, before any getter can
	 * run. Placing them after the methods therefore changes nothing. Each handle is looked up from
	 * workshopType by its service name.
	 */
	public static volatile Property iCustomer = ServiceConfig.EntityTypes.workshopType.T("ICustomer");

	public static volatile Property iDate = ServiceConfig.EntityTypes.workshopType.T("IDate");

	public static volatile Property iMaterial = ServiceConfig.EntityTypes.workshopType.T("IMaterial");

	public static volatile Property iUserid = ServiceConfig.EntityTypes.workshopType.T("IUserid");

	public static volatile Property customer = ServiceConfig.EntityTypes.workshopType.T("Customer");

	public static volatile Property material = ServiceConfig.EntityTypes.workshopType.T("Material");

	public static volatile Property materialDesc = ServiceConfig.EntityTypes.workshopType.T("MaterialDesc");

	public static volatile Property workshopCount = ServiceConfig.EntityTypes.workshopType.T("WorkshopCount");

	public static volatile Property workshopQty = ServiceConfig.EntityTypes.workshopType.T("WorkshopQty");

	public static volatile Property fpgFlag = ServiceConfig.EntityTypes.workshopType.T("FpgFlag");

	public static volatile Property mitrFlag = ServiceConfig.EntityTypes.workshopType.T("MitrFlag");

	public static volatile Property dostPoint = ServiceConfig.EntityTypes.workshopType.T("DostPoint");

	public static volatile Property mechanicPoint = ServiceConfig.EntityTypes.workshopType.T("MechanicPoint");

	public static volatile Property lastInvDate = ServiceConfig.EntityTypes.workshopType.T("LastInvDate");

	public static volatile Property lastInvQty = ServiceConfig.EntityTypes.workshopType.T("LastInvQty");

	public static volatile Property pendingOrdQty = ServiceConfig.EntityTypes.workshopType.T("PendingOrdQty");

	public static volatile Property pendingQuoteQty = ServiceConfig.EntityTypes.workshopType.T("PendingQuoteQty");

	public static volatile Property orderDate = ServiceConfig.EntityTypes.workshopType.T("OrderDate");

	public static volatile Property materialGroup = ServiceConfig.EntityTypes.workshopType.T("MaterialGroup");

	public static volatile Property stock = ServiceConfig.EntityTypes.workshopType.T("Stock");

	public static volatile Property mrp = ServiceConfig.EntityTypes.workshopType.T("Mrp");

	public static volatile Property gstper = ServiceConfig.EntityTypes.workshopType.T("Gstper");

	public static volatile Property discount = ServiceConfig.EntityTypes.workshopType.T("Discount");

	public static volatile Property type = ServiceConfig.EntityTypes.workshopType.T("Type");

	public static volatile Property code = ServiceConfig.EntityTypes.workshopType.T("Code");

	public static volatile Property message = ServiceConfig.EntityTypes.workshopType.T("Message");
}
