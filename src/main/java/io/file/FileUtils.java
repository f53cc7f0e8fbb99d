package io.file;

import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.core.PlatformChecks;
import com.sap.cloud.mobile.odata.core.ContextHolder;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.EnvironmentVariables;
import com.sap.cloud.mobile.odata.core.IntMinMax;
import com.sap.cloud.mobile.odata.file.FileException;

import java.io.File;
import java.io.IOException;

/**
 * The {@code FileUtils} abstract class is used to model some helper methods for
 * using filesystem files.
 */
public abstract class FileUtils {
  /**
   * Read without locking; volatile makes a new value visible to all threads. Null means no
   * override is set.
   */
  private static volatile String homeOverride;
  private static volatile String filesDirOverride;

  /**
   * Creates a new directory with the specified path.
   * If {@code isRecursive} is false, then any existing parent directory must
   * exist. If {@code isRecursive} is true, the parent directories are created
   * recursively.
   * @param path the path of the new directory
   * @param isRecursive if true, create the parent paths, if needed
   */
  public static void createDirectory(String path, boolean isRecursive) {
    path = FileUtils.normalizePath(path);
    // Any existing path counts as done, even when it is a file rather than a directory.
    if (FileUtils.fileExists(path)) {
      return;
    }
    // Non-recursive creation needs the parent to already be a directory. A path with no parent
    // skips this check.
    if (!isRecursive) {
      String dir = FileUtils.getParentPath(path);
      if ((dir) != null && !FileUtils.isDirectory2(dir)) {
        throw FileException.i(CharBuffer.j("createDirectory failed: ", path, " (parent directory does not exist)"));
      }
    }
    File file = new File(path);
    // mkdir and mkdirs report failure by returning false, which is turned into an exception here.
    if (isRecursive ? file.mkdirs() : file.mkdir()) {
    } else {
      throw FileException.i("createDirectory failed: " + path);
    }
  }

  /**
   * Creates the parent directories for the specified path, if necessary.
   * @param path the path for which to create the parent directories
   */
  public static void createParentDirectories(String path) {
    String dir = FileUtils.getParentPath(path);
    if ((dir) != null) {
      FileUtils.createDirectory(dir, true);
    }
  }

  /**
   * Deletes the specified file.
   * @param path the file path to be deleted
   */
  public static void deleteFile(String path) {
    path = FileUtils.normalizePath(path);
    // A missing file is not an error; the call does nothing.
    if (!FileUtils.fileExists(path)) {
      return;
    }
    File file = new File(path);
    if (file.delete()) {
    } else {
      throw FileException.i("deleteFile: " + path);
    }
  }

  /**
   * Returns a value indicating whether the specified file exists.
   * @param path the path of the file to test for existence
   * @return true if the file exists
   */
  public static boolean fileExists(String path) {
    path = FileUtils.normalizePath(path);
    q0_2.k(path);
    File file = new File(path);
    return file.exists();
  }

  /**
   * Gets the current overridden home directory.
   * @return the overridden filesystem path
   */
  private static String getHomeOverride() {
    return FileUtils.homeOverride;
  }

  /**
   * Gets the current overridden files-dir.
   * @return the overridden files-dir
   */
  private static String getFilesDirOverride() {
    return FileUtils.filesDirOverride;
  }

  /**
   * Returns the home directory path to the filesystem files location for the
   * current app.
   * @return the home directory path
   */
  public static String getHomeDirectory() {
    String retval;
    // Lookup order: override, then environment variables, then the app's default files directory.
    retval = FileUtils.getHomeOverride();
    if ((retval) != null) {
      return retval;
    }
    if (PlatformChecks.b()) {
      String drive = EnvironmentVariables.a("HOMEDRIVE");
      String dpath = EnvironmentVariables.a("HOMEPATH");
      // Both HOMEDRIVE and HOMEPATH must be non-empty, otherwise the default directory is used.
      if ((drive.length() > 0) && (dpath.length() > 0)) {
        retval = CharBuffer.i(drive, dpath);
        return retval;
      }
    } else if (!PlatformChecks.a() && !PlatformChecks.c()) {
      String home = EnvironmentVariables.a("HOME");
      if ((home.length()) > 0) {
        retval = FileUtils.normalizePath(home);
        return retval;
      }
    }
    retval = FileUtils.getDefaultDirectory();
    return retval;
  }

  /**
   * Returns a value indicating whether the specified path starts with '/' or
   * '\', or has a drive letter.
   * @param path the path to test
   * @return true if the path is absolute
   */
  public static boolean isAbsolutePath(String path) {
    // A colon at index 1 marks the path absolute only when its length exceeds 2. "C:/a" qualifies;
    // "C:" alone does not.
    return p2_2.M(path, "/") || p2_2.M(path, "\\") || (path.length() > 2) && (path.charAt(1) == ':');
  }

