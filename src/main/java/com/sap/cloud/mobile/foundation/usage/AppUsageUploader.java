/*
 * Uploads stored usage reports to the backend as multipart files, one file per app version.
 * UploadWorker.doWork drives the flow: it runs uploadPrimary over the primary store's versions,
 * then uploadSecondary over any versions left in the secondary list, and asks WorkManager to retry
 * when either step fails. For each version a snapshot is taken from its store, built into a JSON
 * report, written to the snapshot's default file and posted by uploadFile, which clears the
 * snapshot's records only on HTTP 200 or 201. The static target holds the URL, client, stores,
 * dates and version lists that all these steps share, and the static listener list receives the
 * final outcome.
 */
package com.sap.cloud.mobile.foundation.usage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sap.cloud.mobile.foundation.common.SettingsParameters;
import com.sap.cloud.mobile.foundation.networking.HttpException;

import com.sap.cloud.mobile.foundation.networking.ProgressListener;
import com.sap.cloud.mobile.foundation.networking.ProgressSources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows uploading of collected usage data to the backend.
 */
@Deprecated
public final class AppUsageUploader {

    /**
     * Interface for listening to Async Task (for uploading) result.
     */
    public interface UploadListener {
        /**
         * Triggered when the uploading is done and completed successfully.
         */
        void onSuccess();

        /**
         * Triggered when the uploading is done and completed unsuccessfully.
         *
         * @param t throwable containing the cause of the error
         */
        void onError(Throwable t);
    }

    /**
     * Private logger instance.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AppUsageUploader.class);
    /**
     * Shared by every upload; notifyListeners reads it while holding the class lock.
     */
    private static final List<UploadListener> listeners = new ArrayList<>();
    /**
     * Single shared description of what to upload. UploadWorker.doWork reads all of its fields,
     * and uploadPrimary removes entries from its secondaryFiles list.
     */
    private static UploadTarget target = new UploadTarget();

    private AppUsageUploader() {
    }

    /**
     * Calls every listener on the calling thread, which for auto-upload is the worker's thread. A
     * success result calls onSuccess and a failure calls onError with the stored Throwable. With
     * no listeners it only logs.
     */
    private static synchronized void notifyListeners(UploadResult result) {
        if (listeners.size() == 0) {
            logger.debug("No usage upload listener.");
            return;
        }

        if (result.isSuccess()) {
            logger.debug("Calling upload listeners #onSuccess.");
            for (UploadListener l : listeners) {
                l.onSuccess();
            }
        } else {
            logger.debug("Calling upload listeners #onError.");
            for (UploadListener l : listeners) {
                l.onError(result.getError());
            }
        }
    }

    /**
     * build HttpUrl from config
     *
     */
    static HttpUrl buildUrl(SettingsParameters config) {
        String newId;
        String serverUrl;
        String deviceId;
        // With a config the ids and server URL come from it. Without one they come from AppUsage,
        // whose getters throw IllegalStateException until AppUsage is initialized.
        if (config != null) {
            newId = config.getAppId();
            serverUrl = config.getBackendUrl();
            deviceId = config.getDeviceId();
        } else {
            newId = AppUsage.getApplicationId();
            serverUrl = AppUsage.getServerUrl();
            deviceId = AppUsage.getDeviceId();
        }

        // Checks to update device/application ID in the store
        if (!AppUsage.getDeviceId().equals(deviceId))
            AppUsage.getUsageStore().deviceId = deviceId;

        // A config whose app id differs from the one AppUsage reports is pushed into the usage
        // store before the URL is built, just as the device id check above does.
        if (!AppUsage.getApplicationId().equals(newId))
            AppUsage.getUsageStore().setAppId(newId);

        return HttpUrl.parse(serverUrl).newBuilder()
                .addPathSegments("mobileservices/application")
                .addPathSegment(newId)
                .addPathSegments("clientusage/v1/runtime/clientusage/application")
                .addPathSegment(newId)
                .build();
    }

