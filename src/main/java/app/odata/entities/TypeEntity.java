package app.odata.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * ZDBM_LOV_LCV_SRV_01.zctype entity type.
 *
 */
public class TypeEntity extends EntityValue implements Parcelable {

    //region properties
    /**
     * The descriptor for the cmid property
     */
    public static volatile Property cmidProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Cmid");

    /**
     * The descriptor for the descr property
     */
    public static volatile Property descrProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Descr");

    /**
     * The descriptor for the type property
     */
    public static volatile Property typeProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Type");

    /**
     * The descriptor for the message property
     */
    public static volatile Property messageProperty = EntityMetadata.QualifiedEntitySets.typeRef.T(
            "Message");
    //endregion

    public TypeEntity() {
        // The no-argument constructor passes true and a null change array.
        this(true);
    }

    public TypeEntity(boolean withNoParams) {
        this(withNoParams, null);
    }

    public TypeEntity(boolean withNoParams, SparseMap changeArray) {
        super(withNoParams, EntityMetadata.QualifiedEntitySets.typeRef, changeArray);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Converts the results of a query or read into a list of this type.
     *
     * @param results the collection from a query or read
     *
     * @return the list of entities
     */
    public static List<TypeEntity> toEntityList(EntityValueList results) {
        // Every row of the result collection is converted into a TypeEntity list.
        return ListCast.a(results.Y0());
    }

    /**
     * A {@link Parcelable.Creator} for {@link TypeEntity}.
     */
    public static final Parcelable.Creator<TypeEntity> CREATOR = new Parcelable.Creator<TypeEntity>() {

        /**
         * Reads the entity from a {@link Parcel} written by {@link #writeToParcel}.
         *
         * @param parcel  the parcel
         *
         * @return the {@link TypeEntity} object
         */
        @Override
        public TypeEntity createFromParcel(Parcel parcel) {
            // Each unparcel builds a new provider and LovService, so the LovService constructor
            // setup runs again for every entity read.
            JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
            DataService client = new LovService(provider);
            DataQuery query = n8_2.B1(parcel.readString());
            // The entity set and type must stay paired with typeSet and typeRef, or the parsed
            // entity will not be a TypeEntity.
            query.R0(EntityMetadata.EntitySets.typeSet);
            query.S0(EntityMetadata.QualifiedEntitySets.typeRef);
            return (TypeEntity) client.i(query).l();
        }

        @Override
        public TypeEntity[] newArray(int size) {
            return new TypeEntity[size];
        }
    };

    /**
     * Get the value of the 'Cmid' property.
     */
    public String getCmid() {
        // Reads the 'Cmid' property through its descriptor and converts it with ze.g0.
        return ze.g0(l0(cmidProperty));
    }

    /**
     * Get the value of the 'Descr' property.
     */
    public String getDescr() {
        return ze.g0(l0(descrProperty));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written, and CREATOR reads exactly one back, so the two must
        // change together.
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
}
