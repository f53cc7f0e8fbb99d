package com.sap.cloud.mobile.foundation.usage;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Usage record instance that represents the points in time where the app is opened or closed or events are started or ended
 */
final class AppUsageRecord extends EventRecord<AppUsageRecord.Event> {

    /**
     * Types of UsageRecords
     */
    enum Event {
        /** App is started */
        SESSION_START,

        /** App is stopped */
        SESSION_END,

        /** Generic event */
        EVENT,

        /** Start of an event */
        EVENT_START,

        /** End of an event */
        EVENT_END
    }

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AppUsageRecord.class);

    /**
     * Construct UsageRecord with the given {@link Date}
     *
     * @param event     {@link Event} Type of the UsageRecord
     * @param eventTime {@link Date} The time of occurrance
     * @param info {@link AppUsageInfo}
     */
    AppUsageRecord(Event event, Date eventTime, AppUsageInfo info) {
        super(event, eventTime, info);
        logger.info("Instantiated Usage Record with usage info: Event[{}], Date: {}", event, eventTime);
    }

    /**
     * completely convert the date into string
     */
    static String formatDate(Date eventDate) {
        // Locale.ENGLISH keeps the digits and symbols fixed whatever the device locale is.
        // parseDate uses the same pattern so that formatted strings parse back.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);
        return df.format(eventDate);
    }

    /**
     * Throws ParseException for any text that does not follow the pattern written by formatDate.
     */
    static Date parseDate(String dateValue) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);
        return df.parse(dateValue);
    }

    /**
     * Create a session start {@link AppUsageRecord}. This will not persist the session start record.
     * @return {@link AppUsageRecord}
     */
    static AppUsageRecord createSessionStart() {
        AppUsageInfo info = new AppUsageInfo();
        // The session id is a random UUID in upper case, while buildSessionMap stores its UUID in
        // lower case.
        String id = UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
        info.setField(DefaultSessionInfo.SESSION_IDENTIFIER.getKey(), id);
        logger.debug("Created SESSION_START record: sessionId[{}]", id);
        // The event time is the moment of creation. The record is only built here and is not
        // stored.
        return new AppUsageRecord(Event.SESSION_START, new Date(), info);
    }

    @NonNull
    public AppUsageInfo getAppUsageInfo() {
        // The constructor accepts only AppUsageInfo, so this cast holds for info that came in
        // through it.
        return (AppUsageInfo) super.getInfo();
    }
}
