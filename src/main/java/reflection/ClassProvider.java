package reflection;

import java.util.List;

/**
 * Provides a list of classes.
 */
public interface ClassProvider {
    List<Class<?>> getClasses();
}
