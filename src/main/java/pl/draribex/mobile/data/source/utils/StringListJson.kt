/*
 * Converts between JSON array text and List<String> with Moshi, building a new Moshi instance and
 * adapter on every call.
 */
package pl.draribex.mobile.data.source.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StringListJson {

    fun parseStringList(value: String): List<String> {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        return try {
            // A JSON null gives an empty list, and malformed text such as "[1," also ends in an
            // empty list through the catch.
            adapter.fromJson(value) ?: emptyList()
        } catch (e : Throwable){
            return emptyList()
        }
    }

    fun writeStringList(value : List<String>) : String {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)

        return adapter.toJson(value)
    }
}
