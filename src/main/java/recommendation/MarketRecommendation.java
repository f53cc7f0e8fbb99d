/*
 * Holds one entity of the market type as an EntityValue and lets it travel between Android
 * components as a Parcelable. Each getter hands one of the static Property handles at the bottom
 * to l0, then converts that result to the declared Java type through ze, Int32Value, ke or
 * DecimalValue. Parceling writes the whole entity as one string through EntityJsonFormatter.
 * CREATOR turns that string back into an instance by building a RecommendationService over a
 * JsonEntityProvider made from ServiceConfig.settings, so writing and reading both rely on the
 * same shared metadata.
 */
package recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

public class MarketRecommendation extends EntityValue implements Parcelable {

	/**
	 * Android calls CREATOR to rebuild instances from a Parcel, so it must read exactly what
	 * writeToParcel wrote, which is a single string.
	 */
	public static final Parcelable.Creator<MarketRecommendation> CREATOR
		= new Parcelable.Creator<MarketRecommendation>() {

			@Override
			public MarketRecommendation createFromParcel(Parcel parcel) {
				// A new provider and service are built on every call from the shared
				// ServiceConfig.settings, so no service state is kept from one call to the next.
				JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.settings);
				DataService service = new RecommendationService(provider);
				// readString consumes the one string that writeToParcel wrote, so the two methods
				// must change together; the string is passed to n8_2.B1 to get the DataQuery.
				DataQuery query = n8_2.B1(parcel.readString());
				// The market entity set and type are passed to R0 and S0 on the query before it
				// runs through service.i.
				query.R0(ServiceConfig.EntitySets.marketSet);
				query.S0(ServiceConfig.EntityTypes.marketType);
				// The cast throws ClassCastException if service.i(query).l() returns anything
				// other than a MarketRecommendation.
				return (MarketRecommendation) service.i(query).l();
			}

