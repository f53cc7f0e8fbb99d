package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectValues;
import json.ExpressionFactory;

/**
 * Formats entities for oData clients.
 * 
 */
public abstract class ExpressionFormatter {

    private static ParserContext createOptions(int options) {
        ParserContext result = ParserContext.createDefault();
        // Without flag 1, the default formatting flags are added.
        if ((options & 1) == 0) {
            // For example, options 0 become 0x1808, while options 1 pass through unchanged.
            options = options | 8 | 0x800 | 0x1000;
        }
        result.setOptions(options);
        return result;
    }

    /**
     * Formats the entity into an expression.
     * 
     * @param source The entity.
     * @param options The expression formatting options.
     * @return Returns the JSON expression string.
     */
    public static String formatExpression(EntityValue source, int options) {
        String result;
        // The result is the debug string of the written entity object.
        result = ObjectValues.toDebugString(ExpressionFactory.writeEntityObject(source, createOptions(options)));
        return result;
    }

    }
