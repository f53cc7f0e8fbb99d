/*
 * Represents one week of visit-plan figures as an OData entity of type zMcabpaType in set
 * zMcabpaSet, and can only be read from Java. Its getters pass each Property to the inherited l0
 * and convert the result. The two adherence percentages come back as BigDecimal, and every other
 * getter, including the visit counts, returns a String. The two filter properties, month and user
 * name, can also be read back through getFilterMonth and getFilterUname. As with the other
 * entities, listFromResponse types a response list, and CREATOR with writeToParcel carry an
 * instance through a Parcel as one string.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;

import java.util.List;

/**
 * OData entity.
 */
@SuppressWarnings("all")
public class WeeklyVisitPlan extends com.sap.cloud.mobile.odata.EntityValue implements Parcelable {

    /**
     * The whole entity is parcelled as one string and rebuilt on the receiving side against
     * ServiceModel.serviceModelInstance.
     */
    public static final Parcelable.Creator<WeeklyVisitPlan> CREATOR = new
        Parcelable.Creator<WeeklyVisitPlan>() {
            @Override
            public WeeklyVisitPlan createFromParcel(Parcel in) {
                // ServiceModel.serviceModelInstance is read when the parcel is read, so the model
                // it holds then is the one used to rebuild the entity.
                com.sap.cloud.mobile.odata.JsonEntityProvider eprovider =
                    com.sap.cloud.mobile.odata.JsonEntityProvider.g(ServiceModel.serviceModelInstance);
                RetailService service = new RetailService(eprovider);
                // readString takes the single string that writeToParcel wrote, and the two must
                // stay in step because Parcel reads are positional.
                com.sap.cloud.mobile.odata.DataQuery query =
                    com.sap.cloud.mobile.odata.n8_2.B1(in.readString());
                // The set and type must match the zMcabpaType the constructor passes to super. The
                // cast below throws ClassCastException if the rebuilt value is not a
                // WeeklyVisitPlan.
                query.R0(EntitySets.zMcabpaSet);
                query.S0(EntityTypes.zMcabpaType);
                return (WeeklyVisitPlan) service.i(query).l();
            }

            @Override
            public WeeklyVisitPlan[] newArray(int size) {
                // Only allocates the array, and every slot starts as null.
                return new WeeklyVisitPlan[size];
            }
        };


    /**
     * Same as new WeeklyVisitPlan(true, null).
     */
    public WeeklyVisitPlan() {
        this(true, null);
    }

    public WeeklyVisitPlan(boolean allProps) {
        this(allProps, null);
    }

    public WeeklyVisitPlan(boolean allProps, com.sap.cloud.mobile.odata.core.SparseMap selectedPropertyIndices) {
        // All constructors end here, so each instance carries zMcabpaType.
        super(allProps, EntityTypes.zMcabpaType, selectedPropertyIndices);
    }

    @Override
    public boolean z0() {
        // Returns true for every instance.
        return true;
    }

    public static List<WeeklyVisitPlan> listFromResponse(com.sap.cloud.mobile.odata.EntityValueList data) {
        // Nothing here checks the elements, so pass only a response from zMcabpaSet. A null data
        // argument throws NullPointerException on the Y0 call.
        return com.sap.cloud.mobile.odata.core.ListCast.a(data.Y0());
    }


    // Filter Properties

    public static volatile com.sap.cloud.mobile.odata.Property filterMonth =
        EntityTypes.zMcabpaType.T("IMonth");

    /**
     * Unlike the other entities here, both filter properties of this type have getters below, so a
     * record read from the service also exposes the month and user name values it holds.
     */
    public static volatile com.sap.cloud.mobile.odata.Property filterUname =
        EntityTypes.zMcabpaType.T("IUname");


    // Entity Properties

    public static volatile com.sap.cloud.mobile.odata.Property weekNo =
        EntityTypes.zMcabpaType.T("WeekNo");

    /**
     * NoCust, NoBp, NoVisit and the other counts come back as String, not numbers, so callers must
     * parse them before any arithmetic. For example, Integer.parseInt throws NumberFormatException
     * on an empty value.
     */
    public static volatile com.sap.cloud.mobile.odata.Property customerCount =
        EntityTypes.zMcabpaType.T("NoCust");

    public static volatile com.sap.cloud.mobile.odata.Property bpCount =
        EntityTypes.zMcabpaType.T("NoBp");

