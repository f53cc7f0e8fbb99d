package app.model;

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
 * Row of OtDetailsSet. Only five properties have getters; the other handles below are for direct
 * property access.
 */
public class OutputDetails extends v7_2 implements Parcelable {

    public OutputDetails() {
        this(true, null);
    }

    public OutputDetails(boolean defaults) {
        this(defaults, null);
    }

    /**
     * recorder may be null; the shorter constructors pass null.
     */
    public OutputDetails(boolean defaults, j2_2 recorder) {
        super(defaults, ServiceRegistry.EntityTypes.outputDetailsType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * The element type is only inferred from the return type. Nothing here checks each row.
     */
    public static List<OutputDetails> fromResult(w7_2 results) {
        return y0_2.a(results.Y0());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFileFormat() {
        return ze.g0(l0(fileFormat));
    }

    public String getFileType() {
        return ze.g0(l0(fileType));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    public String getTitle() {
        return ze.g0(l0(title));
    }

    public String getUrl() {
        return ze.g0(l0(url));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ef.b(this, 32));
    }
    /**
     * Each unparcel builds a new DigiPartsService from the shared session and tags the parsed
     * query with outputDetailsSet and outputDetailsType.
     */
    public static final Creator<OutputDetails> CREATOR = new Creator<OutputDetails>() {
        @Override
        public OutputDetails createFromParcel(Parcel source) {
            z9_2 metadata = z9_2.g(ServiceRegistry.session);
            y5_2 service = new DigiPartsService(metadata);
            u5_2 query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.outputDetailsSet);
            query.S0(ServiceRegistry.EntityTypes.outputDetailsType);
            // A result of any other class throws ClassCastException.
            return (OutputDetails)service.i(query).l();
        }


        @Override
        public OutputDetails[] newArray(int size) {
            return new OutputDetails[size];
        }
    };

    /**
     * Resolved once at class initialization. Each name must match the OtDetails property spelling
     * exactly.
     */
    public static volatile dc uniqueId = ServiceRegistry.EntityTypes.outputDetailsType.T("UniqueId");
    public static volatile dc application = ServiceRegistry.EntityTypes.outputDetailsType.T("Application");
    public static volatile dc orgType = ServiceRegistry.EntityTypes.outputDetailsType.T("OrgType");
    public static volatile dc effFrom = ServiceRegistry.EntityTypes.outputDetailsType.T("EffFrom");
    public static volatile dc effTo = ServiceRegistry.EntityTypes.outputDetailsType.T("EffTo");
    public static volatile dc value = ServiceRegistry.EntityTypes.outputDetailsType.T("Value");
    public static volatile dc fileType = ServiceRegistry.EntityTypes.outputDetailsType.T("FileType");
    public static volatile dc fileFormat = ServiceRegistry.EntityTypes.outputDetailsType.T("FileFormat");
    public static volatile dc url = ServiceRegistry.EntityTypes.outputDetailsType.T("Url");
    public static volatile dc title = ServiceRegistry.EntityTypes.outputDetailsType.T("Title");
    public static volatile dc type = ServiceRegistry.EntityTypes.outputDetailsType.T("Type");
    public static volatile dc code = ServiceRegistry.EntityTypes.outputDetailsType.T("Code");
    public static volatile dc message = ServiceRegistry.EntityTypes.outputDetailsType.T("Message");
    public static volatile dc logNo = ServiceRegistry.EntityTypes.outputDetailsType.T("LogNo");
    public static volatile dc logMsgNo = ServiceRegistry.EntityTypes.outputDetailsType.T("LogMsgNo");
    public static volatile dc messageV1 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV1");
    public static volatile dc messageV2 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV2");
    public static volatile dc messageV3 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV3");
    public static volatile dc messageV4 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV4");
}
