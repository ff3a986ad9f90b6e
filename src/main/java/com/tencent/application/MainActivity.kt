package com.tencent.application

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import results.ResultCallback
import java.io.File
import java.io.IOException

/** The app's launcher activity. */
class MainActivity : Activity() {
    companion object {
        /**
         * Saves the video's first frame as a JPEG in the activity's cache and answers with its
         * path, or with the error when the video can't be read.
         */
        fun runExtractVideoCover(activity: MainActivity?, path: String?, callback: ResultCallback?) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val frame = retriever.getFrameAtTime(0) ?: throw IOException("No frame in $path")
                val cover = File(activity!!.cacheDir, File(path!!).nameWithoutExtension + "_cover.jpg")
                cover.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback?.onSuccess(cover.absolutePath)
            } catch (e: Exception) {
                callback?.onError(e.toString())
            } finally {
                retriever.release()
            }
        }
    }
}
