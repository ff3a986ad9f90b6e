/*
 * An empty marker interface that declares no methods.
 */
package quirks;

public interface DeviceQuirk {
}
