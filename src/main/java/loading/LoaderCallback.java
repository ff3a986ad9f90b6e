/*
 * Callbacks a loader makes when a task is canceled, fails, completes or reports a load, each with
 * elapsed and duration times. onLoadError returns the RetryAction to take.
 */
package loading;

import java.io.IOException;

import retry.RetryAction;

public interface LoaderCallback {
	void onLoadCanceled(LoadableTask task, long elapsedMs, long durationMs, boolean released);

	RetryAction onLoadError(LoadableTask task, long elapsedMs, long durationMs, IOException error, int errorCount);

	void onLoadCompleted(LoadableTask task, long elapsedMs, long durationMs);

	void reportLoad(LoadableTask task, long elapsedMs, long durationMs, int retryCount);
}
