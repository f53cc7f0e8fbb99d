/*
 * Holds one part-validation result of partValidateType and exposes its Message and Type values
 * through string getters. MelnetorService.queryPartValidations turns its results into instances
 * through parseList. For Parcelable, writeToParcel stores one string from EntityJsonFormatter.b.
 * createFromParcel reads that string back, builds a new MelnetorService and a query over
 * partValidateSet and partValidateType from it, and casts the client's result to MaterialStatus.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of type ZDP_MELNETOR_SRV.ZPart_Validate.
 */
public class MaterialStatus extends EntityValue implements Parcelable {
    public static final Creator<MaterialStatus> CREATOR = new Creator<MaterialStatus>() {

        @Override
        public MaterialStatus createFromParcel(Parcel in) {
            // The parcel carries only that string and no field values, so the object is rebuilt
            // through a new client on the shared ServiceConstants.context.
            JsonEntityProvider converter = JsonEntityProvider.g(ServiceConstants.context);
            MelnetorService clientTest = new MelnetorService(converter);
            DataQuery query = n8_2.B1(in.readString());
            query.R0(EntitySets.partValidateSet);
            query.S0(EntityTypeNames.partValidateType);
            return (MaterialStatus) clientTest.i(query).l();
        }

        @Override
        public MaterialStatus[] newArray(int size) {
            return new MaterialStatus[size];
        }
    };
    /**
     * These Property handles are obtained by metadata property name from
     * EntityTypeNames.partValidateType, so that nested class initializes first.
     */
    public static volatile Property matnr = EntityTypeNames.partValidateType.T("IMatnr");
    public static volatile Property srpid = EntityTypeNames.partValidateType.T("ISrpid");
    public static volatile Property type = EntityTypeNames.partValidateType.T("Type");
    public static volatile Property message = EntityTypeNames.partValidateType.T("Message");

    public MaterialStatus() {
        this(true, null);
    }

    public MaterialStatus(boolean withDefaults) {
        this(withDefaults, null);
    }

    public MaterialStatus(boolean withDefaults, SparseMap sources) {
        super(withDefaults, EntityTypeNames.partValidateType, sources);
    }

    /**
     * Used by MelnetorService.queryPartValidations on results read from partValidateSet.
     */
    public static List<MaterialStatus> parseList(EntityValueList list) {
        return ListCast.a(list.Y0());
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getType34() {
        return ze.g0(l0(type));
    }

}
