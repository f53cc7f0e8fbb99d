/*
 * Maps each string of source through mapper, in order, into a new StringList presized to the
 * source count. Each mapper result is passed to m0 exactly as returned.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.OneArgFunction;

abstract class StringMapper {

    public static StringList mapStrings(StringList source, OneArgFunction<String, String> mapper) {
        StringList the = new StringList(source.d0());
        final int limit = source.d0();
        for (int index = 0; index < limit; ++index) {
            String value = source.s0(index);
            String text = mapper.call(value);
            the.m0(text);
        }
        return the;
    }
}
