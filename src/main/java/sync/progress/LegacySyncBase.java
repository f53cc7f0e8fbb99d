/*
 * Declares an empty, deprecated abstract base class with no members.
 */
package sync.progress;

@Deprecated
public abstract class LegacySyncBase {
}
