// Stand-in for the work library's part of a work assembly (not available here).
package androidx.work;

public class E_2 {
}
