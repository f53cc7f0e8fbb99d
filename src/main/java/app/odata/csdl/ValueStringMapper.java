/*
 * Maps each Property of an fc through mapper into a StringList presized to source.d0(). Source
 * order is kept, and exactly one output string is written for each input element, whatever the
 * mapper returns.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.OneArgFunction;

abstract class ValueStringMapper {

    public static StringList mapToStrings(fc source, OneArgFunction<Property, String> mapper) {
        StringList the = new StringList(source.d0());
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            Property value = source.q0(index);
            String text = mapper.call(value);
            the.m0(text);
        }
        return the;
    }
}
