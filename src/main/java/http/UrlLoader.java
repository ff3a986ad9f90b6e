/*
 * A ModelLoader that keeps the SizedCache given to it as a public field.
 */
package http;

import app.callback.SizedCache;

import loaders.ModelLoader;

public class UrlLoader implements ModelLoader {
	public final SizedCache cache;

	public UrlLoader(SizedCache cache) {
		this.cache = cache;
	}
}
