/*
 * Wraps one loyalty row of an OData service as an EntityValue bound to the entity type at
 * PartsConstants.EntityPaths.loyaltyPath. Each column is looked up once, by its service name, into
 * a static Property handle. The getters pass a handle to the inherited l0 and convert what comes
 * back to the Java type they return: String, BigDecimal or short. fromResult gives a query's
 * EntityValueList the element type PartLoyalty, so callers read rows through these getters.
 */
package parts;

import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ListCast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Entity read from ZPartloyaltySet. Same property names as FgPart, resolved on loyaltyPath.
 */
public class PartLoyalty extends EntityValue {

    /**
     * Turns defaults on and passes no SparseMap, so every constructor ends in the one super call
     * against loyaltyPath.
     */
    public PartLoyalty() {
        this(true, null);
    }

    public PartLoyalty(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public PartLoyalty(final boolean withDefaults, final SparseMap navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.loyaltyPath, navFlags);
    }

    /**
     * Resolved by name from the type at loyaltyPath when the class initializes, in declaration
     * order. iCse, iPartno, eCount, country, validFrom and code have no getter and are reached
     * only through their handle.
     */
    public static volatile Property iCse = PartsConstants.EntityPaths.loyaltyPath.T("ICse");

    public static volatile Property iPartno = PartsConstants.EntityPaths.loyaltyPath.T("IPartno");

    public static volatile Property eCount = PartsConstants.EntityPaths.loyaltyPath.T("ECount");

    public static volatile Property country = PartsConstants.EntityPaths.loyaltyPath.T("Country");

    public static volatile Property matnr = PartsConstants.EntityPaths.loyaltyPath.T("Matnr");

    public static volatile Property maktx = PartsConstants.EntityPaths.loyaltyPath.T("Maktx");

    public static volatile Property mechanicPoints = PartsConstants.EntityPaths.loyaltyPath.T("MechanicPoints");

    public static volatile Property reborerPoints = PartsConstants.EntityPaths.loyaltyPath.T("ReborerPoints");

    public static volatile Property dostPoints = PartsConstants.EntityPaths.loyaltyPath.T("DostPoints");

    public static volatile Property mrp = PartsConstants.EntityPaths.loyaltyPath.T("Mrp");

    public static volatile Property validFrom = PartsConstants.EntityPaths.loyaltyPath.T("ValidFrom");

    public static volatile Property gpname = PartsConstants.EntityPaths.loyaltyPath.T("Gpname");

    public static volatile Property mtd = PartsConstants.EntityPaths.loyaltyPath.T("Mtd");

    public static volatile Property ytd = PartsConstants.EntityPaths.loyaltyPath.T("Ytd");

    public static volatile Property type = PartsConstants.EntityPaths.loyaltyPath.T("Type");

    public static volatile Property code = PartsConstants.EntityPaths.loyaltyPath.T("Code");

    public static volatile Property message = PartsConstants.EntityPaths.loyaltyPath.T("Message");

    /**
     * Every entity in entityList must be a PartLoyalty, since each element of the returned list is
     * read as one.
     */
    public static List<PartLoyalty> fromResult(final EntityValueList entityList) {
        return ListCast.a(entityList.Y0());
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    /**
     * Amounts (Mrp, Mtd, Ytd) come back as BigDecimal, while the three point getters below return
     * short, whose range ends at 32767.
     */
    public BigDecimal getMrp() {
        return DecimalValue.f0(l0(mrp));
    }

    public String getGpname() {
        return ze.g0(l0(gpname));
    }

    public short getMechanicPoints() {
        return ke.f0(l0(mechanicPoints));
    }

    public short getReborerPoints() {
        return ke.f0(l0(reborerPoints));
    }

    public short getDostPoints() {
        return ke.f0(l0(dostPoints));
    }

    public BigDecimal getMtd() {
        return DecimalValue.f0(l0(mtd));
    }

    public BigDecimal getYtd() {
        return DecimalValue.f0(l0(ytd));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    /**
     * Answers true for every PartLoyalty, whatever its columns hold.
     */
    @Override
    public boolean z0() {
        return true;
    }
}
