package com.raltetix.core.utils

/**
 * A point on the earth, in degrees.
 */
class GeoPoint(@JvmField val longitude: Double, @JvmField val latitude: Double)
