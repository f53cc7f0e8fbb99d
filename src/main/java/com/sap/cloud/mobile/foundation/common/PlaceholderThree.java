/*
 * Declares an empty final class with no state, which cannot be subclassed.
 */
package com.sap.cloud.mobile.foundation.common;

public final class PlaceholderThree {
}
