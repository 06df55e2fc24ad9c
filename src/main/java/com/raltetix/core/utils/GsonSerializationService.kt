/*
 * Supplies ARouter's SerializationService through Gson, registered at the route path; every
 * conversion delegates to the single gson field, and init needs no setup.
 */
package com.raltetix.core.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/service/serialize/gson")
class GsonSerializationService : SerializationService {
    var gson: Gson = Gson()

    override fun init(context: Context?) {}
    override fun <T> json2Object(text: String?, clazz: Class<T>?): T? {
        // Gson returns null for null or empty text instead of throwing.
        return gson.fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return gson.toJson(instance)
    }

    override fun <T> parseObject(input: String?, clazz: Type?): T? {
        return gson.fromJson(input, clazz)
    }
}
