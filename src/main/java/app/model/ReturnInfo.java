/*
 * Complex-type value bound to ServiceRegistry.ComplexTypes.returnType, with static Property
 * handles for the same nine field names that IReturnInfo exposes on iReturnType.
 */
package app.model;

import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;

public class ReturnInfo extends c5_2 {

    /**
     * Delegates with a null recorder.
     */
    public ReturnInfo(boolean defaults) {
        this(defaults, null);
    }

    /**
     * Differs from IReturnInfo only in the ComplexType passed to super and in the name of the Type
     * handle.
     */
    public ReturnInfo(boolean defaults, SparseMap recorder) {
        super(defaults, ServiceRegistry.ComplexTypes.returnType, recorder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    /**
     * Named type3 although it maps the server field Type; IReturnInfo names the same field type2.
     */
    public static volatile Property type3 = ServiceRegistry.ComplexTypes.returnType.T("Type");
    public static volatile Property code = ServiceRegistry.ComplexTypes.returnType.T("Code");
    public static volatile Property message = ServiceRegistry.ComplexTypes.returnType.T("Message");
    public static volatile Property logNo = ServiceRegistry.ComplexTypes.returnType.T("LogNo");
    public static volatile Property logMsgNo = ServiceRegistry.ComplexTypes.returnType.T("LogMsgNo");
    public static volatile Property messageV1 = ServiceRegistry.ComplexTypes.returnType.T("MessageV1");
    public static volatile Property messageV2 = ServiceRegistry.ComplexTypes.returnType.T("MessageV2");
    public static volatile Property messageV3 = ServiceRegistry.ComplexTypes.returnType.T("MessageV3");
    public static volatile Property messageV4 = ServiceRegistry.ComplexTypes.returnType.T("MessageV4");
}
