package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.util.List;

/**
 * Wraps one record of ServiceModel.EntityTypes.zPLoyalityType. The constructor, every property
 * field and the CREATOR query must name this same type, and its set zPLoyalitySet.
 */
public class MaterialPoints extends v7_2 implements Parcelable {
    /*
     * Property definitions
     */
    public static volatile dc iCse = ServiceModel.EntityTypes.zPLoyalityType.T("ICse");
    public static volatile dc count = ServiceModel.EntityTypes.zPLoyalityType.T("Count");
    public static volatile dc country = ServiceModel.EntityTypes.zPLoyalityType.T("Country");
    public static volatile dc matnr = ServiceModel.EntityTypes.zPLoyalityType.T("Matnr");
    public static volatile dc maktx = ServiceModel.EntityTypes.zPLoyalityType.T("Maktx");
    public static volatile dc mechanicPoints = ServiceModel.EntityTypes.zPLoyalityType.T("MechanicPoints");
    public static volatile dc reborerPoints = ServiceModel.EntityTypes.zPLoyalityType.T("ReborerPoints");
    public static volatile dc dostPoints = ServiceModel.EntityTypes.zPLoyalityType.T("DostPoints");
    public static volatile dc mrp = ServiceModel.EntityTypes.zPLoyalityType.T("Mrp");
    public static volatile dc validFrom = ServiceModel.EntityTypes.zPLoyalityType.T("ValidFrom");
    public static volatile dc type = ServiceModel.EntityTypes.zPLoyalityType.T("Type");
    public static volatile dc message = ServiceModel.EntityTypes.zPLoyalityType.T("Message");

    public MaterialPoints() {
        this(true, null);
    }

    public MaterialPoints(boolean withDefaults) {
        this(withDefaults, null);
    }

    /**
     * Both shorter constructors end here. countArray may be null, as they both pass.
     */
    public MaterialPoints(boolean withDefaults, j2_2 countArray) {
        super(withDefaults, ServiceModel.EntityTypes.zPLoyalityType, countArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static List<MaterialPoints> fromQueryResult(w7_2 queryResult) {
        return y0_2.a(queryResult.Y0());
    }

    /*
     * Code to support Parcelable. Allows add of Entity
     * to Activity consistent with Android conventions.
     */
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<MaterialPoints> CREATOR = new Parcelable.Creator<MaterialPoints>() {
        // Reads back exactly the one string that writeToParcel writes; keep the two in step.
        public MaterialPoints createFromParcel(Parcel in) {
            y5_2 service = new RetailService(z9_2.g(ServiceModel.serviceModelInstance));

            u5_2 query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.zPLoyalitySet);
            query.S0(ServiceModel.EntityTypes.zPLoyalityType);
            // The set and type above must match the type passed to super, because the result is
            // cast to this class.
            return (MaterialPoints) service.i(query).l();
        }

        public MaterialPoints[] newArray(int size) {
            return new MaterialPoints[size];
        }
    };

    /**
     * flags is ignored; only the string from ef.b is written.
     */
    public void writeToParcel(Parcel out, int flags) {
        String query = ef.b(this, 32);
        out.writeString(query);
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    /**
     * Points are returned as short, so callers always get a value from -32768 to 32767. The three
     * point getters share this type.
     */
    public short getMechanicPoints() {
        return ke.f0(l0(mechanicPoints));
    }

    /**
     * The price is BigDecimal, unlike the points, so decimal digits are kept exactly.
     */
    public BigDecimal getMrp() {
        return o6_2.f0(l0(mrp));
    }

    public short getReborerPoints() {
        return ke.f0(l0(reborerPoints));
    }

    public short getDostPoints() {
        return ke.f0(l0(dostPoints));
    }
}
