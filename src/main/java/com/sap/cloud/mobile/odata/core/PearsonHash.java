/*
 * Hashes a string to a 32-bit int using a byte table built once at class load. Four lanes start at
 * consecutive table entries chosen by the first character's low byte. Each lane is then pushed
 * through the table for that character's nonzero high byte and for both bytes of every later
 * character. packBytes joins the four lane values into the result.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class PearsonHash {
  private static IntArray table = buildTable();

  public static int hash(String key) {
    int keyLen = key.length();
    // An empty key hashes to 0 without reading the table.
    if (keyLen == 0){return 0;}
    IntArray table = PearsonHash.table;
    int ch = key.charAt(0);
    int lo = ch & 0xFF;
    int hi = ch >>> 8;
    int h0 = table.get(lo);
    // lo + 3 can reach 258, so the table repeats its first three entries at 256..258: a low byte
    // of 255 reads entries 255, 0, 1 and 2.
    int h1 = table.get(lo + 1);
    int h2 = table.get(lo + 2);
    int h3 = table.get(lo + 3);
    if (hi != 0) {
      h0 = table.get(h0 ^ hi);
      h1 = table.get(h1 ^ hi);
      h2 = table.get(h2 ^ hi);
      h3 = table.get(h3 ^ hi);
    }
    for (int i = 1; i < keyLen; i++) {
      ch = key.charAt(i);
      lo = ch & 0xFF;
      hi = ch >>> 8;
      h0 = table.get(h0 ^ lo);
      h1 = table.get(h1 ^ lo);
      h2 = table.get(h2 ^ lo);
      h3 = table.get(h3 ^ lo);
      if (hi != 0) {
        h0 = table.get(h0 ^ hi);
        h1 = table.get(h1 ^ hi);
        h2 = table.get(h2 ^ hi);
        h3 = table.get(h3 ^ hi);
      }
    }
    return IntegerFormat.packBytes(h0, h1, h2, h3);
  }

  private static IntArray buildTable() {
    byte[] space = StringFunctions.toBytes("");
    IntArray counters = new IntArray(256);
    IntArray table = new IntArray(259);
    for (int i = 0; i < 256; i++) {
      int n = ByteValues.toUnsignedInt(space[i]);
      Assertions.failUnless(n != i, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/core/PearsonHashing.xs:183:13");
      counters.set(n, 1);
      table.set(i, n);
    }
    // Every counter must be 1, which means each of the 256 entries holds a distinct value and the
    // table is a permutation of 0..255.
    for (int i = 0; i < 256; i++) {
      Assertions.failUnless(counters.get(i) == 1, "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/core/PearsonHashing.xs:190:13");
    }
    for (int i = 0; i < 3; i++) {
      table.set(256 + i, table.get(i));
    }
    return table;
  }
}
