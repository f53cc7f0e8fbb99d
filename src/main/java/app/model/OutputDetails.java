/*
 * Parcelable entity value for ServiceRegistry.EntityTypes.outputDetailsType. Query results arrive
 * as objects of this class through fromResult. Five typed getters read single String properties,
 * and the static handles at the bottom name all nineteen server fields. Parceling writes the
 * entity as one string through EntityJsonFormatter. CREATOR rebuilds the entity by parsing that
 * string with a new DigiPartsService, so writeToParcel and createFromParcel have to stay in step.
 */
package app.model;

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

public class OutputDetails extends EntityValue implements Parcelable {

    /**
     * Uses defaults true and no recorder; the one-argument form lets the caller choose defaults.
     */
    public OutputDetails() {
        this(true, null);
    }

    public OutputDetails(boolean defaults) {
        this(defaults, null);
    }

    public OutputDetails(boolean defaults, SparseMap recorder) {
        super(defaults, ServiceRegistry.EntityTypes.outputDetailsType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * DigiPartsService.fetchOutputsWith passes in the result of a query on outputDetailsSet.
     * ListCast.a then casts the list from results.Y0() to OutputDetails.
     */
    public static List<OutputDetails> fromResult(EntityValueList results) {
        return ListCast.a(results.Y0());
    }

    /**
     * 0 declares no file descriptors, which fits a parcel that carries only one string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each String getter passes its Property through l0 and then ze.g0. Only these five of the
     * nineteen properties have typed getters.
     */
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

    /**
     * Writes exactly one string, produced by EntityJsonFormatter.b with option 32.
     * createFromParcel reads back only that string, so any extra write here needs a matching read
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityJsonFormatter.b(this, 32));
    }
    public static final Creator<OutputDetails> CREATOR = new Creator<OutputDetails>() {
        @Override
        public OutputDetails createFromParcel(Parcel source) {
            // Every call builds a new JsonEntityProvider from ServiceRegistry.session and a new
            // DigiPartsService over it. As a result, the provider setup in that constructor runs
            // once for each unparceled object.
            JsonEntityProvider metadata = JsonEntityProvider.g(ServiceRegistry.session);
            DataService service = new DigiPartsService(metadata);
            // n8_2.B1 parses the string into a query, which is then given outputDetailsSet and
            // outputDetailsType before service.i runs it. The value from l() is cast back to
            // OutputDetails.
            DataQuery query = n8_2.B1(source.readString());
            query.R0(ServiceRegistry.EntitySets.outputDetailsSet);
            query.S0(ServiceRegistry.EntityTypes.outputDetailsType);
            return (OutputDetails)service.i(query).l();
        }


        // Returns an array of the requested size with every slot null.
        @Override
        public OutputDetails[] newArray(int size) {
            return new OutputDetails[size];
        }
    };

    public static volatile Property uniqueId = ServiceRegistry.EntityTypes.outputDetailsType.T("UniqueId");
    public static volatile Property application = ServiceRegistry.EntityTypes.outputDetailsType.T("Application");
    public static volatile Property orgType = ServiceRegistry.EntityTypes.outputDetailsType.T("OrgType");
    public static volatile Property effFrom = ServiceRegistry.EntityTypes.outputDetailsType.T("EffFrom");
    public static volatile Property effTo = ServiceRegistry.EntityTypes.outputDetailsType.T("EffTo");
    public static volatile Property value = ServiceRegistry.EntityTypes.outputDetailsType.T("Value");
    public static volatile Property fileType = ServiceRegistry.EntityTypes.outputDetailsType.T("FileType");
    public static volatile Property fileFormat = ServiceRegistry.EntityTypes.outputDetailsType.T("FileFormat");
    public static volatile Property url = ServiceRegistry.EntityTypes.outputDetailsType.T("Url");
    public static volatile Property title = ServiceRegistry.EntityTypes.outputDetailsType.T("Title");
    public static volatile Property type = ServiceRegistry.EntityTypes.outputDetailsType.T("Type");
    public static volatile Property code = ServiceRegistry.EntityTypes.outputDetailsType.T("Code");
    public static volatile Property message = ServiceRegistry.EntityTypes.outputDetailsType.T("Message");
    public static volatile Property logNo = ServiceRegistry.EntityTypes.outputDetailsType.T("LogNo");
    public static volatile Property logMsgNo = ServiceRegistry.EntityTypes.outputDetailsType.T("LogMsgNo");
    public static volatile Property messageV1 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV1");
    public static volatile Property messageV2 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV2");
    public static volatile Property messageV3 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV3");
    public static volatile Property messageV4 = ServiceRegistry.EntityTypes.outputDetailsType.T("MessageV4");
}
