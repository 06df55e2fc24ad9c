/*
 * Holds a mutable, Serializable type code with a value and a protocol value.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class FuncSetting(var type:Int, var value:String, var protocolValue: String):Serializable
