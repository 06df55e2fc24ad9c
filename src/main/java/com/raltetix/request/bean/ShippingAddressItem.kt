/*
 * Serializable shipping address record; id defaults to 0 when omitted.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class ShippingAddressItem(
    val id: Int = 0,
    val name: String,
    val address: String,
    val phone: String,
    val zipCode: String,
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and it starts false.
     */
    var isDefault: Boolean = false
}
