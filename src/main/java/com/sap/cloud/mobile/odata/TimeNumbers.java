/*
 * Converts clock fields to seconds or nanoseconds since midnight, and builds a TimeValue from a
 * nanosecond count. When building, the fraction can be rounded to a multiple, and the result is
 * capped at 24:00:00.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.DoubleMath;

abstract class TimeNumbers {
    public static long toNanos(int hours, int minutes, int seconds, long fraction, int offset) {
        return toSeconds(hours, minutes, seconds, offset) * 1000000000L + fraction;
    }

    /**
     * The offset is added as minutes. Example: (1, 30, 15, 0) gives 3600 + 1800 + 15 = 5415.
     */
    public static int toSeconds(int hours, int minutes, int seconds, int offset) {
        return hours * 3600 + (minutes + offset) * 60 + seconds;
    }

    public static TimeValue fromNanos(long exactNanos) {
        return fromNanosRounded(exactNanos, 0);
    }

    /**
     * The input must be non-negative. A multiplier of 0 skips rounding. Example: 999999600
     * nanoseconds with multiplier 1000 rounds to 1000000 divisions, so the fraction becomes 0 and
     * a second is carried. Hours of 24 or more, for example from 90000 seconds, become 24:00:00.
     */
    public static TimeValue fromNanosRounded(long exactNanos, int multiplier) {
        Assertions.failUnless(exactNanos >= 0,
                "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/TimeNumber.xs:38:9");
        int nanoValue = (int) (exactNanos % 1000000000L);
        long totalSeconds = (exactNanos / 1000000000L);
        int secondValue = (int) (totalSeconds % 60L);
        long totalMinutes = (totalSeconds / 60L);
        int minuteValue = (int) (totalMinutes % 60L);
        int hourValue = (int) (totalMinutes / 60L);

        if (multiplier > 0) {
            final int divisions = (int) DoubleMath.round((double) nanoValue / (double) multiplier);
            nanoValue = multiplier * divisions;
            if (nanoValue == 1000000000L) {
                nanoValue = 0;
                secondValue++;
            }
            if (secondValue == 60) {
                secondValue = 0;
                minuteValue++;
            }
            if (minuteValue == 60) {
                minuteValue = 0;
                hourValue++;
            }
        }

        if (hourValue >= 24) {
            hourValue = 24;
            minuteValue = 0;
            secondValue = 0;
            nanoValue = 0;
        }

        return TimeValue.of(hourValue, minuteValue, secondValue, nanoValue);
    }
}
