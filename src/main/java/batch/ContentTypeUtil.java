package batch;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.StringList;

/**
 * Helper methods for Multipart content types.
 */
public abstract class ContentTypeUtil {

  /**
   * Return the named multipart MIME parameter (if found) from Content-Type value.
   */
  public static String getParameter(final String contentType, final String name) {
    if (contentType != null) {
      StringList parts = StringList.G0(contentType, ";");
      int count = parts.d0();
      // Index 0 is the media type itself, so the search starts at the first parameter.
      for (int i = 1; i < count; i++) {
        String item = parts.s0(i);
        int ix = p2_2.s(item, '=');
        if (ix != -1) {
          String candidate = p2_2.Z(p2_2.L(item, 0, ix));
          if (StringEquality.c(candidate, name)) {
            return p2_2.F(p2_2.E(p2_2.Z(
              p2_2.K(item, ix + 1)), "\""), "\"");
          }
        }
      }
    }
    // Null for a null Content-Type or when no parameter has that name.
    return null;
  }

  /**
   * Return {@code true} for Content-Type MIME type value that indicates multipart mixed, or
   * {@code false}.
   */
  public static boolean isMultipartMixed(final String contentType) {
    // A null Content-Type is never multipart.
    return contentType != null ? p2_2.j(p2_2.W(contentType),
      "multipart/mixed") : false;
  }
}
