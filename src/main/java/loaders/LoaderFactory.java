/*
 * Builds a ModelLoader, given a LoaderRegistry.
 */
package loaders;

public interface LoaderFactory {
	ModelLoader createFactory(LoaderRegistry registry);
}
