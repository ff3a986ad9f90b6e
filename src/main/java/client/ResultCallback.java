package client;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.TaskSource;

// The remote service answers through this binder with a string, the task's result.
public class ResultCallback extends Binder {
	private final TaskSource taskSource;

	public ResultCallback(TaskSource taskSource, int kind) {
		this.taskSource = taskSource;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		taskSource.setResult(data.readString());
		return true;
	}
}
