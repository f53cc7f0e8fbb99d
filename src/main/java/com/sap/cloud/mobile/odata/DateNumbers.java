package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;

/**
 * Date number calculations. A date number is an integer day count for a
 * {@link LocalDateValue}; consecutive dates have consecutive date numbers,
 * so the difference between two date numbers is the number of days
 * separating them.
 */
abstract class DateNumbers {

    /**
     * Leap rule: every fourth year is a leap year, except century years not divisible by 400. So
     * 1900 has 28 February days and 2000 has 29.
     */
    public static int daysInMonth (int year, int month)
    {
        Assertions.failUnless(month >= 1 && month <= 12,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DateNumber.xs:20:9");
        switch (month) {
        case 2:
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28;
        case 1: case 3: case 5: case 7: case 8: case 10: case 12:
            return 31;
        case 4: case 6: case 9: case 11:
            return 30;
        default:
            return 0;
        }
    }

    /**
     * Counts from a March-based year so the leap day falls at the end of the year. 2000-03-01
     * gives 730485, and 2000-01-01 gives 730425, sixty days earlier.
     */
    public static long toDayNumber (int year, int month, int day)
    {
    	int shiftedMonth = (month + 9) % 12;
    	int adjustedYear = year - shiftedMonth / 10;
    	long result = 365L * adjustedYear +
    			adjustedYear / 4 +
    			adjustedYear / 400 - adjustedYear / 100 +
    			(306 * shiftedMonth + 5) / 10 + (day - 1);
		return result;
    }

    public static LocalDate fromDayNumber (long days)
    {
    	// Inverse of toDayNumber. y is an estimate that can be one too high, which the check below
    	// corrects. 730485 gives back 2000-03-01.
    	long y = (10000 * days + 14780) / 3652425;
    	long ddd = days - (365 * y + y / 4 - y / 100 + y / 400);
    	if (ddd < 0) {
    		y = y - 1;
    		ddd = days - (365 * y + y / 4 - y / 100 + y / 400);
    	}
    	long mi = (100 * ddd + 52) / 3060;
    	long mm = (mi + 2) % 12 + 1;
    	long yy = y + (mi + 2) / 12;
    	long dd = ddd - (mi * 306 + 5) / 10 + 1;
    	return LocalDate.of (java.time.LocalDate.of ((int) yy, (int) mm, (int) dd));
    }
}