    public static volatile com.sap.cloud.mobile.odata.Property visitCount =
        EntityTypes.zMcabpaType.T("NoVisit");

    public static volatile com.sap.cloud.mobile.odata.Property unplannedCustomerCount =
        EntityTypes.zMcabpaType.T("NoUcust");

    public static volatile com.sap.cloud.mobile.odata.Property unplannedPlanCount =
        EntityTypes.zMcabpaType.T("NoUcplan");

    public static volatile com.sap.cloud.mobile.odata.Property uncompletedPlanCount =
        EntityTypes.zMcabpaType.T("NoUncplan");

    /**
     * adherencePercent is read as a BigDecimal from the service, and this class does not compute
     * it from the counts.
     */
    public static volatile com.sap.cloud.mobile.odata.Property adherencePercent =
        EntityTypes.zMcabpaType.T("AdhPerct");

    public static volatile com.sap.cloud.mobile.odata.Property year =
        EntityTypes.zMcabpaType.T("Year");

    public static volatile com.sap.cloud.mobile.odata.Property monthNo =
        EntityTypes.zMcabpaType.T("Monthno");

    /**
     * The three goal properties (No_Ucplan_G, No_Uncplan_G, Adh_perct_G) use underscores, unlike
     * the counts they sit beside. Only the adherence goal has a getter.
     */
    public static volatile com.sap.cloud.mobile.odata.Property unplannedPlanGoal =
        EntityTypes.zMcabpaType.T("No_Ucplan_G");

    public static volatile com.sap.cloud.mobile.odata.Property uncompletedPlanGoal =
        EntityTypes.zMcabpaType.T("No_Uncplan_G");

    public static volatile com.sap.cloud.mobile.odata.Property adherencePercentGoal =
        EntityTypes.zMcabpaType.T("Adh_perct_G");

    /**
     * getFlag returns this as raw text, and this class gives its values no meaning.
     */
    public static volatile com.sap.cloud.mobile.odata.Property flag =
        EntityTypes.zMcabpaType.T("Flag");

    public static volatile com.sap.cloud.mobile.odata.Property type =
        EntityTypes.zMcabpaType.T("Type");

    public static volatile com.sap.cloud.mobile.odata.Property message =
        EntityTypes.zMcabpaType.T("Message");



    public java.math.BigDecimal getAdherencePercent() {
        // Compare percentages with compareTo, because equals also checks scale, so 50.0 and 50.00
        // are unequal under equals.
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(adherencePercent));
    }

    public java.math.BigDecimal getAdherencePercentGoal() {
        return com.sap.cloud.mobile.odata.DecimalValue.f0(l0(adherencePercentGoal));
    }

    public String getFlag() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(flag));
    }

    public String getFilterMonth() {
        // Reads the filter property from the entity itself, not from any query, so it returns
        // whatever value the record carries.
        return com.sap.cloud.mobile.odata.ze.g0(l0(filterMonth));
    }

    public String getFilterUname() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(filterUname));
    }

    public String getMessage() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(message));
    }

	public String getMonthNo() {
		return com.sap.cloud.mobile.odata.ze.g0(l0(monthNo));
	}

    public String getBpCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(bpCount));
    }

    public String getCustomerCount() {
        // Returns the count as text, so parse it before comparing: as strings, "10" sorts before
        // "9".
        return com.sap.cloud.mobile.odata.ze.g0(l0(customerCount));
    }

    public String getUnplannedPlanCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(unplannedPlanCount));
    }

    public String getUnplannedCustomerCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(unplannedCustomerCount));
    }

    public String getUncompletedPlanCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(uncompletedPlanCount));
    }

    public String getVisitCount() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(visitCount));
    }

    public String getType() {
        return com.sap.cloud.mobile.odata.ze.g0(l0(type));
    }

	public String getWeekNo() {
		return com.sap.cloud.mobile.odata.ze.g0(l0(weekNo));
	}

    public String getYear() {
        // year, monthNo and weekNo are strings too, so any date built from them needs parsing
        // first.
        return com.sap.cloud.mobile.odata.ze.g0(l0(year));
    }



    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the one string that createFromParcel reads back. The flags parameter is not used.
        parcel.writeString(com.sap.cloud.mobile.odata.EntityJsonFormatter.b(this, 32));
    }
}
