package app.odata.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

/**
 * Entity for the zloginrole_lcv type; IAppVersion, IImei and ILoginId form the key used by
 * createFilter, and all descriptors are resolved by name from loginRoleRef at class load.
 */
public class LoginRoleEntity extends EntityValue implements Parcelable {

  //region Property descriptors

  /**
   * The descriptor for the 'IAppVersion' property.
   */
  public static volatile Property appVersionProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("IAppVersion");

  /**
   * The descriptor for the 'IImei' property.
   */
  public static volatile Property imeiProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("IImei");

  /**
   * The descriptor for the 'ILoginId' property.
   */
  public static volatile Property loginIdProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ILoginId");

  /**
   * The descriptor for the 'ELand1' property.
   */
  public static volatile Property eLand1Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ELand1");

  /**
   * The descriptor for the 'Saorg' property.
   */
  public static volatile Property saorgProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Saorg");

  /**
   * The descriptor for the 'Satxt' property.
   */
  public static volatile Property satxtProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Satxt");

  /**
   * The descriptor for the 'Aroff' property.
   */
  public static volatile Property aroffProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Aroff");

  /**
   * The descriptor for the 'Aotxt' property.
   */
  public static volatile Property aotxtProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Aotxt");

  /**
   * The descriptor for the 'Rgoff' property.
   */
  public static volatile Property rgoffProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Rgoff");

  /**
   * The descriptor for the 'Rotxt' property.
   */
  public static volatile Property rotxtProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Rotxt");

  /**
   * The descriptor for the 'Land1' property.
   */
  public static volatile Property land1Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Land1");

  /**
   * The descriptor for the 'Zdigt' property.
   */
  public static volatile Property zdigtProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Zdigt");

  /**
   * The descriptor for the 'EName' property.
   */
  public static volatile Property eNameProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EName");

  /**
   * The descriptor for the 'EPlans' property.
   */
  public static volatile Property ePlansProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EPlans");

  /**
   * The descriptor for the 'EPlstx' property.
   */
  public static volatile Property ePlstxProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EPlstx");

  /**
   * The descriptor for the 'Type' property.
   */
  public static volatile Property typeProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Type");

  /**
   * The descriptor for the 'Code' property.
   */
  public static volatile Property codeProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Code");

  /**
   * The descriptor for the 'Message' property.
   */
  public static volatile Property messageProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("Message");

  /**
   * The descriptor for the 'LogNo' property.
   */
  public static volatile Property logNoProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("LogNo");

  /**
   * The descriptor for the 'LogMsgNo' property.
   */
  public static volatile Property logMsgNoProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("LogMsgNo");

  /**
   * The descriptor for the 'MessageV1' property.
   */
  public static volatile Property messageV1Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV1");

  /**
   * The descriptor for the 'MessageV2' property.
   */
  public static volatile Property messageV2Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV2");

  /**
   * The descriptor for the 'MessageV3' property.
   */
  public static volatile Property messageV3Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV3");

  /**
   * The descriptor for the 'MessageV4' property.
   */
  public static volatile Property messageV4Property =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("MessageV4");

  /**
   * The descriptor for the 'ERolecode' property.
   */
  public static volatile Property eRolecodeProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("ERolecode");

  /**
   * The descriptor for the 'EVersion' property.
   */
  public static volatile Property eVersionProperty =
          EntityMetadata.QualifiedEntitySets.loginRoleRef.T("EVersion");

  //endregion

  //region constructors

  public LoginRoleEntity() {
    // The no-argument constructor passes true and a null change array.
    this(true);
  }

  public LoginRoleEntity(boolean withNoParams) {
    this(withNoParams, null);
  }

  public LoginRoleEntity(boolean withNoParams, SparseMap changeArray) {
    super(withNoParams, EntityMetadata.QualifiedEntitySets.loginRoleRef, changeArray);
  }

  //endregion

  /**
   * Creates the key structure (IAppVersion, IImei, ILoginId) for reading an entity.
   */
  public static EntityKey createFilter(
          String iAppVersion,
          String iImei,
          String iLoginId) {
    // The key names must match the service's key properties exactly; each value is wrapped with
    // ze.d0 in parameter order.
    return (new EntityKey()
            .b("IAppVersion", ze.d0(iAppVersion))
            .b("IImei", ze.d0(iImei))
            .b("ILoginId", ze.d0(iLoginId)));
  }

  @Override
  public boolean z0() {
    return true;
  }

  /**
   * A {@link Parcelable.Creator} for {@link LoginRoleEntity}.
   */
  public static final Parcelable.Creator<LoginRoleEntity> CREATOR =
          new Parcelable.Creator<LoginRoleEntity>() {

            /**
             * Reads the entity from a {@link Parcel} written by {@link #writeToParcel}.
             *
             * @param source  the parcel
             *
             * @return the {@link LoginRoleEntity} object
             */
            @Override
            public LoginRoleEntity createFromParcel(Parcel source) {
              // A new provider and LovService are created for each unparcel, so the service
              // constructor setup runs every time.
              JsonEntityProvider provider = JsonEntityProvider.g(EntityMetadata.model);
              DataService client = new LovService(provider);
              DataQuery query = n8_2.B1(source.readString());
              // The set and type must stay loginRoleSet and loginRoleRef, or the cast below fails.
              query.R0(EntityMetadata.EntitySets.loginRoleSet);
              query.S0(EntityMetadata.QualifiedEntitySets.loginRoleRef);
              return (LoginRoleEntity) client.i(query).l();
            }

            /**
             * Creates a new array of the specified <code>size</code> of type {@link LoginRoleEntity}.
             *
             * @param size the length of the array to create
             *
             * @return the new array
             */
            @Override
            public LoginRoleEntity[] newArray(int size) {
              return new LoginRoleEntity[size];
            }
          };

  /**
   * Get the value of the 'Message' property.
   *
   * @return value as String
   */
  public String getMessage() {
    return ze.g0(l0(messageProperty));
  }

  /**
   * Get the value of the 'ILoginId' property.
   *
   * @return value as String
   */
  public String getLoginId() {
    // Returns the ILoginId key property, which is the login id sent in the key filter.
    return ze.g0(l0(loginIdProperty));
  }

  /**
   * Get the value of the 'Type' property.
   *
   * @return value as String
   */
  public String getType7() {
    // Despite the method name, this reads the 'Type' property.
    return ze.g0(l0(typeProperty));
  }

  /**
   * Get the value of the 'EName' property.
   *
   * @return value as String
   */
  public String getEName() {
    return ze.g0(l0(eNameProperty));
  }

  /**
   * Get the value of the 'ERolecode' property.
   *
   * @return value as String
   */
  public String getERolecode() {
    return ze.g0(l0(eRolecodeProperty));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // One string is written and CREATOR reads one back, so the format is shared with
    // createFromParcel.
    dest.writeString(EntityJsonFormatter.b(this, 32));
  }
}
