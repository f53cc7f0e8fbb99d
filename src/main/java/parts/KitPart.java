/*
 * Holds one kit record as an EntityValue bound to kitPath, with a Parcelable round trip. It has
 * String getters for the kit detail and material fields and a BigDecimal getter for Mrp. The
 * Property handles are static and are looked up once by name on kitPath. PartsService.queryKits
 * builds KitPart lists from the list it gets for kitSet through fromResult. A parcel holds one
 * string, and restoring builds a new PartsService on PartsConstants.session to turn it back into a
 * KitPart.
 */
package parts;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

public class KitPart extends EntityValue implements Parcelable {

    public KitPart() {
        // Applies defaults with no navigation flags and delegates to the constructor that binds
        // kitPath.
        this(true, null);
    }

    public KitPart(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public KitPart(final boolean withDefaults, final SparseMap navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.kitPath, navFlags);
    }

    /**
     * Each handle depends on the exact property name in the kitPath metadata. ICse, IPartno,
     * ECount and Code have no getter here.
     */
    public static volatile Property iCse = PartsConstants.EntityPaths.kitPath.T("ICse");

    public static volatile Property iPartno = PartsConstants.EntityPaths.kitPath.T("IPartno");

    public static volatile Property eCount = PartsConstants.EntityPaths.kitPath.T("ECount");

    public static volatile Property kitDet = PartsConstants.EntityPaths.kitPath.T("KitDet");

    public static volatile Property matnr = PartsConstants.EntityPaths.kitPath.T("Matnr");

    public static volatile Property maktx = PartsConstants.EntityPaths.kitPath.T("Maktx");

    public static volatile Property mrp = PartsConstants.EntityPaths.kitPath.T("Mrp");

    public static volatile Property type = PartsConstants.EntityPaths.kitPath.T("Type");

    public static volatile Property code = PartsConstants.EntityPaths.kitPath.T("Code");

    public static volatile Property message = PartsConstants.EntityPaths.kitPath.T("Message");

    public static List<KitPart> fromResult(final EntityValueList entityList) {
        // Element types are not checked. The result is only a true KitPart list when the list was
        // obtained for kitSet, as in PartsService.queryKits.
        return ListCast.a(entityList.Y0());
    }

    public String getKitDet() {
        return ze.g0(l0(kitDet));
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public BigDecimal getMrp() {
        // Returned as BigDecimal so decimal fractions stay exact.
        return DecimalValue.f0(l0(mrp));
    }

    public String getType() {
        return ze.g0(l0(type));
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
        // Exactly one string is written and flags is not used, so the creator must read back
        // exactly this string.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    public static final Parcelable.Creator<KitPart> CREATOR = new Parcelable.Creator<KitPart>() {

        // Reloads the entity through a new service using the parcelled query
        @Override
        public KitPart createFromParcel(final Parcel parcel) {
            final JsonEntityProvider provider = JsonEntityProvider.g(PartsConstants.session);
            final DataService service = new PartsService(provider);
            final DataQuery query = n8_2.B1(parcel.readString());
            // kitSet and kitPath are applied before the query reaches service.i. The cast to
            // KitPart below holds only if the single result is that class; any other class throws
            // ClassCastException.
            query.R0(PartsConstants.EntitySets.kitSet);
            query.S0(PartsConstants.EntityPaths.kitPath);
            return (KitPart)service.i(query).l();
        }

        @Override
        public KitPart[] newArray(final int size) {
            return new KitPart[size];
        }
    };
}
