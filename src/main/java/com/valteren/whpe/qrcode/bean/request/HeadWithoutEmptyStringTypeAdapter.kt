/*
 * Turns a Head into a JSON tree through a private plain Gson and removes each primitive member
 * whose string form is empty before writing. Reading delegates unchanged to that Gson.
 */
package com.valteren.whpe.qrcode.bean.request

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Writes a Head without its null and empty-string fields. */
class HeadWithoutEmptyStringTypeAdapter : TypeAdapter<Head>() {
    private val gson = Gson()

    override fun write(out: JsonWriter, value: Head?) {
        val tree = gson.toJsonTree(value)
        if (tree.isJsonObject) {
            val obj = tree.asJsonObject
            // Keys are collected into a list before any removal, so the entry set is never changed
            // while it is being iterated.
            obj.entrySet().filter { it.value.isJsonPrimitive && it.value.asString.isEmpty() }.map { it.key }.forEach { obj.remove(it) }
        }
        gson.toJson(tree, out)
    }

    override fun read(reader: JsonReader): Head? = gson.fromJson(reader, Head::class.java)
}
