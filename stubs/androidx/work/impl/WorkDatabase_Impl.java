// Stand-in for the work library's database (served only inside an AAR).
package androidx.work.impl;

public class WorkDatabase_Impl {
}
