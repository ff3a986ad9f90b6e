/*
 * Holds one result in a volatile field, so a value set on one thread is seen by readers on
 * another.
 */
package tasks;

public class TaskSource {
	private volatile Object result;

	public void setResult(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}
}
