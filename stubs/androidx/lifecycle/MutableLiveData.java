// Stand-in for the lifecycle library's live data (served only inside an AAR).
package androidx.lifecycle;

public class MutableLiveData<T> {
}
