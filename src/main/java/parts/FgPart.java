package parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Entity read from ZPartfgSet. It has the largest property list, and each handle is resolved by
 * exact name on class load.
 */
public class FgPart extends v7_2 implements Parcelable {

    /**
     * Equivalent to FgPart(true, null).
     */
    public FgPart() {
        this(true, null);
    }

    public FgPart(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public FgPart(final boolean withDefaults, final j2_2 navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.fgPath, navFlags);
    }

    public static volatile dc iCse = PartsConstants.EntityPaths.fgPath.T("ICse");

    public static volatile dc iPartno = PartsConstants.EntityPaths.fgPath.T("IPartno");

    public static volatile dc eCount = PartsConstants.EntityPaths.fgPath.T("ECount");

    public static volatile dc country = PartsConstants.EntityPaths.fgPath.T("Country");

    public static volatile dc matnr = PartsConstants.EntityPaths.fgPath.T("Matnr");

    public static volatile dc maktx = PartsConstants.EntityPaths.fgPath.T("Maktx");

    public static volatile dc mechanicPoints = PartsConstants.EntityPaths.fgPath.T("MechanicPoints");

    public static volatile dc reborerPoints = PartsConstants.EntityPaths.fgPath.T("ReborerPoints");

    public static volatile dc dostPoints = PartsConstants.EntityPaths.fgPath.T("DostPoints");

    public static volatile dc mrp = PartsConstants.EntityPaths.fgPath.T("Mrp");

    public static volatile dc validFrom = PartsConstants.EntityPaths.fgPath.T("ValidFrom");

    public static volatile dc gpname = PartsConstants.EntityPaths.fgPath.T("Gpname");

    public static volatile dc mtd = PartsConstants.EntityPaths.fgPath.T("Mtd");

    public static volatile dc ytd = PartsConstants.EntityPaths.fgPath.T("Ytd");

    public static volatile dc type = PartsConstants.EntityPaths.fgPath.T("Type");

    public static volatile dc code = PartsConstants.EntityPaths.fgPath.T("Code");

    public static volatile dc message = PartsConstants.EntityPaths.fgPath.T("Message");

    public static List<FgPart> fromResult(final w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    /**
     * The three points getters return short. Mrp, Mtd and Ytd return BigDecimal, and the rest
     * return String.
     */
    public short getDostPoints() {
        return ke.f0(l0(dostPoints));
    }

    public String getGpname() {
        return ze.g0(l0(gpname));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public short getMechanicPoints() {
        return ke.f0(l0(mechanicPoints));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public BigDecimal getMrp() {
        return o6_2.f0(l0(mrp));
    }

    public BigDecimal getMtd() {
        return o6_2.f0(l0(mtd));
    }

    public short getReborerPoints() {
        return ke.f0(l0(reborerPoints));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public BigDecimal getYtd() {
        return o6_2.f0(l0(ytd));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    // Writes the entity as a string that the creator parses back into a query
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // flags is ignored. The parcel holds one string, which the creator must read back in the
        // same single step.
        parcel.writeString(ef.b(this, 0x20));
    }

    public static final Parcelable.Creator<FgPart> CREATOR = new Parcelable.Creator<FgPart>() {

        // Reloads the entity through a new service using the parcelled query
        @Override
        public FgPart createFromParcel(final Parcel parcel) {
            // Every unparcel creates a new provider from PartsConstants.session and a new
            // PartsService, so the service constructor's provider setup repeats each time.
            final z9_2 provider = z9_2.g(PartsConstants.session);
            final y5_2 service = new PartsService(provider);
            final u5_2 query = n8_2.B1(parcel.readString());
            // The set and type are attached only after parsing, before the query runs.
            query.R0(PartsConstants.EntitySets.fgSet);
            query.S0(PartsConstants.EntityPaths.fgPath);
            // The cast throws ClassCastException if the query yields a different entity type.
            return (FgPart)service.i(query).l();
        }

        @Override
        public FgPart[] newArray(final int size) {
            return new FgPart[size];
        }
    };
}
