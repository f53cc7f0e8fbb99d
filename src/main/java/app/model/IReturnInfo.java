/*
 * Complex-type value bound to ServiceRegistry.ComplexTypes.iReturnType, with static Property
 * handles for its nine fields, each taken from iReturnType.T by its server-side name.
 */
package app.model;

import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;

public class IReturnInfo extends c5_2 {

    /**
     * Delegates with a null recorder.
     */
    public IReturnInfo(boolean defaults) {
        this(defaults, null);
    }

    public IReturnInfo(boolean defaults, SparseMap recorder) {
        super(defaults, ServiceRegistry.ComplexTypes.iReturnType, recorder);
    }

    /**
     * Returns true, like every entity and complex value class in this package.
     */
    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Named type2 although it maps the server field Type; ReturnInfo names the same field type3.
     */
    public static volatile Property type2 = ServiceRegistry.ComplexTypes.iReturnType.T("Type");
    public static volatile Property code = ServiceRegistry.ComplexTypes.iReturnType.T("Code");
    public static volatile Property message = ServiceRegistry.ComplexTypes.iReturnType.T("Message");
    public static volatile Property logNo = ServiceRegistry.ComplexTypes.iReturnType.T("LogNo");
    public static volatile Property logMsgNo = ServiceRegistry.ComplexTypes.iReturnType.T("LogMsgNo");
    public static volatile Property messageV1 = ServiceRegistry.ComplexTypes.iReturnType.T("MessageV1");
    public static volatile Property messageV2 = ServiceRegistry.ComplexTypes.iReturnType.T("MessageV2");
    public static volatile Property messageV3 = ServiceRegistry.ComplexTypes.iReturnType.T("MessageV3");
    public static volatile Property messageV4 = ServiceRegistry.ComplexTypes.iReturnType.T("MessageV4");
}
