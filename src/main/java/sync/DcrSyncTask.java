package sync;

import android.content.Context;

import com.melrivik.digiparts.data.network.sap.ServerRespondDo;

import app.storage.DailyCallDatabase;

/**
 * Checks, off the main thread, the daily calls kept on the device: none left unsynced (Type other
 * than 'S') is a successful sync; otherwise the callback hears of the error, and the calls stay
 * listed under DCR Pending/Error.
 */
public class DcrSyncTask extends Thread {

    private final Context context;
    private final SyncCallback callback;

    public DcrSyncTask(Context context, SyncCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void run() {
        if (new DailyCallDatabase(context).queryRecords("where type !='S'").isEmpty()) {
            ServerRespondDo srd = new ServerRespondDo();
            srd.setSuccess(true);
            callback.dataRetrieved(srd);
        } else {
            callback.isErrorFound();
        }
    }
}
