/*
 * An empty marker interface that declares no methods.
 */
package provider;

public interface Provider {
}