			@Override
			public MarketRecommendation[] newArray(int size) {
				// Android calls this to size an array of parcelables; every slot starts as null.
				return new MarketRecommendation[size];
			}
	};

	/**
	 * Same as MarketRecommendation(true, null): defaults on and no markers.
	 */
	public MarketRecommendation() {
		this(true, null);
	}

	public MarketRecommendation(boolean withDefaults) {
		this(withDefaults, null);
	}

	/**
	 * Every constructor ends here and binds the instance to ServiceConfig.EntityTypes.marketType;
	 * withDefaults and markers are passed to EntityValue as given.
	 */
	public MarketRecommendation(boolean withDefaults, SparseMap markers) {
		super(withDefaults, ServiceConfig.EntityTypes.marketType, markers);
	}

	/**
	 * The list comes from entities.Y0() through ListCast.a, and its element type is taken from
	 * this method's declared return type.
	 */
	public static List<MarketRecommendation> toList(EntityValueList entities) {
		return ListCast.a(entities.Y0());
	}

	/**
	 * Every String getter has this shape: the Property handle goes to l0, and the result is
	 * converted by ze.g0.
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
	 * Count and quantity getters return a primitive int through Int32Value.g0.
	 */
	public int getRoCount() {
		return Int32Value.g0(l0(roCount));
	}

	public int getRoQty() {
		return Int32Value.g0(l0(roQty));
	}

	public int getHubCount() {
		return Int32Value.g0(l0(hubCount));
	}

	public int getHubQty() {
		return Int32Value.g0(l0(hubQty));
	}

	public int getHcodeCount() {
		return Int32Value.g0(l0(hcodeCount));
	}

	public int getHcodeQty() {
		return Int32Value.g0(l0(hcodeQty));
	}

	public String getFpgFlag() {
		return ze.g0(l0(fpgFlag));
	}

	public String getMitrFlag() {
		return ze.g0(l0(mitrFlag));
	}

	/**
	 * The point getters return a short through ke.f0, not an int like the other numeric fields.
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

	public int getMrp() {
		return Int32Value.g0(l0(mrp));
	}

	/**
	 * GstPer is the only field of this type read as a BigDecimal, through DecimalValue.f0.
	 */
	public BigDecimal getGstPer() {
		return DecimalValue.f0(l0(gstPer));
	}

	public String getDiscount() {
		return ze.g0(l0(discount));
	}

	/**
	 * The getter name differs from its field: it reads the handle named type, which holds the Type
	 * property.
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
		// Zero tells Android that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The entity goes into the parcel as one string from EntityJsonFormatter.b with the flag
		// value 32, and CREATOR reads it back with a single readString.
		parcel.writeString(EntityJsonFormatter.b(this, 32));
	}

	@Override
	public boolean z0() {
		// Returns true for every instance of this type.
		return true;
	}

	/**
	 * Each handle is looked up by name on marketType when the class initializes, so every name
	 * must match the metadata exactly; volatile makes a reassigned handle visible to other
	 * threads.
	 */
	public static volatile Property iCustomer = ServiceConfig.EntityTypes.marketType.T("ICustomer");

	public static volatile Property iDate = ServiceConfig.EntityTypes.marketType.T("IDate");

	public static volatile Property iMaterial = ServiceConfig.EntityTypes.marketType.T("IMaterial");

	public static volatile Property iUserid = ServiceConfig.EntityTypes.marketType.T("IUserid");

	public static volatile Property customer = ServiceConfig.EntityTypes.marketType.T("Customer");

	public static volatile Property material = ServiceConfig.EntityTypes.marketType.T("Material");

	public static volatile Property materialDesc = ServiceConfig.EntityTypes.marketType.T("MaterialDesc");

	public static volatile Property roCount = ServiceConfig.EntityTypes.marketType.T("RoCount");

	public static volatile Property roQty = ServiceConfig.EntityTypes.marketType.T("RoQty");

	public static volatile Property hubCount = ServiceConfig.EntityTypes.marketType.T("HubCount");

	public static volatile Property hubQty = ServiceConfig.EntityTypes.marketType.T("HubQty");

	public static volatile Property hcodeCount = ServiceConfig.EntityTypes.marketType.T("HcodeCount");

	public static volatile Property hcodeQty = ServiceConfig.EntityTypes.marketType.T("HcodeQty");

	public static volatile Property fpgFlag = ServiceConfig.EntityTypes.marketType.T("FpgFlag");

	public static volatile Property mitrFlag = ServiceConfig.EntityTypes.marketType.T("MitrFlag");

	public static volatile Property dostPoint = ServiceConfig.EntityTypes.marketType.T("DostPoint");

	public static volatile Property mechanicPoint = ServiceConfig.EntityTypes.marketType.T("MechanicPoint");

	public static volatile Property lastInvDate = ServiceConfig.EntityTypes.marketType.T("LastInvDate");

	public static volatile Property lastInvQty = ServiceConfig.EntityTypes.marketType.T("LastInvQty");

	public static volatile Property pendingOrdQty = ServiceConfig.EntityTypes.marketType.T("PendingOrdQty");

	public static volatile Property pendingQuoteQty = ServiceConfig.EntityTypes.marketType.T("PendingQuoteQty");

	public static volatile Property orderDate = ServiceConfig.EntityTypes.marketType.T("OrderDate");

	public static volatile Property materialGroup = ServiceConfig.EntityTypes.marketType.T("MaterialGroup");

	public static volatile Property stock = ServiceConfig.EntityTypes.marketType.T("Stock");

	public static volatile Property mrp = ServiceConfig.EntityTypes.marketType.T("Mrp");

	public static volatile Property gstPer = ServiceConfig.EntityTypes.marketType.T("GstPer");

	public static volatile Property discount = ServiceConfig.EntityTypes.marketType.T("Discount");

	/**
	 * Read by getMessageType.
	 */
	public static volatile Property type = ServiceConfig.EntityTypes.marketType.T("Type");

	public static volatile Property code = ServiceConfig.EntityTypes.marketType.T("Code");

	public static volatile Property message = ServiceConfig.EntityTypes.marketType.T("Message");
}
