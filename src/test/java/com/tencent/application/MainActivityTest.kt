package com.tencent.application

import android.graphics.Bitmap
import app.callback.TaskRunnable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import results.ResultCallback
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** The start: launches the app and extracts a cover through TaskRunnable kind 2. */
    @Test
    fun launchesAndExtractsCover() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The camera roll's video: the host (Robolectric) decodes it to this frame.
        val video = File(activity.filesDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addFrame(video.path, 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        var answer: String? = null
        TaskRunnable(activity, video.path, object : ResultCallback {
            override fun onSuccess(path: String) { answer = path }
            override fun onError(message: String) { answer = "error: $message" }
        }, 2).run()

        assertTrue(File(answer!!).length() > 0)
        // Robolectric deletes the app's cache after the test, so the start keeps a copy.
        println("cover: " + File(answer!!).copyTo(File("target", "cover.jpg"), true).absolutePath)
    }
}
