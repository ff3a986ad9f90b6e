/*
 * Marker interface with no methods, implemented by ParsingLoadable and used by LoaderCallback.
 */
package loading;

public interface LoadableTask {
}
