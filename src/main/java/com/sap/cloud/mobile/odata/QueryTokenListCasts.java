package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Provides a type-safe casting service for the QueryTokenList type.
 */
abstract class QueryTokenListCasts
{
    /**
     * Verifies that the cast to QueryTokenList is permitted and returns the resulting reference.
     * Implements a type-safe cast. If the cast is not valid, throws an exception.
     *
     * @param obj the object to cast
     * @return    the resulting <code>TokenList</code> reference
     */
    public static TokenList asQueryTokenList(Object obj) {
        // Unlike DataValueCasts, a null input is rejected here and throws CastException.
        if (!(obj instanceof TokenList))
            throw CastException.ofValue(obj, "com.sap.cloud.mobile.odata.QueryTokenList");
        return (TokenList)(obj);
    }


}