    /**
     * Merge two JSONObjects by appending the sessions of the second one to the first one.
     *
     * @param oldFile  JSON that receives the sessions.
     * @param newFile JSON whose sessions are appended.
     * @return the merged JSONObject, or null if one of them is missing or the second one has no sessions.
     */
    private static JSONObject mergeSessions(JSONObject oldFile, JSONObject newFile) {
        // A null on either side is only logged, and the receiving object is left unchanged.
        if (oldFile == null || newFile == null) {
            logger.error("One or more usage json files failed to be read or parsed.");
            return null;
        }
        try {
            // getJSONArray throws JSONException when "sessions" is missing or is not an array. The
            // catch below then returns the receiver unmerged.
            JSONArray newSessions = newFile.getJSONArray("sessions");
            if (newSessions == null || newSessions.length() == 0) {
                return null;
            }
            for (int i = 0; i < newSessions.length(); i++) {
                // accumulate appends each session of the second object, one element at a time, to
                // the receiver's "sessions" value, so the receiver is changed in place. Callers
                // may therefore ignore the return value.
                oldFile.accumulate("sessions", newSessions.get(i));
            }
        } catch (JSONException e) {
            logger.info("Failed to fetch sessions from read JSON.", e);
            return oldFile;
        }
        return oldFile;
    }

