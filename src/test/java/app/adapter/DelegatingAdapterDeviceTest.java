package app.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.compose.animation.core.r_2;
import app.callback.CharacteristicsCompat;
import app.callback.NodeHolder;
import client.RequestParams;
import client.ServiceApi;
import client.ServiceClient;
import client.ServiceProxy;
import dynamicrange.DynamicRangeDefaults;
import dynamicrange.ProfilesWrapper;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;
import processing.ProcessorInput;
import processing.ProcessorNode;
import surface.SurfaceOutput;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterDeviceTest {
	@Test
	public void animatesEachDimensionBySpeedOrSharedDefault() {
		final r_2 start = new r_2(0f, 0f); // also the start velocity
		final r_2 target = new r_2(10f, -10f);
		final DelegatingAdapter perIndex = new DelegatingAdapter(new r_2(1f, 2f), 29);
		assertEquals(10, perIndex.I(start, target, start));
		assertArrayEquals(new float[] {5f, -10f}, perIndex.r(5, start, target, start).values, 0f);
		assertArrayEquals(new float[] {1f, 0f}, perIndex.N(5, start, target, start).values, 0f);
		assertArrayEquals(new float[] {10f, -10f}, perIndex.r(10, start, target, start).values, 0f);
		assertArrayEquals(new float[] {0f, 0f}, perIndex.M(start, target, start).values, 0f);
		final DelegatingAdapter shared = new DelegatingAdapter((r_2) null, 29);
		assertArrayEquals(new float[] {5f, -5f}, shared.r(5, start, target, start).values, 0f);
	}

	@Test
	public void remoteServiceAnswersThroughTheResultBinder() {
		final Binder service = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				data.enforceInterface("test.Service");
				final IBinder callback = data.readStrongBinder();
				final Parcel answer = Parcel.obtain();
				answer.writeString(code + ":" + data.readInt() + data.readString());
				callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, 0);
				return true;
			}
		};
		final TaskSource task = new TaskSource();
		new DelegatingAdapter(new ServiceApi(), new RequestParams("ping"))
				.accept(new ServiceClient(new ServiceProxy(service, "test.Service")), task);
		assertEquals("1:1ping", task.getResult());
	}

	@Test
	public void nodeTakesInputUnlessRefusedOrReleased() {
		final ProcessorNode node = new ProcessorNode(Runnable::run);
		final DelegatingAdapter adapter = new DelegatingAdapter(21, new NodeHolder(node));
		final ProcessorInput taken = new ProcessorInput();
		adapter.onSuccess(taken);
		assertSame(taken, node.getInput());
		final ProcessorInput refused = new ProcessorInput();
		new DelegatingAdapter(21, new NodeHolder(new ProcessorNode(command -> {
			throw new RejectedExecutionException();
		}))).onSuccess(refused);
		assertTrue(refused.isClosed());
		node.released.set(true);
		final ProcessorInput late = new ProcessorInput();
		adapter.onSuccess(late);
		assertTrue(late.isClosed());
	}

	@Test
	public void failureClosesOutputOrLogs() {
		final boolean[] closed = {false};
		new DelegatingAdapter(12, (SurfaceOutput) () -> closed[0] = true).onFailure(new IllegalStateException());
		assertTrue(closed[0]);
		new DelegatingAdapter(3, null).onFailure(new IllegalStateException());
		assertEquals("Downstream node failed to provide Surface.",
				ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
	}

	@Test
	public void characteristicsGiveProfilesOrFallback() {
		final CameraCharacteristics reporting = ShadowCameraCharacteristics.newCameraCharacteristics();
		final DynamicRangeProfiles profiles = new DynamicRangeProfiles(
				new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0});
		shadowOf(reporting).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
		final DelegatingAdapter adapter = DelegatingAdapter.fromCharacteristics(new CharacteristicsCompat(reporting));
		assertSame(profiles, ((ProfilesWrapper) adapter.delegate).profiles);
		assertSame(DynamicRangeDefaults.FALLBACK, DelegatingAdapter.fromCharacteristics(
				new CharacteristicsCompat(ShadowCameraCharacteristics.newCameraCharacteristics())));
	}
}
