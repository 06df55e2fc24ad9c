/*
 * Immutable serializable holder for the protocolValue and icon strings and an isEnabled flag.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class Ribbon(
    val protocolValue: String,
    val icon: String,
    val isEnabled: Boolean
) : Serializable
