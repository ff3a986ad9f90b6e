/*
 * Wraps a remote binder and its descriptor, sending one-way transactions to it.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
	public final String descriptor;
	private final IBinder remote;

	public BaseProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	// One-way: the answer comes back through a binder in data.
	public void transact(Parcel data, int code) {
		try {
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		} catch (RemoteException e) {
			throw e.rethrowAsRuntimeException();
		} finally {
			// Recycled even when the call throws, so data must not be touched after transact.
			data.recycle();
		}
	}
}
