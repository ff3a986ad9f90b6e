/*
 * A marker interface with no methods; implementers gain only the type.
 */
package executors;

public interface ExecutorProvider {
}
