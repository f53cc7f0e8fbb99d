package app.odata.convert;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.k_2;

/**
 * Makes the offline store's exceptions from error codes, through the factory and the mapper that
 * k_2 installs when it is loaded.
 */
public abstract class OfflineExceptionFactory {
    private static OfflineExceptionFactory instance;

    protected static k_2 errorMapper;

    public static void setInstance(OfflineExceptionFactory factory) {
        instance = factory;
    }

    public static void setErrorMapper(k_2 mapper) {
        errorMapper = mapper;
    }

    public static OfflineODataException create(int code, String message) {
        return instance.createException(code, message);
    }

    protected abstract OfflineODataException createException(int code, String message);
}
