package sync;

import com.melrivik.digiparts.data.network.sap.ServerRespondDo;

/**
 * Told how a DcrSyncTask ended.
 */
public interface SyncCallback {

    void isErrorFound();

    void dataRetrieved(ServerRespondDo srd);
}
