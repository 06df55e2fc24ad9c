/*
 * Wraps one private SharedPreferences file named ACache behind typed get and put calls, plus
 * MMKV-like encode and decode aliases. Writes go through apply(), so they show at once in memory
 * and reach disk in the background. Serializable values go through Java serialization and
 * Parcelable values through a Parcel. Both are then stored as NO_WRAP Base64 strings, and reading
 * reverses the same steps.
 */
package com.raltetix.core.commonutils

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.raltetix.core.app.BaseApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The app's key-value cache, kept in the application's SharedPreferences. Serializable and
 * Parcelable values are stored as Base64 text.
 */
class ACache {

    /**
     * BaseApplication.context must be set before the first ACache is built, and that includes the
     * lazy default.
     */
    private val prefs: SharedPreferences =
        BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "ACache"

        // lazy creates the default instance once, on first use, with synchronized initialisation.
        private val defaultCache: ACache by lazy { ACache() }

        /** The default cache, for the callers that keep MMKV-style calls. */
        @JvmStatic
        fun getDefaultMmkv(): ACache = defaultCache
    }

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** Stores the value; null removes the key. */
    fun putSerializable(key: String, value: Serializable?) {
        if (value == null) {
            remove(key)
            return
        }
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes the serialized bytes into the array before
        // toByteArray reads them.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
    }

    /** @return the stored value, or null when there is none or it can't be read */
    fun getSerializable(key: String): Serializable? {
        val text = getString(key) ?: return null
        return try {
            // The whole decode sits inside the try. Bad Base64, a broken stream or a missing class
            // is logged and turned into null.
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use {
                it.readObject() as Serializable?
            }
        } catch (e: Exception) {
            LogUtils.logErrorTagged("ACache", "getSerializable($key): $e")
            null
        }
    }

    fun encode(key: String, value: Boolean) = putBoolean(key, value)

    fun encode(key: String, value: String?) = putString(key, value)

    fun encode(key: String, value: Parcelable?) {
        if (value == null) {
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // marshall copies the written bytes out before the finally block recycles the parcel
            // back to its pool.
            putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = getString(key)

    fun <T : Parcelable> decodeParcelable(key: String, type: Class<T>): T? {
        val text = getString(key) ?: return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end, so it is reset to 0 before the
            // creator reads.
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            LogUtils.logErrorTagged("ACache", "decodeParcelable($key): $e")
            null
        } finally {
            parcel.recycle()
        }
    }
}
