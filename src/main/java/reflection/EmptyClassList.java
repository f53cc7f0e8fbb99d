package reflection;

import java.util.Collections;
import java.util.List;

/**
 * Simple implementation of ClassProvider that returns an empty List of classes.
 */
public final class EmptyClassList implements ClassProvider {
    /**
     * Returns an immutable empty list, and adding to that list throws.
     */
    @Override
    public List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}
