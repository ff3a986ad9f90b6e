/*
 * A ModelLoader holding the factory that opens fetchers for URIs.
 */
package loaders;

public class UriLoader implements ModelLoader {
	public final UriFetcherFactory factory;

	public UriLoader(UriFetcherFactory factory) {
		this.factory = factory;
	}
}
