/*
 * Holds an access token, refresh token, expiry, type and integral, all as strings, in a
 * Serializable data class.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class TokenBean(
   val accessToken:String,
   val expiresIn:String,
   val refreshToken:String,
   val tokenType:String,
   val integral:String
):Serializable
