/*
 * Represents one alternate-part record as an entity tied to the alternatePath type, with typed
 * getters over its properties and a Parcelable round trip. The Property handles are static and are
 * looked up by name on that type once, when the class loads. Query results reach callers through
 * fromResult, which PartsService.queryAlternates calls on the list it gets for alternateSet.
 * Parcelling writes one string. Unparcelling builds a fresh PartsService on PartsConstants.session
 * to turn that string back into an AlternatePart, so restoring an instance depends on that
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
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

public class AlternatePart extends EntityValue implements Parcelable {

    public AlternatePart() {
        // Sets withDefaults to true and passes no navigation flags. Every constructor ends in the
        // three-argument form, which ties the instance to alternatePath.
        this(true, null);
    }

    public AlternatePart(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public AlternatePart(final boolean withDefaults, final SparseMap navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.alternatePath, navFlags);
    }

    /**
     * Each handle is resolved once by its exact name string on alternatePath, so a name that
     * differs from the metadata affects every getter and query using that handle. ICse, IPartno,
     * ECount and Code have no typed getter in this class.
     */
    public static volatile Property iCse = PartsConstants.EntityPaths.alternatePath.T("ICse");

    public static volatile Property iPartno = PartsConstants.EntityPaths.alternatePath.T("IPartno");

    public static volatile Property eCount = PartsConstants.EntityPaths.alternatePath.T("ECount");

    public static volatile Property stdMatnr = PartsConstants.EntityPaths.alternatePath.T("StdMatnr");

    public static volatile Property stdMaktx = PartsConstants.EntityPaths.alternatePath.T("StdMaktx");

    public static volatile Property stdMrp = PartsConstants.EntityPaths.alternatePath.T("StdMrp");

    public static volatile Property altMatnr = PartsConstants.EntityPaths.alternatePath.T("AltMatnr");

    public static volatile Property altMaktx = PartsConstants.EntityPaths.alternatePath.T("AltMaktx");

    public static volatile Property altMrp = PartsConstants.EntityPaths.alternatePath.T("AltMrp");

    public static volatile Property reasonCode = PartsConstants.EntityPaths.alternatePath.T("ReasonCode");

    public static volatile Property type = PartsConstants.EntityPaths.alternatePath.T("Type");

    public static volatile Property code = PartsConstants.EntityPaths.alternatePath.T("Code");

    public static volatile Property message = PartsConstants.EntityPaths.alternatePath.T("Message");

    public static List<AlternatePart> fromResult(final EntityValueList entityList) {
        // Nothing here checks element types. The List<AlternatePart> is only correct when the list
        // came from alternateSet, as it does in PartsService.queryAlternates.
        return ListCast.a(entityList.Y0());
    }

    public String getAltMaktx() {
        return ze.g0(l0(altMaktx));
    }

    public String getAltMatnr() {
        return ze.g0(l0(altMatnr));
    }

    public BigDecimal getAltMrp() {
        // Returned as BigDecimal, so decimal fractions stay exact instead of being rounded as a
        // double would be.
        return DecimalValue.f0(l0(altMrp));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getReasonCode() {
        return ze.g0(l0(reasonCode));
    }

    public String getStdMaktx() {
        return ze.g0(l0(stdMaktx));
    }

    public String getStdMatnr() {
        return ze.g0(l0(stdMatnr));
    }

    public BigDecimal getStdMrp() {
        return DecimalValue.f0(l0(stdMrp));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    // Writes the entity as a string that the creator parses back into a query
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The flags argument is ignored and only one string is written, so createFromParcel must
        // read exactly one string back.
        parcel.writeString(EntityJsonFormatter.b(this, 0x20));
    }

    public static final Parcelable.Creator<AlternatePart> CREATOR = new Parcelable.Creator<AlternatePart>() {

        // Reloads the entity through a new service using the parcelled query
        @Override
        public AlternatePart createFromParcel(final Parcel parcel) {
            final JsonEntityProvider provider = JsonEntityProvider.g(PartsConstants.session);
            final DataService service = new PartsService(provider);
            final DataQuery query = n8_2.B1(parcel.readString());
            // The query is given alternateSet and alternatePath before it is passed to service.i.
            // The cast below then requires the single result to be an AlternatePart; any other
            // class throws ClassCastException.
            query.R0(PartsConstants.EntitySets.alternateSet);
            query.S0(PartsConstants.EntityPaths.alternatePath);
            return (AlternatePart)service.i(query).l();
        }

        @Override
        public AlternatePart[] newArray(final int size) {
            // The slots of the new array start out null.
            return new AlternatePart[size];
        }
    };
}
