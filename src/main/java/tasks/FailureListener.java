/*
 * Callback interface that receives the exception a task failed with.
 */
package tasks;

public interface FailureListener {
	void onException(Exception ex);
}
