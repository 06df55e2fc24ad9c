/*
 * A serializable place record of coordinates, name and description whose equality and hash compare
 * the coordinate array by content.
 */
package com.raltetix.qcquan.request.bean

import java.io.Serializable

data class LocationItem(
    val location:DoubleArray,
    val name:String,
    val describe:String
):Serializable {

    // compares the coordinates by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationItem

        if (!location.contentEquals(other.location)) return false
        if (name != other.name) return false
        if (describe != other.describe) return false

        return true
    }

    override fun hashCode(): Int {
        // The content hash matches the contentEquals check above, so equal items land in the same
        // hash bucket.
        var result = location.contentHashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + describe.hashCode()
        return result
    }
}
