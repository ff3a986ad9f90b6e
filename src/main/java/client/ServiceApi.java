/*
 * Declares no members; it is only a named type in the client package.
 */
package client;

public class ServiceApi {
}
