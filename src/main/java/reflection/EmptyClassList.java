package reflection;

import java.util.Collections;
import java.util.List;

/**
 * Simple implementation of ClassProvider that returns an empty List of classes.
 */
public final class EmptyClassList implements ClassProvider {
    /**
     * Static, so it is not an override. It returns an immutable empty list, and adding to that
     * list throws.
     */
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}
