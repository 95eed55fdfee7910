// Stand-in for MMKV (com.tencent.mmkv), whose native library can't load on a JVM: a key-value store
// kept in a properties file under the app's files dir, so values outlive a restart of the app.
// Parcelable values are written through a Parcel and read back through the class's CREATOR.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Base64
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    fun encode(key: String, value: Boolean) = put(key, value.toString())
    fun encode(key: String, value: Int) = put(key, value.toString())
    fun encode(key: String, value: Long) = put(key, value.toString())
    fun encode(key: String, value: String?) = put(key, value)

    fun encode(key: String, value: Parcelable?) = put(key, value?.let {
        val parcel = Parcel.obtain()
        try {
            it.writeToParcel(parcel, 0)
            Base64.getEncoder().encodeToString(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    })

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false) =
        values.getProperty(key)?.toBooleanStrictOrNull() ?: defaultValue

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0) = values.getProperty(key)?.toIntOrNull() ?: defaultValue

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L) = values.getProperty(key)?.toLongOrNull() ?: defaultValue

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = values.getProperty(key) ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = values.getProperty(key)?.let { Base64.getDecoder().decode(it) } ?: return null
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            (tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** Sets or, for null, removes the value, then writes the whole store to its file. */
    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
        return true
    }

    companion object {
        private var defaultInstance: MMKV? = null

        /** Opens the default store under the app's files dir; returns its folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            defaultInstance = MMKV(File(dir, "mmkv.default"))
            return dir.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV =
            defaultInstance ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
    }
}
