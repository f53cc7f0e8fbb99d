/*
 * Package-private constructor forwards the list, key and attribute map unchanged to i2.a_2.
 */
package parser;

import c2.d_2;

import java.util.List;
import java.util.Map;

public class ParsedComponent extends i2.a_2<s1.c_2> {

    ParsedComponent(List<d_2> list, String key, Map<String, String> attr) {
        super(list, key, attr);
    }
}
