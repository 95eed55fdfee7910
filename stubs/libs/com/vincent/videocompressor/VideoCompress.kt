// Stand-in for VideoCompressor (com.vincent.videocompressor), which is not served here and whose
// MediaCodec transcoding can't run on a JVM: writes the source video to the output file unchanged,
// on a worker thread, and reports start, progress and success or failure to the listener on the
// main thread.
package com.vincent.videocompressor

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

object VideoCompress {

    @JvmStatic
    fun compressVideoMedium(srcPath: String, destPath: String, listener: CompressListener) {
        val main = Handler(Looper.getMainLooper())
        listener.onStart()
        Thread {
            val ok = try {
                val src = File(srcPath)
                val total = src.length().coerceAtLeast(1)
                var done = 0L
                src.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = done * 100f / total
                            main.post { listener.onProgress(percent) }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                false
            }
            main.post { if (ok) listener.onSuccess() else listener.onFail() }
        }.start()
    }

    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }
}
