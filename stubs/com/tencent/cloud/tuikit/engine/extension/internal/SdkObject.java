// Stand-in base for the room, live and cloud SDK's objects, which here keep each call asked of them.
package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class SdkObject {
	/** Each call: its name, then its arguments. */
	public final List<List<Object>> calls = new ArrayList<>();

	protected void keep(Object... call) {
		calls.add(Arrays.asList(call));
	}

	/** Keeps the call with its callback last, then answers that, when there is one, with success. */
	protected <T> void answer(T callback, Consumer<T> success, Object... call) {
		final List<Object> all = new ArrayList<>(Arrays.asList(call));
		all.add(callback);
		calls.add(all);
		if (callback != null) {
			success.accept(callback);
		}
	}

	protected void act(ActionCallback callback, Object... call) {
		answer(callback, ActionCallback::onSuccess, call);
	}
}