  /**
   * Returns a value indicating whether the specified path is an existing
   * directory.
   * @param path the path to test
   * @return true if the path is an existing directory
   */
  public static boolean isDirectory2(String path) {
    path = FileUtils.normalizePath(path);
    File file = new File(path);
    return file.isDirectory();
  }

  /**
   * Returns a value indicating whether the specified file path is not
   * absolute.
   * @param path the path to test
   * @return true if the path is not absolute
   */
  public static boolean isRelativePath(String path) {
    return !FileUtils.isAbsolutePath(path);
  }

  /**
   * Returns the default files directory path.
   * The path returned by this method is normalized.
   * @return the default files directory path
   */
  public static String getDefaultDirectory() {
    // An override is returned as it stands, without normalisation; only the platform directory is
    // normalised.
    String prim = FileUtils.getFilesDirOverride();
    String retval;
    if ((prim) != null) {
      return prim;
    }
    retval = ContextHolder.a().getFilesDir().getAbsolutePath();
    return FileUtils.normalizePath(retval);
  }

  /**
   * Computes the parent directory portion of the specified file path.
   * @param path the path for which to compute a parent
   * @return the parent of the specified path
   */
  public static String getParentPath(String path) {
    String retval;
    if (StringEquality.c(path, "/") || p2_2.f(path, ":")) {
      return null;
    }
    path = FileUtils.normalizePath(path);
    int separatorPos = IntMinMax.b(p2_2.u(path, "/"), p2_2.u(path, "\\"));
    // Returns null when there is no separator or the prefix before it is empty, so
    // createParentDirectories then does nothing.
    if (separatorPos == -1) {
      return null;
    }
    retval = p2_2.R(path, 0, separatorPos);
    if ((retval.length()) == 0) {
      return null;
    }
    return retval;
  }

  /**
   * Rename a file.
   * @param oldpath original file path
   * @param newpath new file path
   */
  public static void renameFile(String oldpath, String newpath) {
    oldpath = FileUtils.normalizePath(oldpath);
    newpath = FileUtils.normalizePath(newpath);
    q0_2.k(oldpath);
    q0_2.k(newpath);
    File oldFile = new File(oldpath);
    File newFile = new File(newpath);
    if (oldFile.renameTo(newFile)) {
    } else {
      throw FileException.i("renameFile failed: " + oldpath + " -> " + newpath);
    }
  }

  /**
   * Normalize a filesystem path, substituting looked-up values for
   * <code>${SOME_NAME_OR_PATH}</code> patterns found anywhere in the path.
   * @param path the filesystem path to process
   * @return the normalized filesystem path
   */
  public static String normalizePath(String path) {
    String retval;
    // Each prefix rewrite recurses, so the rewritten path goes through every rule again.
    if (p2_2.M(path, "~/")) {
      String path2 = p2_2.K(path, 1);
      retval = CharBuffer.i(FileUtils.getHomeDirectory(), path2);
      return FileUtils.normalizePath(retval);
    }
    if (p2_2.M(path, "./")) {
      String path3 = p2_2.K(path, 1);
      retval = CharBuffer.i(FileUtils.getDefaultDirectory(), path3);
      return FileUtils.normalizePath(retval);
    }
    if (p2_2.M(path, "//") && !PlatformChecks.b()) {
      String path4 = p2_2.K(path, 1);
      return CharBuffer.i("/", FileUtils.normalizePath(path4));
    }
    // Relative paths get a "./" prefix, so the next pass resolves them against the default
    // directory.
    if (FileUtils.isRelativePath(path)) {
      String path5 = path;
      return FileUtils.normalizePath(CharBuffer.i("./", path5));
    }

    StringSet seen = StringSet.X;
    int startPos = 0;
    // Each closed "${...}" token is replaced in path and the search repeats on the rewritten
    // string.
    while (true) {
      int tokenStart = p2_2.p(path, "${", startPos);
      if (tokenStart == -1) {
        break;
      }
      int start = tokenStart + 2;
      int end = p2_2.p(path, "}", start);
      if (end == -1) {
        // An unclosed "${" moves startPos forward one character so the search still ends.
        startPos++;
      } else {
        if (seen == StringSet.X) {
          seen = new StringSet();
        }
        String name = p2_2.L(path, start, end);
        if (seen.e0(name)) {
          String token = CharBuffer.j("${", name, "}");
          path = p2_2.H(path, token, name);
        } else {
          String value = EnvironmentVariables.b(name, name);
          String token2 = CharBuffer.j("${", name, "}");
          path = p2_2.H(path, token2, value);
          seen.W(name);
        }
      }
    }
    // The canonical form resolves "." and ".." segments. If that fails, the substituted path is
    // returned instead.
    try {
      File file = new File(path);
      return file.getCanonicalPath();
    } catch (IOException cause) {
      q0_2.a(cause);
    }
    return path;
  }
}
