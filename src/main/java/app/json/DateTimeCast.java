package app.json;

import com.sap.cloud.mobile.odata.qa_2;
import com.sap.cloud.mobile.odata.core.CastException;

/** LocalDateTime cast. */
abstract class DateTimeCast {
    public static qa_2 cast(Object value) {
        if (!(value instanceof qa_2)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.LocalDateTime");
        }
        return (qa_2) value;
    }
}
