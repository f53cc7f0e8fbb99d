package app.service;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Model class for the entity `ZSummary`.
 */
public class ActivitySummary extends EntityValue
		implements Parcelable {

	public static final Creator<ActivitySummary> CREATOR = new Creator<ActivitySummary>() {
		public ActivitySummary createFromParcel(Parcel in) {
			// A new provider and RetailerService are built for every unparcel. This initializes
			// RetailerConstants if needed.
			JsonEntityProvider provider = JsonEntityProvider.g(RetailerConstants.metadata);
			DataService service = new RetailerService(provider);
			DataQuery query = n8_2.B1(in.readString());
			// The set and type must be summarySet and summaryType, or the cast below fails.
			query.R0(RetailerConstants.EntitySets.summarySet);
			query.S0(RetailerConstants.EntityTypes.summaryType);
			// Throws ClassCastException at run time if the result is not an ActivitySummary.
			return (ActivitySummary) service.i(query).l();
		}

		public ActivitySummary[] newArray(int size) {
			return new ActivitySummary[size];
		}
	};

	/**
	 * Create instance of ActivitySummary.
	 */
	public ActivitySummary() {
		this(true, null);
	}

	/**
	 * Create instance of ActivitySummary.
	 * @param withDefaults indicate whether the instance has all properties in the entity type.
	 */
	@SuppressWarnings("unused")
	public ActivitySummary(boolean withDefaults) {
		this(withDefaults, null);
	}

	/**
	 * Create instance of ActivitySummary.
	 * @param value to be used for initialization.
	 */
	public ActivitySummary(boolean withDefaults, @Nullable SparseMap value) {
		// All constructors end here, with the entity type fixed to summaryType, the type the
		// static properties are read from.
		super(withDefaults, RetailerConstants.EntityTypes.summaryType, value);
	}

	/**
	 * Used by RetailerService.querySummaries. entityList must not be null.
	 */
	public static List<ActivitySummary> fromResponse(EntityValueList entityList) {
		return ListCast.a(entityList.Y0());
	}

	/* Parcelable */
	@Override
	public int describeContents() {
		// Only a string is written, so there are no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The whole entity goes out as one string, which CREATOR reads back.
		out.writeString(EntityJsonFormatter.b(this, 32));
	}

	@Override
	public boolean z0() {
		// Always true for this class.
		return true;
	}

	/**
	 * Getter for cdb.
	 */
	public int getCdb() {
		// Returns a primitive int through Int32Value, so this getter can never return null.
		return Int32Value.g0(l0(cdb));
	}

	/**
	 * Getter for mtdActive.
	 */
	public int getMtdActive() {
		// Month-to-date counts come as separate active and inactive values. Any total is the sum
		// of the two.
		return Int32Value.g0(l0(mtdActive));
	}

	/**
	 * Getter for mtdInactive.
	 */
	public int getMtdInactive() {
		return Int32Value.g0(l0(mtdInactive));
	}

	/**
	 * Getter for ytdActive.
	 */
	public int getYtdActive() {
		// Year-to-date counts are separate properties from the month-to-date ones. One is not
		// derived from the other here.
		return Int32Value.g0(l0(ytdActive));
	}

	/**
	 * Getter for ytdInactive.
	 */
	public int getYtdInactive() {
		return Int32Value.g0(l0(ytdInactive));
	}

	/**
	 * Getter for type.
	 */
	public String getType() {
		return ze.g0(l0(type));
	}

	/**
	 * Getter for message.
	 */
	public String getMessage() {
		return ze.g0(l0(message));
	}

	/* model properties */
	/** Static Instance of Property <i>iSrpid</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property iSrpid = RetailerConstants.EntityTypes.summaryType.T("ISrpid");

	/** Static Instance of Property <i>cdb</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property cdb = RetailerConstants.EntityTypes.summaryType.T("Cdb");

	/** Static Instance of Property <i>mtdActive</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property mtdActive = RetailerConstants.EntityTypes.summaryType.T("MtdActive");

	/** Static Instance of Property <i>mtdInactive</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property mtdInactive =
			RetailerConstants.EntityTypes.summaryType.T("MtdInactive");

	/** Static Instance of Property <i>ytdActive</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property ytdActive = RetailerConstants.EntityTypes.summaryType.T("YtdActive");

	/** Static Instance of Property <i>ytdInactive</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property ytdInactive =
			RetailerConstants.EntityTypes.summaryType.T("YtdInactive");

	/** Static Instance of Property <i>type</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property type = RetailerConstants.EntityTypes.summaryType.T("Type");

	/** Static Instance of Property <i>message</i>. */
	@SuppressLint("StaticFieldLeak")
	public static volatile Property message = RetailerConstants.EntityTypes.summaryType.T("Message");

}
