/*
 * Opens an e_2 for a file path inside the given AssetManager.
 */
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetFetcherFactory {
	e_2 openAssetFetcher(AssetManager assetManager, String path);
}
