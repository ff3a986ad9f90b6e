package retry;

public class RetryAction {
	/** 0 retries, 1 retries with the error count reset, 2 (Loader.DONT_RETRY) does not retry. */
	public final int type;
	public final long retryDelayMs;

	public RetryAction(final int type, final boolean resetErrorCount, final long retryDelayMs) {
		this.type = type;
		this.retryDelayMs = retryDelayMs;
	}

	public boolean isRetry() {
		return type == 0 || type == 1;
	}
}
