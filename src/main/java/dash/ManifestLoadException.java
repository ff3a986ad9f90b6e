/*
 * An IOException subtype that adds no fields, methods or constructors.
 */
package dash;

import java.io.IOException;

public class ManifestLoadException extends IOException {
}
