/*
 * Parses and prints signed durations made of a YearMonthDuration part and an n6_2 day-time part,
 * and keeps a sign of -1, 0 or 1. parse splits the text after the last year-month marker and hands
 * each half to its own parser. It returns null as soon as any check or sub-parse fails. toTime and
 * toString both read the two parts through RequiredField.a.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.n6_2;
import com.sap.cloud.mobile.odata.YearMonthDuration;
import com.sap.cloud.mobile.odata.LocalTime;

public class XmlDuration {
    private static YearMonthDuration DEFAULT_YEAR_MONTH = YearMonthDuration.h0(0, 0, 0);
    private static n6_2 DEFAULT_DAY_TIME = n6_2.k0(0, 0, 0, 0, 0, 0);
    private YearMonthDuration yearMonth;
    private n6_2 dayTime;
    /**
     * parse sets this to -1 for a negative duration, 0 when every checked component is zero, and 1
     * otherwise; a new instance starts at 0.
     */
    private byte sign = 0;

    private final n6_2 getDayTime() {
        return (n6_2) RequiredField.a(this, "_dayTime", this.dayTime);
    }

    private final YearMonthDuration getYearMonth() {
        return (YearMonthDuration) RequiredField.a(this, "_yearMonth", this.yearMonth);
    }

    private static XmlDuration create(YearMonthDuration yearMonth, byte sign, n6_2 dayTime) {
        XmlDuration result = new XmlDuration();
        result.setYearMonth(yearMonth);
        result.sign = sign;
        result.setDayTime(dayTime);
        return result;
    }

    public static XmlDuration parse(String offset) {
        int pOffset;
        int dOffset;
        short parsedSign = 1;
        // When p2_2.M(offset, "-") is true, pOffset becomes 1 and the sign negative, and "P" must
        // then be found at pOffset by p2_2.N, otherwise null is returned.
        if (p2_2.M(offset, "-")) {
            pOffset = 1;
        } else {
            pOffset = 0;
        }
        if (pOffset != 0) {
            parsedSign = -1;
        }
        if (!p2_2.N(offset, "P", pOffset)) {
            return null;
        }
        YearMonthDuration yearMonth = DEFAULT_YEAR_MONTH;
        n6_2 dayTime = DEFAULT_DAY_TIME;
        int yOffset = p2_2.o(offset, "Y");
        int mOffset = p2_2.o(offset, "M");
        int tOffset = p2_2.o(offset, "T");
        // The year-month branch is taken when yOffset is found, or when mOffset is found at or
        // before tOffset. For example, yOffset -1, mOffset 2 and tOffset 4 take this branch with
        // dOffset 2.
        if (yOffset != -1 || (mOffset != -1 && (tOffset == -1 || mOffset <= tOffset))) {
            if (mOffset == -1 || (tOffset != -1 && mOffset >= tOffset)) {
                dOffset = yOffset;
            } else {
                dOffset = mOffset;
            }
            // When the "D" lookup or tOffset is not -1, yPt is taken from pOffset to dOffset + 1
            // and pt restarts with "P" from dOffset + 1. A null from either sub-parse rejects the
            // whole input.
            if (p2_2.o(offset, "D") != -1 || tOffset != -1) {
                String yPt = p2_2.L(offset, pOffset, dOffset + 1);
                String pt = CharBuffer.i("P", p2_2.K(offset, dOffset + 1));
                yearMonth = YearMonthDuration.i0(yPt);
                dayTime = n6_2.m0(pt);
                if (yearMonth == null || dayTime == null) {
                    return null;
                }
            } else {
                yearMonth = YearMonthDuration.i0(p2_2.K(offset, pOffset));
                if (yearMonth == null) {
                    return null;
                }
            }
        } else {
            // With no year-month part, the day-time parser gets the text after the minus when
            // pOffset is 1, and the whole text otherwise.
            n6_2 parsedDayTime = n6_2.m0(pOffset != 0 ? p2_2.K(offset, pOffset) : offset);
            dayTime = parsedDayTime;
            if (parsedDayTime == null) {
                return null;
            }
        }
        // A duration whose listed components are all zero gets sign 0, even when it was written
        // with a leading minus.
        boolean allZero = yearMonth.f0() == 0 && yearMonth.d0() == 0 && dayTime.d0() == 0 && dayTime.e0() == 0 && dayTime.f0() == 0 && dayTime.h0() == 0 && dayTime.g0() == 0;
        if (allZero) {
            parsedSign = 0;
        } else if (parsedSign != -1) {
            parsedSign = 1;
        }
        return create(yearMonth, (byte) parsedSign, dayTime);
    }

    private final void setDayTime(n6_2 v) {
        this.dayTime = v;
    }

    private final void setYearMonth(YearMonthDuration v) {
        this.yearMonth = v;
    }

    public int getSign() {
        return this.sign;
    }

    public LocalTime toTime() {
        YearMonthDuration ym = getYearMonth();
        n6_2 dt = getDayTime().j0();
        // Returns null for a negative sign, a nonzero ym.e0(), a dt.d0() outside 0..1, or a
        // dt.d0() of 1 with any nonzero time part. When dt.d0() is 1, 24 replaces dt.e0().
        if (getSign() != -1 && ym.e0() == 0 && dt.d0() <= 1 && dt.d0() >= 0 && (dt.d0() != 1 || (dt.e0() == 0 && dt.f0() == 0 && dt.h0() == 0 && dt.g0() == 0))) {
            return LocalTime.j0(dt.d0() == 1 ? 24 : dt.e0(), dt.f0(), dt.h0(), dt.g0());
        }
        return null;
    }

    @Override
    public String toString() {
        // Signs 0 and 1 print alike; only -1 adds the minus.
        String signText;
        if (this.sign == -1) {
            signText = "-";
        } else {
            signText = "";
        }
        YearMonthDuration ym = getYearMonth();
        n6_2 dt = getDayTime();
        // With a nonzero ym.e0(), the year-month text comes first, and day-time text is added only
        // when dt.i0() is nonzero, after being passed through p2_2.K with 1.
        if (ym.e0() != 0) {
            return dt.i0() != 0 ? CharBuffer.j(signText, ym.toString(), p2_2.K(dt.toString(), 1)) : CharBuffer.i(signText, ym.toString());
        }
        return CharBuffer.i(signText, dt.toString());
    }
}
