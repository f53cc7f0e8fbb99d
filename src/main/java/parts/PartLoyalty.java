package parts;

import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.ze;
import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y0_2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Entity read from ZPartloyaltySet. Same property names as FgPart, resolved on loyaltyPath.
 */
public class PartLoyalty extends v7_2 {

    public PartLoyalty() {
        this(true, null);
    }

    public PartLoyalty(final boolean withDefaults) {
        this(withDefaults, null);
    }

    public PartLoyalty(final boolean withDefaults, final j2_2 navFlags) {
        super(withDefaults, PartsConstants.EntityPaths.loyaltyPath, navFlags);
    }

    public static volatile dc iCse = PartsConstants.EntityPaths.loyaltyPath.T("ICse");

    public static volatile dc iPartno = PartsConstants.EntityPaths.loyaltyPath.T("IPartno");

    public static volatile dc eCount = PartsConstants.EntityPaths.loyaltyPath.T("ECount");

    public static volatile dc country = PartsConstants.EntityPaths.loyaltyPath.T("Country");

    public static volatile dc matnr = PartsConstants.EntityPaths.loyaltyPath.T("Matnr");

    public static volatile dc maktx = PartsConstants.EntityPaths.loyaltyPath.T("Maktx");

    public static volatile dc mechanicPoints = PartsConstants.EntityPaths.loyaltyPath.T("MechanicPoints");

    public static volatile dc reborerPoints = PartsConstants.EntityPaths.loyaltyPath.T("ReborerPoints");

    public static volatile dc dostPoints = PartsConstants.EntityPaths.loyaltyPath.T("DostPoints");

    public static volatile dc mrp = PartsConstants.EntityPaths.loyaltyPath.T("Mrp");

    public static volatile dc validFrom = PartsConstants.EntityPaths.loyaltyPath.T("ValidFrom");

    public static volatile dc gpname = PartsConstants.EntityPaths.loyaltyPath.T("Gpname");

    public static volatile dc mtd = PartsConstants.EntityPaths.loyaltyPath.T("Mtd");

    public static volatile dc ytd = PartsConstants.EntityPaths.loyaltyPath.T("Ytd");

    public static volatile dc type = PartsConstants.EntityPaths.loyaltyPath.T("Type");

    public static volatile dc code = PartsConstants.EntityPaths.loyaltyPath.T("Code");

    public static volatile dc message = PartsConstants.EntityPaths.loyaltyPath.T("Message");

    public static List<PartLoyalty> fromResult(final w7_2 entityList) {
        return y0_2.a(entityList.Y0());
    }

    public String getMaktx() {
        return ze.g0(l0(maktx));
    }

    public String getMatnr() {
        return ze.g0(l0(matnr));
    }

    public BigDecimal getMrp() {
        return o6_2.f0(l0(mrp));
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
        return o6_2.f0(l0(mtd));
    }

    public BigDecimal getYtd() {
        return o6_2.f0(l0(ytd));
    }

    public String getType() {
        return ze.g0(l0(type));
    }

    public String getMessage() {
        return ze.g0(l0(message));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
