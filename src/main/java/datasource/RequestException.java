/*
 * An IOException subtype that adds no fields, methods or constructors.
 */
package datasource;

import java.io.IOException;

public class RequestException extends IOException {
}
