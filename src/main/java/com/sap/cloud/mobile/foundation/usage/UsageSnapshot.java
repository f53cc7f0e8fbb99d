package com.sap.cloud.mobile.foundation.usage;

import android.util.JsonWriter;

import com.sap.cloud.mobile.foundation.securestore.QueryResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A point-in-time view of the usage records of one target and application
 * version, taken from the usage store up to a cutoff date.
 *
 * <p>
 * The records are converted into a JSON usage report, in which events are
 * grouped into sessions.
 */
final class UsageSnapshot implements AutoCloseable {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UsageSnapshot.class);

	/**
	 * Query result over the usage records of the snapshot.
	 */
	private QueryResult cursor;

	private UsageStore store;
	private String target;
	/**
	 * version of the Application whose records are in the snapshot.
	 */
	private String appVersion;
	private Date date;

	/**
	 * Total number of records in snapshot. When requesting a report from the snapshot,
	 * null is returned if the record count is less than one. A report may contain
	 * fewer records than this count, if there are unbalanced usage records.
	 */
	private int recordCount;

	private String deviceId;
	private String appId;

	private void reportProgress(AppUsageUploader.AsyncTaskBase<AppUsageUploader.UploadTask> bucket, int bucketId, int percentage) {
	}

	/**
	 * Mutates the record's info (its TIME field is set) before writing. Only InfoType fields with
	 * a non-null value are emitted, in InfoType declaration order; any other keys in the map are
	 * left out of the report.
	 */
	private void writeEventRecord(JsonWriter stream, AppUsageRecord record) throws IOException {
		UsageInfo event = record.getAppUsageInfo();
		Map<String, String> fields = event.getFields();

		/*
		 * the record's time is stored in its info before the fields are written.
		 */
		InfoType.TIME.writeTo(event, AppUsageRecord.formatDate(record.getDate()));
		stream.beginObject();
		for (InfoType field : InfoType.values()) {
			if (fields.get(field.getKey()) != null) {
				field.writeJson(stream, fields);
			}
		}
		stream.endObject();
	}

	/**
	 * Must mirror beginReport: closes the sessions array first, then the report object.
	 */
	private void endReport(JsonWriter writer) throws IOException {
		writer.endArray(); // end Sessions
		writer.endObject(); // end report object
	}

	/**
	 * Leaves the sessions array open; endReport has to be called once all sessions are closed.
	 * Every call draws a new random report id, so two builds of the same snapshot never share an
	 * id.
	 */
	private void beginReport(JsonWriter writer) throws IOException {
		writer.beginObject();
		writer.name("report").value(UUID.randomUUID().toString().toUpperCase(Locale.getDefault()));
		DefaultSessionInfo.writeSessionInfo(writer, appId, appVersion, deviceId);
		writer.name("sessions").beginArray();
		// now ready to write sessions
	}

	/**
	 * Closes the events array and the session object opened by beginSession; call only while a
	 * session is open.
	 */
	private void endSession(JsonWriter writer) throws IOException {
		writer.endArray(); // end events
		writer.endObject(); // end session
	}

	/** Start a new session object and open its events list. */
	private void beginSession(JsonWriter stream, AppUsageInfo sessionInfo, Boolean isAnonymous) throws IOException {
	// each session is a json object
		stream.beginObject();
		stream.name("sessionInfo");
		// begin sessionInfo
		stream.beginObject();
		// id
		DefaultSessionInfo.SESSION_IDENTIFIER.writeFromMap(stream, sessionInfo.getFields());

        // Callers pass a primitive boolean, so the boxed value is never null here. The flag is
        // written as the string "true" or "false".
        DefaultSessionInfo.ANONYMOUS.writeValue(stream, isAnonymous.toString());

		// end sessionInfo
		stream.endObject();
		// now ready for events list
		stream.name("events").beginArray();
	}

	/**
	 * close() sets cursor to null, so a null cursor is the closed state.
	 */
	private void checkNotClosed() {
		// there must be a cursor
		if (cursor == null) {
			throw new IllegalStateException("Operation not allowed-- snapshot[" + target + "] is already closed.");
		}
	}

	private void finishBucket(AppUsageUploader.AsyncTaskBase<AppUsageUploader.UploadTask> bucket, int bucketId) {
    }

	/**
	 * Returns the bucket of the current upload; there is none.
	 */
	private AppUsageUploader.AsyncTaskBase<AppUsageUploader.UploadTask> currentBucket() {
	    return null;
	}

	private int assignBucketId(AppUsageUploader.AsyncTaskBase<AppUsageUploader.UploadTask> bucket) {
		int bucketId = -1;

		logger.debug("Assigned bucketID {}.", bucketId);
		return bucketId;
	}

	/**
	 * An event is never written outside a session: a session start is synthesized first when none
	 * is open. The caller must then treat the session as open.
	 */
	private void writeEventInSession(JsonWriter stream, AppUsageRecord record,
		boolean sessionOpen, boolean isAnonymous) throws IOException {
		if (!sessionOpen) {
			beginSession(stream, AppUsageRecord.createSessionStart().getAppUsageInfo(), isAnonymous); // synthesize
		}
		writeEventRecord(stream, record);
	}

	/**
	 * A matched end is written as one merged record: the start's fields overlaid by the end's
	 * fields, plus DURATION in seconds, dated at the end time.
	 */
	private void writeEventEnd(JsonWriter stream, AppUsageRecord record, boolean sessionOpen,
		HashMap<String, AppUsageRecord> openEvents, boolean isAnonymous) throws IOException {
		AppUsageInfo info = record.getAppUsageInfo();
		String key = InfoType.KEY.readFrom(info);
		// The session is opened even when no matching start exists, so the caller marks it open
		// either way.
		if (!sessionOpen) {
			beginSession(stream, AppUsageRecord.createSessionStart().getAppUsageInfo(), isAnonymous);
		}
		if (openEvents.containsKey(key)) {
			AppUsageRecord start = openEvents.remove(key);
			long startTime = start.getDate().getTime();
			long endTime = record.getDate().getTime();
			// Fractional seconds, e.g. a start at 10:00:00.000 and an end at 10:00:02.500 give
			// 2500 ms, written as "2.5".
			Double duration = (endTime - startTime) / 1000.0;
			AppUsageInfo update = start.getAppUsageInfo();
			update.putFields(record.getAppUsageInfo().getFields());
			update.setField(InfoType.DURATION.getKey(), duration.toString());
			start.setDate(record.getDate());
			writeEventRecord(stream, start);
 		}
 		else {
			// an EVENT_END without a matching EVENT_START is skipped
			logger.warn("EVENT_END[{}]: no matching EVENT_START", key);
        }
	}

	/**
	 * Starts are held back until their end arrives. A second start with the same key replaces the
	 * first, which is then never written.
	 */
	private void storeEventStart(AppUsageRecord record, HashMap<String, AppUsageRecord> openEvents) {
		AppUsageInfo info = record.getAppUsageInfo();

		String key = InfoType.KEY.readFrom(info);
		if (openEvents.containsKey(key)) {
			logger.warn("EVENT_START[{}] existed already and will be overwritten", key);
		}
		openEvents.put(key, record);
	}

	/**
	 * The caller resets sessionOpen to false whether or not a session was closed here.
	 */
	private void writeSessionEnd(JsonWriter writer, boolean sessionOpen) throws IOException {
		if (sessionOpen) {
			endSession(writer); // closes SESSION_START
		}
		else {
			// a SESSION_END without an open session
			logger.debug("Dangling SESSION_END is discarded.");
		}
	}


	/** Write out a session start event. Return true if a session has been started. */
	private boolean writeSessionStart(JsonWriter writer, AppUsageInfo sessionInfo,
		boolean sessionOpen, boolean isAnonymous) throws IOException {
		// A new SESSION_START closes any open session first, so sessions never nest.
		if (sessionOpen) {
			endSession(writer);
		}
		beginSession(writer, sessionInfo, isAnonymous);
		return true;
	}

	/**
	 * Deletes the records of this snapshot from the usage store.
	 */
	public void clearRecords() {
		// Deletion uses the snapshot's target, version and cutoff, not the rows read through the
		// cursor.
		checkNotClosed();
		store.deleteRecordsBefore(date, target, appVersion);
		logger.debug("Removed records of Snapshot[{}] for Application Version[{}], date = {}", target, appVersion, date);
		// A later buildReport on this snapshot then returns null as empty.
		recordCount = 0;
	}

	void handleResult(AppUsageUploader.UploadTask result) {

	}

	/**
	 * Release the cursor.
	 */
	@Override
	public void close() {
		// close should be allowed multiple times
		if (cursor != null) {
			// Nulling the cursor makes repeated close calls no-ops and makes nextRecord and
			// clearRecords throw.
			cursor.close();
			cursor = null;
		}
		logger.debug("Closed snapshot[{}].", target);
	}

	/**
	 * Create a new snapshot of the usage store with a date boundary. Records
	 * timestamped after the specified date are excluded.
	 *
	 * @param before upper limit of bundled usage records
	 */
	UsageSnapshot(UsageStore store, String target, Date before, String appId, String appVersion,
				  String appName, QueryResult cursor) {
		this.target = target;
		// Copied so later changes to the caller's Date cannot move the cutoff.
		this.date = new Date(before.getTime());
		this.appId = appId;
		this.appVersion = appVersion;
		this.deviceId = store.getDeviceId();
		this.cursor = cursor;
	    // Counted once here; it is both the empty check in buildReport and the divisor for
	    // progress percentages.
	    this.recordCount = cursor.getCount();
        this.store = store;
	    logger.debug("Initialized Usage Snapshot: Target[{}], date[{}], count[{}], app version[{}]",
	    	target, date, recordCount, appVersion);
	}

	/**
	 * Generate the JSON usage report from the records of the snapshot.
	 *
	 * @return JSONObject if succeeded, null if the snapshot is empty or the report can't be parsed
	 */
    JSONObject buildReport(boolean isAnonymous) throws IOException {
        HashMap<String, AppUsageRecord> openEvents = new HashMap<>();

        AppUsageUploader.AsyncTaskBase<AppUsageUploader.UploadTask> currentBucket = null;
        // initialize a report
        int bucketId = -1;
        JSONObject report = null;
        // An empty snapshot returns null without touching the usage file or the cursor.
        if (recordCount < 1) {
            logger.warn("Empty snapshot.");
        }
        else {
            // Any old usage file for this version and anonymity is removed; a failed delete is
            // only logged.
            File tmpFile = this.getUsageFile(isAnonymous);
            if (tmpFile.exists()) {
                if (!tmpFile.delete()) {
                    logger.warn("Usage upload, failed to delete old upload file");
                }
            }

            // The report is built in memory. The resources close in reverse order: writer, osw,
            // then outputStream.
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                 OutputStreamWriter osw = new OutputStreamWriter(outputStream, "UTF-8");
                 JsonWriter writer = new JsonWriter(osw)) {
                currentBucket = currentBucket();
                bucketId = assignBucketId(currentBucket);
                beginReport(writer);
                int reportProgress = 0;
                int serialNumber = 0;
                boolean sessionOpen = false;

                AppUsageRecord record;
                while ((record = nextRecord()) != null) {
                    serialNumber++;
                    // progress is reported every 20 records
                    int progress = serialNumber / 20;
                    if (progress > reportProgress) {
                        reportProgress = progress;
                        progress = (int) (serialNumber * 100.0) / recordCount;
                        reportProgress(currentBucket, bucketId, progress);
                    }
                    AppUsageInfo info = record.getAppUsageInfo();
                    switch (record.getType()) {
                        // Nothing is written for a start, and the session state stays as it is.
                        case EVENT_START:
                            storeEventStart(record, openEvents);
                            break;
                        case EVENT_END:
                            writeEventEnd(writer, record, sessionOpen, openEvents, isAnonymous);
                            // writeEventEnd opens a session when needed, even for an unmatched
                            // end.
                            sessionOpen = true;
                            break;
                        case EVENT:
                            writeEventInSession(writer, record, sessionOpen, isAnonymous);
                            sessionOpen = true;
                            break;
                        case SESSION_START:
                            sessionOpen = writeSessionStart(writer, info, sessionOpen, isAnonymous);
                            break;
                        case SESSION_END:
                            writeSessionEnd(writer, sessionOpen);
                            sessionOpen = false;
                            break;
                        // Other record types are ignored.
                        default:
                            break;
                    }
                }
                // close a session left open by the records
                if (sessionOpen) {
                    endSession(writer);
                }
                // Starts without an end are dropped from the report, not written.
                if (openEvents.size() > 0) {
                    logger.warn("There are open events got skipped during reporting.");
                }

                endReport(writer);
                finishBucket(currentBucket, bucketId);
                // OutputStreamWriter buffers encoded bytes; without this flush outputStream could
                // hold an incomplete report.
                osw.flush();
                String jsonReport = outputStream.toString(StandardCharsets.UTF_8.name());
                // A JSONException is only logged, so the method then returns null.
                report = new JSONObject(jsonReport);
            } catch (IOException e) {
                logger.info("Write JSON error.", e);
                throw e;
            } catch (JSONException e) {
                logger.info("Failed to convert output string to JSONObject", e);
            }
        }
        return report;
    }

	/** @return report file location. */
	File getDefaultFile() {
		return this.getUsageFile(false);
	}
	/**
	 * An empty appVersion becomes "0". For example, version "1.2" maps to "usage.1.2", or
	 * "unattributedUsage.1.2" when anonymous, in the app's files directory.
	 */
	File getUsageFile(boolean isAnonymous) {
		String appVer = "0";
		if (!appVersion.isEmpty()) {
			appVer = appVersion;
		}
		File file;
		if (isAnonymous) {
			file = new File(store.getContext().getFilesDir().getAbsolutePath(),
					"unattributedUsage." + appVer);
		}
		else {
			file = new File(store.getContext().getFilesDir().getAbsolutePath(),
					"usage." + appVer);
		}
		return file;
	}

	/**
	 * Returns null at the end of the rows or on a row that cannot be converted; either one ends
	 * the buildReport loop.
	 */
	public AppUsageRecord nextRecord() {
		checkNotClosed();
		return UsageStore.readRecord(cursor);
	}
}
