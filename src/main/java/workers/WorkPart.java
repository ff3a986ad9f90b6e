/*
 * An empty class; WorkAssembly keeps two of them.
 */
package workers;

public class WorkPart {
}
