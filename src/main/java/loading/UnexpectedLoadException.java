/*
 * An IOException subtype with only the default constructor, so it carries no message or cause.
 */
package loading;

import java.io.IOException;

public class UnexpectedLoadException extends IOException {
}
