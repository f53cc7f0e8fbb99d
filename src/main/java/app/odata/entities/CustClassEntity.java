package app.odata.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

/**
 * Entity for the zcustclass type; property descriptors are resolved by name from custClassRef when
 * the class loads.
 */
public class CustClassEntity extends EntityValue implements Parcelable {

  //region properties
  /**
   * The descriptor for the Cmid property
   */
  public static volatile Property cmidProperty =
          EntityMetadata.QualifiedEntitySets.custClassRef.T("Cmid");

  /**
   * The descriptor for the Descr property
   */
  public static volatile Property descrProperty =
          EntityMetadata.QualifiedEntitySets.custClassRef.T("Descr");

  /**
   * The descriptor for the Type property
   */
  public static volatile Property typeProperty =
          EntityMetadata.QualifiedEntitySets.custClassRef.T("Type");

  /**
   * The descriptor for the Message property
   */
  public static volatile Property messageProperty =
          EntityMetadata.QualifiedEntitySets.custClassRef.T("Message");

  //endregion

  //region constructors

  public CustClassEntity() {
    this(true);
  }

  public CustClassEntity(boolean withNoParams) {
    this(withNoParams, null);
  }

  public CustClassEntity(boolean withNoParams, SparseMap changeArray) {
    super(withNoParams, EntityMetadata.QualifiedEntitySets.custClassRef, changeArray);
  }

  //endregion

  @Override
  public boolean z0() {
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // One string is written here and read back by CREATOR, so both sides must change together.
    dest.writeString(EntityJsonFormatter.b(this, 32));
  }

  /**
   * A {@link Parcelable.Creator} for {@link CustClassEntity}.
   */
  public static final Parcelable.Creator<CustClassEntity> CREATOR =
          new Parcelable.Creator<CustClassEntity>() {

            /**
             * Reads the entity from a {@link Parcel} written by {@link #writeToParcel}.
             *
             * @param parcel  the parcel
             *
             * @return the {@link CustClassEntity} object
             */
            @Override
            public CustClassEntity createFromParcel(Parcel parcel) {
              // A fresh provider and LovService are created per unparcel, which reruns the service
              // constructor setup each time.
              JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
              DataService client = new LovService(provider);
              DataQuery query = n8_2.B1(parcel.readString());
              // This pairing with custClassSet and custClassRef decides the entity type that the
              // cast below expects.
              query.R0(EntityMetadata.EntitySets.custClassSet);
              query.S0(EntityMetadata.QualifiedEntitySets.custClassRef);
              return (CustClassEntity) client.i(query).l();
            }

            @Override
            public CustClassEntity[] newArray(int size) {
              return new CustClassEntity[size];
            }
          };
}
