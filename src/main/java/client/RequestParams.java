/*
 * Parcelable holding one request string. writeToParcel writes only that string, and
 * describeContents reports no file descriptors.
 */
package client;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParams implements Parcelable {
	public final String request;

	public RequestParams(String request) {
		this.request = request;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(request);
	}
}
