/*
 * Holds one entity of the season type as an EntityValue and lets it travel between Android
 * components as a Parcelable. Each getter hands one of the static Property handles at the bottom
 * to l0, then converts that result to its declared type through ze, Int32Value, ke or
 * DecimalValue. writeToParcel stores the whole entity as a single string from EntityJsonFormatter.
 * CREATOR reads that string back and resolves it into an instance through a new
 * RecommendationService built over ServiceConfig.settings, so both directions rely on the same
 * shared metadata.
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

public class SeasonRecommendation extends EntityValue implements Parcelable {

	/**
	 * Android calls CREATOR to rebuild instances, so it must read exactly the single string that
	 * writeToParcel writes.
	 */
	public static final Parcelable.Creator<SeasonRecommendation> CREATOR
		= new Parcelable.Creator<SeasonRecommendation>() {

			@Override
			public SeasonRecommendation createFromParcel(Parcel parcel) {
				// Each call builds its own provider and service from ServiceConfig.settings, so
				// nothing is cached from one unparceling to the next.
				JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.settings);
				DataService service = new RecommendationService(provider);
				// readString consumes the one string that writeToParcel wrote, so the two methods
				// must change together; the string is passed to n8_2.B1 to make the DataQuery.
				DataQuery query = n8_2.B1(parcel.readString());
				// The season entity set and type are passed to R0 and S0 on the query before it
				// runs through service.i.
				query.R0(ServiceConfig.EntitySets.seasonSet);
				query.S0(ServiceConfig.EntityTypes.seasonType);
				// The cast throws ClassCastException if service.i(query).l() returns anything
				// other than a SeasonRecommendation.
				return (SeasonRecommendation) service.i(query).l();
			}

			@Override
			public SeasonRecommendation[] newArray(int size) {
				// Array slots start as null; Android fills them in one at a time.
				return new SeasonRecommendation[size];
			}
	};

	/**
	 * Same as SeasonRecommendation(true, null): defaults on and no markers.
	 */
	public SeasonRecommendation() {
		this(true, null);
	}

	public SeasonRecommendation(boolean withDefaults) {
		this(withDefaults, null);
	}

	/**
	 * Every constructor ends here and binds the instance to ServiceConfig.EntityTypes.seasonType;
	 * withDefaults and markers are passed to EntityValue as given.
	 */
	public SeasonRecommendation(boolean withDefaults, SparseMap markers) {
		super(withDefaults, ServiceConfig.EntityTypes.seasonType, markers);
	}

	/**
	 * The list comes from entities.Y0() through ListCast.a, and its element type is taken from
	 * this method's declared return type.
	 */
	public static List<SeasonRecommendation> toList(EntityValueList entities) {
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
	 * The three seasonality getters return a primitive int through Int32Value.g0; the matching
	 * flags further down are read as Strings.
	 */
	public int getAnnualSeasonality() {
		return Int32Value.g0(l0(annualSeasonality));
	}

	public int getQuarterlySeasonality() {
		return Int32Value.g0(l0(quarterlySeasonality));
	}

	public int getMonthlySeasonality() {
		return Int32Value.g0(l0(monthlySeasonality));
	}

	public String getFpgFlag() {
		return ze.g0(l0(fpgFlag));
	}

	public String getMitrFlag() {
		return ze.g0(l0(mitrFlag));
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

	/**
	 * The point getters return a short through ke.f0, not an int like the counts and quantities.
	 */
	public short getDostPoint() {
		return ke.f0(l0(dostPoint));
	}

	public short getMechanicPoint() {
		return ke.f0(l0(mechanicPoint));
	}

	public String getMvgrp() {
		return ze.g0(l0(mvgrp));
	}

	public int getStock() {
		return Int32Value.g0(l0(stock));
	}

	public int getMrp() {
		return Int32Value.g0(l0(mrp));
	}

	/**
	 * Unlike the market type, the property here is spelled Gstper, with a lower-case p; it is this
	 * type's only BigDecimal field.
	 */
	public BigDecimal getGstper() {
		return DecimalValue.f0(l0(gstper));
	}

	public String getDiscount() {
		return ze.g0(l0(discount));
	}

	public String getAnnualFlag() {
		return ze.g0(l0(annualFlag));
	}

	public String getQuarterlyFlag() {
		return ze.g0(l0(quarterlyFlag));
	}

	public String getMonthlyFlag() {
		return ze.g0(l0(monthlyFlag));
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
	 * Each handle is looked up by name on seasonType when the class initializes, so every name
	 * must match the metadata exactly; volatile makes a reassigned handle visible to other
	 * threads.
	 */
	public static volatile Property iCustomer = ServiceConfig.EntityTypes.seasonType.T("ICustomer");

	public static volatile Property iDate = ServiceConfig.EntityTypes.seasonType.T("IDate");

	public static volatile Property iMaterial = ServiceConfig.EntityTypes.seasonType.T("IMaterial");

	public static volatile Property iUserid = ServiceConfig.EntityTypes.seasonType.T("IUserid");

	public static volatile Property customer = ServiceConfig.EntityTypes.seasonType.T("Customer");

	public static volatile Property material = ServiceConfig.EntityTypes.seasonType.T("Material");

	public static volatile Property materialDesc = ServiceConfig.EntityTypes.seasonType.T("MaterialDesc");

	public static volatile Property annualSeasonality = ServiceConfig.EntityTypes.seasonType.T("AnnualSeasonality");

	public static volatile Property quarterlySeasonality = ServiceConfig.EntityTypes.seasonType.T("QuarterlySeasonality");

	public static volatile Property monthlySeasonality = ServiceConfig.EntityTypes.seasonType.T("MonthlySeasonality");

	public static volatile Property fpgFlag = ServiceConfig.EntityTypes.seasonType.T("FpgFlag");

	public static volatile Property mitrFlag = ServiceConfig.EntityTypes.seasonType.T("MitrFlag");

	public static volatile Property lastInvDate = ServiceConfig.EntityTypes.seasonType.T("LastInvDate");

	public static volatile Property lastInvQty = ServiceConfig.EntityTypes.seasonType.T("LastInvQty");

	public static volatile Property pendingOrdQty = ServiceConfig.EntityTypes.seasonType.T("PendingOrdQty");

	public static volatile Property pendingQuoteQty = ServiceConfig.EntityTypes.seasonType.T("PendingQuoteQty");

	public static volatile Property orderDate = ServiceConfig.EntityTypes.seasonType.T("OrderDate");

	public static volatile Property dostPoint = ServiceConfig.EntityTypes.seasonType.T("DostPoint");

	public static volatile Property mechanicPoint = ServiceConfig.EntityTypes.seasonType.T("MechanicPoint");

	/**
	 * Mvgrp appears only on the season type, not on the market type.
	 */
	public static volatile Property mvgrp = ServiceConfig.EntityTypes.seasonType.T("Mvgrp");

	public static volatile Property stock = ServiceConfig.EntityTypes.seasonType.T("Stock");

	public static volatile Property mrp = ServiceConfig.EntityTypes.seasonType.T("Mrp");

	public static volatile Property gstper = ServiceConfig.EntityTypes.seasonType.T("Gstper");

	public static volatile Property discount = ServiceConfig.EntityTypes.seasonType.T("Discount");

	public static volatile Property annualFlag = ServiceConfig.EntityTypes.seasonType.T("AnnualFlag");

	public static volatile Property quarterlyFlag = ServiceConfig.EntityTypes.seasonType.T("QuarterlyFlag");

	public static volatile Property monthlyFlag = ServiceConfig.EntityTypes.seasonType.T("MonthlyFlag");

	/**
	 * Read by getMessageType.
	 */
	public static volatile Property type = ServiceConfig.EntityTypes.seasonType.T("Type");

	public static volatile Property code = ServiceConfig.EntityTypes.seasonType.T("Code");

	public static volatile Property message = ServiceConfig.EntityTypes.seasonType.T("Message");
}
