/*
 * Wraps one row of the fg entity type as an EntityValue, with a Parcelable round trip. Its typed
 * getters return String, short or BigDecimal depending on the field. The Property handles are
 * static and are resolved once by name on fgPath. PartsService.queryFg converts the list it gets
 * for fgSet into FgPart objects through fromResult. Parcelling keeps only one string, and
 * restoring opens a fresh PartsService on PartsConstants.session, so restoring depends on that
 * session.
 */
package parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

public class FgPart extends EntityValue implements Parcelable {

    public FgPart() {
        // Uses defaults and no navigation flags. Only the three-argument constructor binds fgPath;
        // the other two delegate to it.
        this(true, null);
    }

    public FgPart(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public FgPart(final boolean withDefaults, final SparseMap navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.fgPath, navFlags);
    }

    /**
     * The names must match the fgPath metadata exactly. ICse, IPartno, ECount, Country, ValidFrom
     * and Code get no typed getter in this class.
     */
    public static volatile Property iCse = PartsConstants.EntityPaths.fgPath.T("ICse");

    public static volatile Property iPartno = PartsConstants.EntityPaths.fgPath.T("IPartno");

    public static volatile Property eCount = PartsConstants.EntityPaths.fgPath.T("ECount");

    public static volatile Property country = PartsConstants.EntityPaths.fgPath.T("Country");

    public static volatile Property matnr = PartsConstants.EntityPaths.fgPath.T("Matnr");

    public static volatile Property maktx = PartsConstants.EntityPaths.fgPath.T("Maktx");

    public static volatile Property mechanicPoints = PartsConstants.EntityPaths.fgPath.T("MechanicPoints");

    public static volatile Property reborerPoints = PartsConstants.EntityPaths.fgPath.T("ReborerPoints");

    public static volatile Property dostPoints = PartsConstants.EntityPaths.fgPath.T("DostPoints");

    public static volatile Property mrp = PartsConstants.EntityPaths.fgPath.T("Mrp");

    public static volatile Property validFrom = PartsConstants.EntityPaths.fgPath.T("ValidFrom");

    public static volatile Property gpname = PartsConstants.EntityPaths.fgPath.T("Gpname");

    public static volatile Property mtd = PartsConstants.EntityPaths.fgPath.T("Mtd");

    public static volatile Property ytd = PartsConstants.EntityPaths.fgPath.T("Ytd");

    public static volatile Property type = PartsConstants.EntityPaths.fgPath.T("Type");

    public static volatile Property code = PartsConstants.EntityPaths.fgPath.T("Code");

    public static volatile Property message = PartsConstants.EntityPaths.fgPath.T("Message");

    public static List<FgPart> fromResult(final EntityValueList entityList) {
        // fromResult trusts the caller. Pass only lists obtained for fgSet, as
        // PartsService.queryFg does; otherwise reading an element as FgPart can throw
        // ClassCastException.
        return ListCast.a(entityList.Y0());
    }

    public short getDostPoints() {
        // The three point fields are returned as Java short, so each can only report values from
        // -32768 to 32767.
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
        return DecimalValue.f0(l0(mrp));
    }

    public BigDecimal getMtd() {
        // Mtd and Ytd come back as BigDecimal, like Mrp, so decimal fractions stay exact.
        return DecimalValue.f0(l0(mtd));
    }

    public short getReborerPoints() {
        return ke.f0(l0(reborerPoints));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public BigDecimal getYtd() {
        return DecimalValue.f0(l0(ytd));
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
        // Nothing else goes into the parcel, and flags is not used. createFromParcel reads this
        // one string back.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    public static final Parcelable.Creator<FgPart> CREATOR = new Parcelable.Creator<FgPart>() {

        // Reloads the entity through a new service using the parcelled query
        @Override
        public FgPart createFromParcel(final Parcel parcel) {
            final JsonEntityProvider provider = JsonEntityProvider.g(PartsConstants.session);
            final DataService service = new PartsService(provider);
            final DataQuery query = n8_2.B1(parcel.readString());
            // fgSet and fgPath are applied to the query before it goes to service.i. The cast
            // below requires the single result to be an FgPart; a result of any other class throws
            // ClassCastException.
            query.R0(PartsConstants.EntitySets.fgSet);
            query.S0(PartsConstants.EntityPaths.fgPath);
            return (FgPart)service.i(query).l();
        }

        @Override
        public FgPart[] newArray(final int size) {
            // The slots of the new array start null.
            return new FgPart[size];
        }
    };
}
