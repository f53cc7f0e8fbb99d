package app.odata.convert;

import com.sap.smp.client.odata.offline.lodata.StoreInfo;

public final class StoreContext implements AutoCloseable
{
    /**
     * Creates default container for a first time operation on a store
     */
    public static StoreContext create() { return new StoreContext(); }

    public ErrorScope getSettings() { return settings; }

    @Override
    public void close() {
        // Both members are created with the object, so neither is null here. The store info is
        // finished before the error scope closes.
        storeInfo.fini();
        settings.close();
    }

    private StoreContext() { }

    /**
     * returns a storeInfo
     */
    public StoreInfo getStoreInfo() { return storeInfo; }

    /* Members */
    private ErrorScope settings = ErrorScope.create();
    private StoreInfo storeInfo = new StoreInfo();
}
