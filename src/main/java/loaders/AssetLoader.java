/*
 * A ModelLoader that stores a kind code, the AssetManager to read from, and the factory that opens
 * fetchers for asset paths.
 */
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements ModelLoader {
	public final int kind;
	public final AssetManager assetManager;
	public final AssetFetcherFactory factory;

	public AssetLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
		this.kind = kind;
		this.assetManager = assetManager;
		this.factory = factory;
	}
}
