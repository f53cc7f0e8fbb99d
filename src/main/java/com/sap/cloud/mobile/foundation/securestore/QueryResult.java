/*
 * Wraps a SQLCipher cursor with typed getters that return null for NULL columns, each reachable by
 * column index or by name. Every read first checks that the cursor is still open and throws
 * FileClosedException if it is not. Name lookups throw BackingStoreException for an unknown
 * column. Callers step through rows with next(), read columns, then call close(); any read after
 * that fails.
 */
package com.sap.cloud.mobile.foundation.securestore;

import android.database.sqlite.SQLiteException;

import java.io.Closeable;

import net.sqlcipher.Cursor;

public final class QueryResult
    implements Closeable {

  private Cursor cursor;

  QueryResult(Cursor cursor) {
    this.cursor = cursor;
  }

  /**
   * Both checks are needed: close() sets the field to null, and the cursor may also be closed
   * while still referenced.
   */
  private void checkOpen() {
    if (cursor == null || cursor.isClosed()) {
      throw new FileClosedException("ResultSet is not valid-- Database file is closed.");
    }
  }

  public Long getLong(String colname) {
    return getLong(getColumnIndex(colname));
  }

  public boolean isNull(int columnIndex) {
    checkOpen();
    return cursor.isNull(columnIndex);
  }

  public boolean isNullByName(String colname) {
    return isNull(getColumnIndex(colname));
  }

  /**
   * The cursor returns -1 for an unknown name; this turns that into an exception instead of
   * passing on a bad index.
   */
  public int getColumnIndex(String colname) {
    checkOpen();
    int colIndex = cursor.getColumnIndex(colname);
    if (colIndex == -1) {
      throw new BackingStoreException("Column index not found for column name " + colname);
    }

    return colIndex;
  }

  @Override
  public void close() {
    // Setting the field to null makes a second close do nothing and sends later reads to
    // checkOpen's exception.
    if (cursor != null) {
      cursor.close();
      cursor = null;
    }
  }

  public int getCount() {
    checkOpen();
    try {
      return cursor.getCount();
    } catch (SQLiteException e) {
      throw new BackingStoreException("#count: Got Exception: " + e.getMessage(), e);
    }
  }

  public byte[] getBlob2(String colname) {
    return getBlob(getColumnIndex(colname));
  }

  public byte[] getBlob(int columnIdx) {
    checkOpen();
    // Checking isNull first makes a NULL column come back as null rather than as a cursor default.
    return cursor.isNull(columnIdx) ? null : cursor.getBlob(columnIdx);
  }

  public Boolean getBoolean(int columnIdx) {
    Integer value = getInt(columnIdx);
    // Any nonzero value counts as true, so 2 gives true, and NULL stays null.
    return value == null ? null : value != 0;
  }

  public Boolean getBoolean(String colname) {
    return getBoolean(getColumnIndex(colname));
  }

  public String getString(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getString(columnIdx);
  }

  public String getString(String colname) {
    return getString(getColumnIndex(colname));
  }

  public Double getDouble(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getDouble(columnIdx);
  }

  public Double getDouble(String colname) {
    return getDouble(getColumnIndex(colname));
  }

  public Float getFloat(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getFloat(columnIdx);
  }

  public Float getFloat(String colname) {
    return getFloat(getColumnIndex(colname));
  }

  public boolean next() {
    checkOpen();
    try {
      // The cursor starts before the first row, so next must be called before reading; it returns
      // false once past the last row.
      return cursor.moveToNext();
    } catch (SQLiteException e) {
      throw new BackingStoreException("#next: Got Exception: ", e);
    }
  }

  public Integer getInt(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getInt(columnIdx);
  }

  public Integer getInt(String colname) {
    return getInt(getColumnIndex(colname));
  }

  public Short getShort(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getShort(columnIdx);
  }

  public Short getShort(String colname) {
    return getShort(getColumnIndex(colname));
  }

  public Long getLong(int columnIdx) {
    checkOpen();
    return cursor.isNull(columnIdx) ? null : cursor.getLong(columnIdx);
  }
}
