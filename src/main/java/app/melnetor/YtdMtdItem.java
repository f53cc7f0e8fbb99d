package app.melnetor;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z9_2;
import com.sap.cloud.mobile.odata.ze;

import java.util.List;

/**
 * Entity of ServiceConstants.EntityTypeNames.salesDpeType. Like PlanActualItem, it crosses a
 * Parcel as one string and is rebuilt by a MelnetorService query.
 */
public class YtdMtdItem extends v7_2 implements Parcelable {

	/**
	 * Same as YtdMtdItem(true), with a null j2_2.
	 */
	public YtdMtdItem() {
        this(true, (j2_2)null);
    }

    public YtdMtdItem(boolean withDefaults) {
        this(withDefaults, (j2_2) null);
    }

    public YtdMtdItem(boolean withDefaults, j2_2 countingIntArray) {
        super(withDefaults, ServiceConstants.EntityTypeNames.salesDpeType, countingIntArray);
    }
    /**
     * Converts the given list of entity values to a typesafe list of entities.
     *
     * @param entityList The list of entity values.  Must not be null.
     * @return A typesafe list of entities.
     */
    public static List<YtdMtdItem> fromResults(w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    public java.lang.String getPgName() {
        return ze.g0(l0(pgNameProperty));
    }

    public java.math.BigDecimal getYtdActual() {
        return o6_2.f0(l0(ytdActualProperty));
    }

    public java.math.BigDecimal getMtdActual() {
        return o6_2.f0(l0(mtdActualProperty));
    }

    /**
     * Reads the property named "Type".
     */
    public java.lang.String getType37() {
        return ze.g0(l0(typeProperty));
    }

    public java.lang.String getMessage() {
        return ze.g0(l0(messageProperty));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a single string and ignores flags; createFromParcel reads exactly one string
        // back.
        dest.writeString(ef.b(YtdMtdItem.this, 32));
    }

    public static final Creator<YtdMtdItem> CREATOR = new Creator<YtdMtdItem>() {

        @Override
        public YtdMtdItem createFromParcel(Parcel in) {
            // A new MelnetorService is built per call, so ServiceConstants.context must already be
            // set.
            final z9_2 context = z9_2.g(ServiceConstants.context);
            final y5_2 melnetorService = new MelnetorService(context);
            final String factoryString = in.readString();
            final u5_2 query = n8_2.B1(factoryString);
            // Set and type must match the salesDpeType used in the constructor, or the cast below
            // throws ClassCastException.
            query.R0(ServiceConstants.EntitySets.salesDpeSet);
            query.S0(ServiceConstants.EntityTypeNames.salesDpeType);
            return (YtdMtdItem)melnetorService.i(query).l();
        }

        @Override
        public YtdMtdItem[] newArray(int size) {
            return new YtdMtdItem[size];
        }
    };

     /**
      * These initializers run in source order and need salesDpeType to be non-null when the class
      * loads.
      */
     public static volatile dc iDateProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDate");
     public static volatile dc iDbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("IDbmcode");
     public static volatile dc iSapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISapcode");
     public static volatile dc iSrpidProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("ISrpid");

     public static volatile dc sapCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("SapCode");
     public static volatile dc dbmCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("DbmCode");
     public static volatile dc pgCodeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgCode");
     public static volatile dc pgNameProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("PgName");
     public static volatile dc ytdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("YtdActual");
     public static volatile dc mtdActualProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("MtdActual");
     public static volatile dc typeProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Type");
     public static volatile dc messageProperty = ServiceConstants.EntityTypeNames.salesDpeType.T("Message");

	@Override
	public boolean z0() {
		return true;
	}

}
