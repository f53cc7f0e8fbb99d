/*
 * A message record of returnType with Type and Message property handles but no accessors of its
 * own. Like the other entity classes, it parcels as one string from EntityJsonFormatter.b.
 * createFromParcel rebuilds it through a query over returnSet and returnType on a new
 * MelnetorService.
 */
package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import app.melnetor.ServiceConstants.EntitySets;
import app.melnetor.ServiceConstants.EntityTypeNames;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

/**
 * Entity of type ZDP_MELNETOR_SRV.TReturn.
 */
public class ReturnMessage extends EntityValue implements Parcelable {
    public static final Creator<ReturnMessage> CREATOR = new Creator<ReturnMessage>() {

        @Override
        public ReturnMessage createFromParcel(Parcel in) {
            JsonEntityProvider converter = JsonEntityProvider.g(ServiceConstants.context);
            MelnetorService clientTest = new MelnetorService(converter);
            // The string from writeToParcel is the parcel's only content, so this single
            // readString consumes all of it.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(EntitySets.returnSet);
            query.S0(EntityTypeNames.returnType);
            return (ReturnMessage) clientTest.i(query).l();
        }

        @Override
        public ReturnMessage[] newArray(int size) {
            return new ReturnMessage[size];
        }
    };
    /**
     * These handles come from EntityTypeNames.returnType, so referencing them initializes that
     * nested class.
     */
    public static volatile Property type = EntityTypeNames.returnType.T("Type");
    public static volatile Property message = EntityTypeNames.returnType.T("Message");

    public ReturnMessage() {
        this(true, null);
    }

    public ReturnMessage(boolean withDefaults) {
        this(withDefaults, null);
    }

    public ReturnMessage(boolean withDefaults, SparseMap sources) {
        super(withDefaults, EntityTypeNames.returnType, sources);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a string.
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

}
