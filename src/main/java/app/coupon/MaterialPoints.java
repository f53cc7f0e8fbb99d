/*
 * Carries one zPLoyalityType record whose getters expose Matnr and Maktx as String, Mrp as
 * BigDecimal and three point values as Java short. Of its twelve class-wide Property handles, six
 * have no getter: ICse, Count, Country, ValidFrom, Type and Message. Construction, fromQueryResult
 * and the one-string Parcel round trip through CREATOR match CseRedemption, with zPLoyalitySet as
 * the queried set.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zPLoyalityType. The constructor, every property
 * field and the CREATOR query must name this same type, and its set zPLoyalitySet.
 */
public class MaterialPoints extends EntityValue implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile Property iCse = ServiceModel.EntityTypes.zPLoyalityType.T("ICse");
    public static volatile Property count = ServiceModel.EntityTypes.zPLoyalityType.T("Count");
    public static volatile Property country = ServiceModel.EntityTypes.zPLoyalityType.T("Country");
    public static volatile Property matnr = ServiceModel.EntityTypes.zPLoyalityType.T("Matnr");
    public static volatile Property maktx = ServiceModel.EntityTypes.zPLoyalityType.T("Maktx");
    public static volatile Property mechanicPoints = ServiceModel.EntityTypes.zPLoyalityType.T("MechanicPoints");
    public static volatile Property reborerPoints = ServiceModel.EntityTypes.zPLoyalityType.T("ReborerPoints");
    public static volatile Property dostPoints = ServiceModel.EntityTypes.zPLoyalityType.T("DostPoints");
    public static volatile Property mrp = ServiceModel.EntityTypes.zPLoyalityType.T("Mrp");
    public static volatile Property validFrom = ServiceModel.EntityTypes.zPLoyalityType.T("ValidFrom");
    public static volatile Property type = ServiceModel.EntityTypes.zPLoyalityType.T("Type");
    public static volatile Property message = ServiceModel.EntityTypes.zPLoyalityType.T("Message");

    public MaterialPoints() {
        this(true, null);
    }

    public MaterialPoints(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * withDefaults and countArray pass through to EntityValue unchanged; the class has no instance
     * fields of its own.
     */
    public MaterialPoints(boolean withDefaults, SparseMap countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zPLoyalityType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The argument must be a zPLoyalitySet query result, since the list comes back typed as
     * MaterialPoints.
     */
    public static List<MaterialPoints> fromQueryResult(EntityValueList queryResult) {
        return ListCast.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<MaterialPoints> CREATOR = new Parcelable.Creator<MaterialPoints>() {
        public MaterialPoints createFromParcel(Parcel in) {
            // A new RetailService is built for each unparcel, and the cast on the return line
            // requires the set and type below to stay zPLoyalitySet and zPLoyalityType.
            DataService service = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));

            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zPLoyalitySet);
            query.S0(ServiceModel.EntityTypes.zPLoyalityType);
            return (MaterialPoints) service.i(query).l();
        }

        public MaterialPoints[] newArray(int size) {
            return new MaterialPoints[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // This single string is the entire parcelled state; flags is not read, and
        // createFromParcel reads back exactly one string.
        String query = EntityJsonFormatter.b(this, 32);
        out.writeString(query);
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    /**
     * The three point getters return short, so their values are bounded to -32768 through 32767 on
     * the Java side. Widening them to int changes the signature that callers compile against.
     */
    public short getMechanicPoints() {
        return ke.f0(l0(mechanicPoints));
    }

    /**
     * Mrp is the only decimal value, returned as BigDecimal so fractional amounts stay exact.
     */
    public BigDecimal getMrp() {
        return DecimalValue.f0(l0(mrp));
    }

    public short getReborerPoints() {
        return ke.f0(l0(reborerPoints));
    }

    /**
     * DostPoints has the same short return type as MechanicPoints and ReborerPoints.
     */
    public short getDostPoints() {
        return ke.f0(l0(dostPoints));
    }
}
