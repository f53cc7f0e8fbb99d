package app.odata.convert;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorMapper;

/**
 * Makes the offline store's exceptions from error codes, through the factory and the mapper that
 * OfflineODataErrorMapper installs when it is loaded.
 */
public abstract class OfflineExceptionFactory {
    private static OfflineExceptionFactory instance;

    protected static OfflineODataErrorMapper errorMapper;

    public static void setInstance(OfflineExceptionFactory factory) {
        instance = factory;
    }

    public static void setErrorMapper(OfflineODataErrorMapper mapper) {
        errorMapper = mapper;
    }

    public static OfflineODataException create(int code, String message) {
        return instance.createException(code, message);
    }

    protected abstract OfflineODataException createException(int code, String message);
}
