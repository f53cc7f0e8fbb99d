/*
 * Models one row of the digibs6 entity type as an EntityValue, with typed getters and a Parcelable
 * round trip. The Property handles are static and are looked up by name on digibs6Path when the
 * class loads. PartsService.queryDigibs turns the list it gets for digibs6Set into DigibsPart
 * objects through fromResult. A parcel carries a single string, and restoring builds a new
 * PartsService on PartsConstants.session to read the entity back as a DigibsPart.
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

public class DigibsPart extends EntityValue implements Parcelable {

    public DigibsPart() {
        // Applies defaults and leaves navigation flags null. Every constructor funnels into the
        // three-argument one, which is bound to digibs6Path.
        this(true, null);
    }

    public DigibsPart(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public DigibsPart(final boolean withDefaults, final SparseMap navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.digibs6Path, navFlags);
    }

    /**
     * Each handle is resolved by its exact name on digibs6Path. ICse, IPartno, ECount, Country and
     * Code are declared here without a getter.
     */
    public static volatile Property iCse = PartsConstants.EntityPaths.digibs6Path.T("ICse");

    public static volatile Property iPartno = PartsConstants.EntityPaths.digibs6Path.T("IPartno");

    public static volatile Property eCount = PartsConstants.EntityPaths.digibs6Path.T("ECount");

    public static volatile Property country = PartsConstants.EntityPaths.digibs6Path.T("Country");

    public static volatile Property matnr = PartsConstants.EntityPaths.digibs6Path.T("Matnr");

    public static volatile Property maktx = PartsConstants.EntityPaths.digibs6Path.T("Maktx");

    public static volatile Property mrp = PartsConstants.EntityPaths.digibs6Path.T("Mrp");

    public static volatile Property type = PartsConstants.EntityPaths.digibs6Path.T("Type");

    public static volatile Property code = PartsConstants.EntityPaths.digibs6Path.T("Code");

    public static volatile Property message = PartsConstants.EntityPaths.digibs6Path.T("Message");

    public static List<DigibsPart> fromResult(final EntityValueList entityList) {
        // The element type is asserted only by the return type, so pass only lists obtained for
        // digibs6Set, as PartsService.queryDigibs does.
        return ListCast.a(entityList.Y0());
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
        // This one string is all that goes into the parcel, and flags is unused. Any data added
        // here needs a matching read in createFromParcel.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    public static final Parcelable.Creator<DigibsPart> CREATOR = new Parcelable.Creator<DigibsPart>() {

        // Reloads the entity through a new service using the parcelled query
        @Override
        public DigibsPart createFromParcel(final Parcel parcel) {
            final JsonEntityProvider provider = JsonEntityProvider.g(PartsConstants.session);
            final DataService service = new PartsService(provider);
            final DataQuery query = n8_2.B1(parcel.readString());
            // The query gets digibs6Set and digibs6Path before service.i receives it. The cast to
            // DigibsPart below holds only if the single result is that class; otherwise
            // ClassCastException is thrown.
            query.R0(PartsConstants.EntitySets.digibs6Set);
            query.S0(PartsConstants.EntityPaths.digibs6Path);
            return (DigibsPart)service.i(query).l();
        }

        @Override
        public DigibsPart[] newArray(final int size) {
            // The returned slots start null.
            return new DigibsPart[size];
        }
    };
}
