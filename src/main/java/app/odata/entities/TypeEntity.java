package app.odata.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * ZDBM_LOV_LCV_SRV_01.zctype entity type.
 *
 */
public class TypeEntity extends v7_2 implements Parcelable {

    //region properties
    /**
     * The descriptor for the cmid property
     */
    public static volatile dc cmidProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Cmid");

    /**
     * The descriptor for the descr property
     */
    public static volatile dc descrProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Descr");

    /**
     * The descriptor for the type property
     */
    public static volatile dc typeProperty = EntityMetadata.QualifiedEntitySets.typeRef.T("Type");

    /**
     * The descriptor for the message property
     */
    public static volatile dc messageProperty = EntityMetadata.QualifiedEntitySets.typeRef.T(
            "Message");
    //endregion

    public TypeEntity() {
        // The no-argument constructor passes true and a null change array.
        this(true);
    }

    public TypeEntity(boolean withNoParams) {
        this(withNoParams, null);
    }

    public TypeEntity(boolean withNoParams, j2_2 changeArray) {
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
    public static List<TypeEntity> toEntityList(w7_2 results) {
        // Every row of the result collection is converted into a TypeEntity list.
        return y0_2.a(results.Y0());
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
            z9_2 provider = z9_2.g(EntityMetadata.model);
            y5_2 client = new LovService(provider);
            u5_2 query = n8_2.B1(parcel.readString());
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
        dest.writeString(ef.b(this, 32));
    }
}