    /**
     * Single upload file with the specified RequestBody.
     *
     */
    @SuppressWarnings("squid:S2095")
    @NonNull
    static UploadResult uploadFile(@NonNull UploadTarget target, @NonNull UsageSnapshot snapshot, @NonNull File outputFile, @Nullable UsageSnapshot sncSnapshot, boolean hasGap) throws IOException {
        // The file name goes into the multipart Content-Disposition header, so the server receives
        // it under the form field "file".
        String fileName = outputFile.getName();
        logger.info("Sending upload request for targetID[{}], file [{}].", target.targetId, fileName);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + fileName + "\""),
                        new ProgressRequestBody(outputFile, MediaType.parse("text/plain")))
                .build();
        Request request = new Request.Builder()
                .url(target.url)
                .post(body)
                .build();
        // Runs synchronously on the caller's thread. An IOException here propagates before the
        // file is deleted, and no records are cleared.
        Response response = target.client.newCall(request).execute();

        UploadResult result;
        // Closing the response through try-with-resources releases the connection whichever branch
        // is taken.
        try (Response finalResponse = response) {

            int status = finalResponse.code();
            // Only 200 and 201 count as accepted. Any other status becomes a failed result
            // carrying an HttpException, and no records are cleared.
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED)
            {
                // clear the records
                snapshot.clearRecords();
                // The secondary snapshot is cleared and closed here only when its sessions were
                // merged into this upload, so its data is dropped only once the combined file is
                // accepted.
                if (hasGap && sncSnapshot != null) {
                    sncSnapshot.clearRecords();
                    sncSnapshot.close();
                }
                result = new UploadResult();
            } else {
                result = new UploadResult(new HttpException(finalResponse));
            }
        }
        // The temporary file is removed after both success and HTTP failure. A failed delete is
        // only logged.
        if (!outputFile.delete()) {
            logger.debug("Failed to delete usage upload file after upload.");
        }
        return result;
    }

    /**
     * Upload primary usage. Stops at the first read or upload failure.
     *
     */
    private static UploadResult uploadPrimary(@NonNull UploadTarget target) {
        // Overwritten on every processed version, so it ends up holding the result of the last
        // version handled. An empty report on one version is replaced by a later upload's result.
        // The value is null when the files list is empty.
        UploadResult errorResult = null;
        for (String version : target.files) {
            try {
                // The snapshot is closed in the finally block below, whatever happens to this
                // version.
                UsageSnapshot snapshot = target.store.createSnapshot(target.targetId, target.date, version);
                try {
                    snapshot.handleResult(null);

                    // Passes true only when the primary store's device id equals the literal
                    // "SAP_AUTOMATIC_USAGE_STORE".
                    JSONObject content = snapshot.buildReport(target.store.getDeviceId().equals("SAP_AUTOMATIC_USAGE_STORE"));
                    File outputFile = snapshot.getDefaultFile();
                    // An empty report does not stop the loop. It only records a failure, which a
                    // later version can overwrite.
                    if (content == null) {
                        UploadResult result = new UploadResult(new IOException("Empty usage report, nothing to upload."));
                        logger.debug("Empty usage report, nothing to upload.");
                        errorResult = result;
                    } else {
                        boolean close = false;
                        UsageSnapshot oldSnapshot = null;

                        //Make sure delete and merge old file content when still have old unuploaded file.
                        if (target.secondaryFiles.contains(version) && target.secondaryStore != null) {
                            // The same version is also pending in the secondary store. Its
                            // sessions are merged into this report so that one upload carries
                            // both. The snapshot is taken with the primary date, not
                            // secondaryDate.
                            oldSnapshot = target.secondaryStore.createSnapshot(target.targetId, target.date, version);
                            oldSnapshot.handleResult(null);
                            close = true;
                            JSONObject oldFile = oldSnapshot.buildReport(true);
                            mergeSessions(content, oldFile);
                            // Removing the version here keeps uploadSecondary from uploading the
                            // merged data a second time.
                            target.secondaryFiles.remove(version);
                        }

                        writeJsonToFile(outputFile, content);
                        // close is passed as hasGap, so uploadFile clears and closes oldSnapshot
                        // only after the server accepts the merged file.
                        UploadResult result = uploadFile(target, snapshot, outputFile, oldSnapshot, close);
                        errorResult = result;
                        logger.info("Uploaded result for targetID[{}]-- AppVersion = {}.", target.targetId, version);
                    }

                } finally {
                    snapshot.close();
                }
            } catch (IOException ex) {
                UploadResult result = new UploadResult(ex);
                errorResult = result;
                logger.info("Error writing or uploading usage data.", ex);
                // The first IOException ends the loop, so later versions wait for the next run.
                break;
            }
        }
        return errorResult;
    }

    /**
     * Upload secondary usage. Stops at the first read or upload failure.
     *
     */
    private static UploadResult uploadSecondary(@NonNull UploadTarget target) {
        // Works like uploadPrimary but reads from secondaryStore with secondaryDate and never
        // merges. It returns null when the secondary list is empty.
        UploadResult errorResult = null;
        for (String version : target.secondaryFiles) {
            try {
                UsageSnapshot snapshot = target.secondaryStore.createSnapshot(target.targetId, target.secondaryDate, version);
                try {
                    snapshot.handleResult(null);
                    // Always passes true, unlike the primary path, which depends on the store's
                    // device id.
                    JSONObject content = snapshot.buildReport(true);
                    File outputFile = snapshot.getDefaultFile();

                    if (content == null) {
                        UploadResult result = new UploadResult(new IOException("Empty usage report, nothing to upload."));
                        logger.debug("Empty usage report, nothing to upload.");
                        errorResult = result;
                    } else {
                        writeJsonToFile(outputFile, content);
                        UploadResult result = uploadFile(target, snapshot, outputFile, null, false);
                        errorResult = result;
                        logger.info("Uploaded result for targetID[{}]-- AppVersion = {}", target.targetId, version);
                    }
                } finally {
                    snapshot.close();
                }
            } catch (IOException ex) {
                UploadResult result = new UploadResult(ex);
                errorResult = result;
                logger.info("Error writing or uploading usage data.", ex);
                break;
            }
        }
        return errorResult;
    }

    /**
     * Overwrites the file (append is false) with the JSON encoded as UTF-8. Write failures are
     * only logged and are not passed to the caller, so the upload still proceeds afterwards.
     */
    static void writeJsonToFile(File outputFile, JSONObject json) {
        try {
            // Re-write the file to disk
            try (FileOutputStream fos = new FileOutputStream(outputFile, false);
                 OutputStreamWriter writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8.name())) {
                writer.write(json.toString());
                writer.flush();
            }
        } catch (FileNotFoundException ex) {
            logger.info("Output file no longer exists.", ex);
        } catch (IOException ex) {
            logger.info("Failed to write out merged usage JSON.", ex);
        }
    }

    /**
     * Empty base class for AsyncTasks used in usage upload.
     */
    abstract static class AsyncTaskBase<T extends AsyncTask<?, ?, ?>> {
    }

    @SuppressLint("StaticFieldLeak")
    static final class UploadTask extends AsyncTask<UploadTarget, Integer, UploadResult> {

        @Override
        protected UploadResult doInBackground(UploadTarget[] params) {
            throw new AbstractMethodError();
        }

    }

    public static class UploadWorker extends Worker {

        public UploadWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            // Do the work here--in this case, upload the file.
            // Indicate whether the task finished successfully with the Result
            if (getRunAttemptCount() > 2) {
                // getRunAttemptCount starts at 0, so attempts 0, 1 and 2 try to upload. On attempt
                // 3 the listeners are told of the failure and the work ends without retrying.
                notifyListeners(new UploadResult(new IOException("Usage auto-upload failed for three times.")));
                return ListenableWorker.Result.failure();
            }

            // The logged count is twice the number of primary plus secondary versions. For
            // example, 2 primary and 1 secondary versions log 6.
            logger.info("Start auto-upload usage for targetID[{}]-- count = {}.", target.targetId,
                    (target.files.size() + target.secondaryFiles.size()) * 2);
            UploadResult result = uploadPrimary(target);
            // A null result means there were no primary versions, which is treated as success.
            if (result == null) {
                result = new UploadResult();
            }
            if (!result.isSuccess()) {
                // A retry does not notify listeners. Only the final give-up or a success does.
                return ListenableWorker.Result.retry();
            }

            if (!target.secondaryFiles.isEmpty()) {
                // A null here means the secondary list was empty, and it does not block success.
                UploadResult secondaryResult = uploadSecondary(target);
                if (secondaryResult != null && !secondaryResult.isSuccess()) {
                    return ListenableWorker.Result.retry();
                }
            }
            // Listeners receive the primary result. A successful secondary pass adds nothing to
            // it.
            notifyListeners(result);

            return ListenableWorker.Result.success();
        }
    }

    static final class UploadResult {
        private boolean success;
        private Throwable error;

        /**
         * A successful result has a null error.
         */
        UploadResult() {
            this.success = true;
        }

        UploadResult(Throwable error) {
            this.success = false;
            this.error = error;
        }

        Throwable getError() {
            return this.error;
        }

        boolean isSuccess() {
            return this.success;
        }
    }

    static private class ProgressRequestBody extends RequestBody implements ProgressListener {

        private final File file;
        private final MediaType contentType;
        /**
         * Always 0. It is only logged.
         */
        private int progressBucket;

        ProgressRequestBody(File file, MediaType contentType) {
            this.file = file;
            this.contentType = contentType;
            progressBucket = 0;
            logger.debug("ProgressRequestBody is assigned progress bucket {}.", progressBucket);
        }

        @Override
        public void onProgress(long bytesRead, int bucket) {
            logger.debug("Usage Upload Request completed percentage: {}", bucket);
        }

        @Override
        public long contentLength() {
            // Gives the multipart body a known length from the file's current size on disk.
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Wraps the file source with ProgressSources so this body receives onProgress calls.
            // It then copies up to 2048 bytes per read into the sink's buffer, flushing after each
            // read until read returns -1. The source is closed quietly even when a read fails.
            long fileLength = contentLength();
            Source source = ProgressSources.wrap(Okio.source(file), fileLength, this);
            try {
                while (source.read(sink.getBuffer(), 2048) != -1) {
                    sink.flush();
                }
            } finally {
                Util.closeQuietly(source);
            }
        }
    }

    /**
     * Bundle of everything one upload pass needs. The primary fields (store, date, files) and the
     * secondary fields (secondaryStore, secondaryDate, secondaryFiles) are walked separately by
     * uploadPrimary and uploadSecondary.
     */
    static class UploadTarget {
        HttpUrl url;
        OkHttpClient client;
        String targetId;
        UsageStore store;
        Date date;
        List<String> files;
        UsageStore secondaryStore;
        Date secondaryDate;
        List<String> secondaryFiles;
        boolean uploaded = false;
    }

}
