package recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Market recommendation entity. Getters read the static property descriptors at the bottom, and a
 * parcel carries one string rather than the entity fields.
 */
public class MarketRecommendation extends v7_2 implements Parcelable {

	public static final Parcelable.Creator<MarketRecommendation> CREATOR
		= new Parcelable.Creator<MarketRecommendation>() {

			@Override
			public MarketRecommendation createFromParcel(Parcel parcel) {
				z9_2 provider = z9_2.g(ServiceConfig.settings);
				y5_2 service = new RecommendationService(provider);
				u5_2 query = n8_2.B1(parcel.readString());
				// Market set and type go into the query before it runs, to match the cast below.
				query.R0(ServiceConfig.EntitySets.marketSet);
				query.S0(ServiceConfig.EntityTypes.marketType);
				return (MarketRecommendation) service.i(query).l();
			}

			@Override
			public MarketRecommendation[] newArray(int size) {
				return new MarketRecommendation[size];
			}
	};

	/**
	 * Defaults on, no markers.
	 */
	public MarketRecommendation() {
		this(true, null);
	}

	public MarketRecommendation(boolean withDefaults) {
		this(withDefaults, null);
	}

	/**
	 * Every constructor ends here, always with the market entity type.
	 */
	public MarketRecommendation(boolean withDefaults, j2_2 markers) {
		super(withDefaults, ServiceConfig.EntityTypes.marketType, markers);
	}

	/**
	 * Used by RecommendationService.queryMarkets to type its results.
	 */
	public static List<MarketRecommendation> toList(w7_2 entities) {
		return y0_2.a(entities.Y0());
	}

	/**
	 * Each getter reads the descriptor of the same name. A wrong property string in a descriptor
	 * still compiles, so check those strings when renaming.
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

	public int getRoCount() {
		return v9_2.g0(l0(roCount));
	}

	public int getRoQty() {
		return v9_2.g0(l0(roQty));
	}

	public int getHubCount() {
		return v9_2.g0(l0(hubCount));
	}

	public int getHubQty() {
		return v9_2.g0(l0(hubQty));
	}

	public int getHcodeCount() {
		return v9_2.g0(l0(hcodeCount));
	}

	public int getHcodeQty() {
		return v9_2.g0(l0(hcodeQty));
	}

	public String getFpgFlag() {
		return ze.g0(l0(fpgFlag));
	}

	public String getMitrFlag() {
		return ze.g0(l0(mitrFlag));
	}

	/**
	 * Dost and mechanic points are read as short, unlike the int counts and quantities.
	 */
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

	/**
	 * Property "GstPer" here; the season type spells it "Gstper".
	 */
	public BigDecimal getGstPer() {
		return o6_2.f0(l0(gstPer));
	}

	public String getDiscount() {
		return ze.g0(l0(discount));
	}

	/**
	 * Reads the "Type" property, so the getter name differs from the descriptor name.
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

	@Override
	public int describeContents() {
		// The parcel holds only a string, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Exactly one string is written, and createFromParcel reads exactly one back, so the two
		// must change together.
		parcel.writeString(ef.b(this, 32));
	}

	@Override
	public boolean z0() {
		return true;
	}

	/**
	 * All descriptors come from ServiceConfig.EntityTypes.marketType when this class initializes.
	 * The strings must match the metadata property names exactly.
	 */
	public static volatile dc iCustomer = ServiceConfig.EntityTypes.marketType.T("ICustomer");

	public static volatile dc iDate = ServiceConfig.EntityTypes.marketType.T("IDate");

	public static volatile dc iMaterial = ServiceConfig.EntityTypes.marketType.T("IMaterial");

	public static volatile dc iUserid = ServiceConfig.EntityTypes.marketType.T("IUserid");

	public static volatile dc customer = ServiceConfig.EntityTypes.marketType.T("Customer");

	public static volatile dc material = ServiceConfig.EntityTypes.marketType.T("Material");

	public static volatile dc materialDesc = ServiceConfig.EntityTypes.marketType.T("MaterialDesc");

	public static volatile dc roCount = ServiceConfig.EntityTypes.marketType.T("RoCount");

	public static volatile dc roQty = ServiceConfig.EntityTypes.marketType.T("RoQty");

	public static volatile dc hubCount = ServiceConfig.EntityTypes.marketType.T("HubCount");

	public static volatile dc hubQty = ServiceConfig.EntityTypes.marketType.T("HubQty");

	public static volatile dc hcodeCount = ServiceConfig.EntityTypes.marketType.T("HcodeCount");

	public static volatile dc hcodeQty = ServiceConfig.EntityTypes.marketType.T("HcodeQty");

	public static volatile dc fpgFlag = ServiceConfig.EntityTypes.marketType.T("FpgFlag");

	public static volatile dc mitrFlag = ServiceConfig.EntityTypes.marketType.T("MitrFlag");

	public static volatile dc dostPoint = ServiceConfig.EntityTypes.marketType.T("DostPoint");

	public static volatile dc mechanicPoint = ServiceConfig.EntityTypes.marketType.T("MechanicPoint");

	public static volatile dc lastInvDate = ServiceConfig.EntityTypes.marketType.T("LastInvDate");

	public static volatile dc lastInvQty = ServiceConfig.EntityTypes.marketType.T("LastInvQty");

	public static volatile dc pendingOrdQty = ServiceConfig.EntityTypes.marketType.T("PendingOrdQty");

	public static volatile dc pendingQuoteQty = ServiceConfig.EntityTypes.marketType.T("PendingQuoteQty");

	public static volatile dc orderDate = ServiceConfig.EntityTypes.marketType.T("OrderDate");

	public static volatile dc materialGroup = ServiceConfig.EntityTypes.marketType.T("MaterialGroup");

	public static volatile dc stock = ServiceConfig.EntityTypes.marketType.T("Stock");

	public static volatile dc mrp = ServiceConfig.EntityTypes.marketType.T("Mrp");

	public static volatile dc gstPer = ServiceConfig.EntityTypes.marketType.T("GstPer");

	public static volatile dc discount = ServiceConfig.EntityTypes.marketType.T("Discount");

	public static volatile dc type = ServiceConfig.EntityTypes.marketType.T("Type");

	public static volatile dc code = ServiceConfig.EntityTypes.marketType.T("Code");

	public static volatile dc message = ServiceConfig.EntityTypes.marketType.T("Message");
}
