package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.DoubleFormat;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.XsdValues;

/**
 * Converts between integer hundredths and decimal strings.
 */
public abstract class MoneyConverter {
  /**
   * Converts an integer count of hundredths to decimal notation, e.g. 144 becomes 1.44.
   */
  public static String toDecimalString(int amount) {
    // Two decimals are formatted, then one trailing "0" is removed, e.g. 150 gives 1.50 then 1.5,
    // and 100 gives 1.00 then 1.0.
    return StringFunctions.removeSuffix(DoubleFormat.formatFixed((double) amount / 100.0, 2), "0");
  }

  /**
   * Converts a decimal number to integer hundredths, e.g. 1.44 becomes 144.
   */
  public static int toHundredths(String amount) {
    // Round so that inexact binary fractions such as 1.15 do not lose a hundredth.
    return (int) Math.rint(XsdValues.parseDouble(amount) * 100.0);
  }
}
