package providers;

/**
 * Hands out a dependency when asked.
 */
public interface DependencyProvider<T> {

    T get();
}
