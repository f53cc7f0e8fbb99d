package recommendation;

import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Workshop recommendation entity (ZWorkshopSet), read like the market and season ones, with workshop
 * count and quantity in place of their own columns.
 */
public class PartsRecomWorkshop extends v7_2 {

	public PartsRecomWorkshop() {
		this(true, null);
	}

	public PartsRecomWorkshop(boolean withDefaults) {
		this(withDefaults, null);
	}

	public PartsRecomWorkshop(boolean withDefaults, j2_2 markers) {
		super(withDefaults, ServiceConfig.EntityTypes.workshopType, markers);
	}

	/**
	 * Used by RecommendationService.queryWorkshops to type its results.
	 */
	public static List<PartsRecomWorkshop> toList(w7_2 entities) {
		return y0_2.a(entities.Y0());
	}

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

	public int getWorkshopCount() {
		return v9_2.g0(l0(workshopCount));
	}

	public int getWorkshopQty() {
		return v9_2.g0(l0(workshopQty));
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
		return v9_2.g0(l0(lastInvQty));
	}

	public int getPendingOrdQty() {
		return v9_2.g0(l0(pendingOrdQty));
	}

	public int getPendingQuoteQty() {
		return v9_2.g0(l0(pendingQuoteQty));
	}

	public String getOrderDate() {
		return ze.g0(l0(orderDate));
	}

	public String getMaterialGroup() {
		return ze.g0(l0(materialGroup));
	}

	public int getStock() {
		return v9_2.g0(l0(stock));
	}

	public int getMrp() {
		return v9_2.g0(l0(mrp));
	}

	public BigDecimal getGstper() {
		return o6_2.f0(l0(gstper));
	}

	public String getDiscount() {
		return ze.g0(l0(discount));
	}

	public String getMessageType() {
		return ze.g0(l0(type));
	}

	public String getCode() {
		return ze.g0(l0(code));
	}

	public String getMessage() {
		return ze.g0(l0(message));
	}

	@Override
	public boolean z0() {
		return true;
	}

	public static volatile dc iCustomer = ServiceConfig.EntityTypes.workshopType.T("ICustomer");

	public static volatile dc iDate = ServiceConfig.EntityTypes.workshopType.T("IDate");

	public static volatile dc iMaterial = ServiceConfig.EntityTypes.workshopType.T("IMaterial");

	public static volatile dc iUserid = ServiceConfig.EntityTypes.workshopType.T("IUserid");

	public static volatile dc customer = ServiceConfig.EntityTypes.workshopType.T("Customer");

	public static volatile dc material = ServiceConfig.EntityTypes.workshopType.T("Material");

	public static volatile dc materialDesc = ServiceConfig.EntityTypes.workshopType.T("MaterialDesc");

	public static volatile dc workshopCount = ServiceConfig.EntityTypes.workshopType.T("WorkshopCount");

	public static volatile dc workshopQty = ServiceConfig.EntityTypes.workshopType.T("WorkshopQty");

	public static volatile dc fpgFlag = ServiceConfig.EntityTypes.workshopType.T("FpgFlag");

	public static volatile dc mitrFlag = ServiceConfig.EntityTypes.workshopType.T("MitrFlag");

	public static volatile dc dostPoint = ServiceConfig.EntityTypes.workshopType.T("DostPoint");

	public static volatile dc mechanicPoint = ServiceConfig.EntityTypes.workshopType.T("MechanicPoint");

	public static volatile dc lastInvDate = ServiceConfig.EntityTypes.workshopType.T("LastInvDate");

	public static volatile dc lastInvQty = ServiceConfig.EntityTypes.workshopType.T("LastInvQty");

	public static volatile dc pendingOrdQty = ServiceConfig.EntityTypes.workshopType.T("PendingOrdQty");

	public static volatile dc pendingQuoteQty = ServiceConfig.EntityTypes.workshopType.T("PendingQuoteQty");

	public static volatile dc orderDate = ServiceConfig.EntityTypes.workshopType.T("OrderDate");

	public static volatile dc materialGroup = ServiceConfig.EntityTypes.workshopType.T("MaterialGroup");

	public static volatile dc stock = ServiceConfig.EntityTypes.workshopType.T("Stock");

	public static volatile dc mrp = ServiceConfig.EntityTypes.workshopType.T("Mrp");

	public static volatile dc gstper = ServiceConfig.EntityTypes.workshopType.T("Gstper");

	public static volatile dc discount = ServiceConfig.EntityTypes.workshopType.T("Discount");

	public static volatile dc type = ServiceConfig.EntityTypes.workshopType.T("Type");

	public static volatile dc code = ServiceConfig.EntityTypes.workshopType.T("Code");

	public static volatile dc message = ServiceConfig.EntityTypes.workshopType.T("Message");
}
