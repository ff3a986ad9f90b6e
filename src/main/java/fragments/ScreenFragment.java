/*
 * A class with no members beyond the default constructor.
 */
package fragments;

public class ScreenFragment {
}
