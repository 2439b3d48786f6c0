/*
 * Converts between objects, lists, maps and JSON text using the org.json types and reflection over
 * each class's own declared fields. Serializing copies each declared field's name and value into a
 * JSONObject. Deserializing creates a T through its no-arg constructor and sets each declared
 * field from the JSON key of the same name. JSONException, and when reading objects
 * IllegalArgumentException, is printed and turned into a null or empty result;
 * convertJsonStringToMap catches nothing and lets parse errors reach the caller.
 */
package com.evnora.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtil {

    /**
     * 将任意类型List转为json对象
     */
    fun <T : Any> convertListToJsonString(list: List<T>): String? {
        // An empty list gives null rather than "[]".
        if (list.isEmpty()) {
            return null
        }
        try {
            val array = JSONArray()
            for (obj in list) {
                val jsonObject = JSONObject()
                // Only fields declared on the object's runtime class are read, so inherited fields
                // are left out. A field whose value is null is not written, because JSONObject.put
                // with null removes the key.
                val fields = obj::class.java.declaredFields
                for (field in fields) {
                    field.isAccessible = true
                    jsonObject.put(field.name, field[obj])
                }
                array.put(jsonObject)
            }
            return array.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将json转为任意类型的List
     */
    inline fun <reified T : Any> convertJsonStringToList(jsonString: String): List<T> {
        val list = ArrayList<T>()
        try {
            val array = JSONArray(jsonString)
            for (i in 0 until array.length()) {
                // optJSONObject returns null for an element that is not an object, so item becomes
                // the text "null". JSONObject("null") then throws below, and that element is
                // skipped.
                val item = array.optJSONObject(i).toString()
                var obj:T? = null
                try {
                    val jsonObject = JSONObject(item)
                    // T must have a no-arg constructor that Class.newInstance can call.
                    obj = T::class.java.newInstance()

                    val fields = obj!!::class.java.declaredFields
                    for (field in fields) {
                        field.isAccessible = true
                        // A key missing from the JSON sets the field to null, and a value of the
                        // wrong type throws IllegalArgumentException; either skips the item.
                        field.set(obj, jsonObject.opt(field.name))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    continue
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    continue
                }

                obj?.let {
                    list.add(it)
                }
            }
            return list
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This is reached only when the text is not a JSON array, before any item was added, so
        // the list is empty.
        return list
    }

    /**
     * 将任意类型实例类实现转为json对象
     */
    fun <T : Any> convertObjectToJsonString(obj: T): String? {
        try {
            val jsonObject = JSONObject()
            val fields = obj::class.java.declaredFields
            for (field in fields) {
                field.isAccessible = true
                jsonObject.put(field.name, field.get(obj))
            }
            return jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将json转为任意实例类实现
     */
    inline fun <reified T : Any> convertJsonStringToObject(jsonString: String): T? {
        try {
            val jsonObject = JSONObject(jsonString)
            // Same no-arg constructor rule as the list version; a JSONException or a field that
            // cannot take its value becomes a null result.
            val obj = T::class.java.newInstance()
            val fields = obj::class.java.declaredFields
            for (field in fields) {
                field.isAccessible = true
                field.set(obj, jsonObject.opt(field.name))
            }
            return obj
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 将map转为json对象
     */
    fun convertMapToJsonString(map: Map<String, Any?>): String? {
        // An empty map gives null; otherwise JSONObject copies the entries.
        if (map.isEmpty()) {
            return null
        }
        try {
            val jsonObject = JSONObject(map)
            return jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将json转为map
     */
    fun convertJsonStringToMap(jsonString: String): Map<String, Any?> {
        val jsonObject = JSONObject(jsonString)
        val map = mutableMapOf<String, Any?>()

        // Values are kept as org.json returns them: nested objects and arrays stay JSONObject and
        // JSONArray, and a JSON null becomes JSONObject.NULL, not Kotlin null.
        jsonObject.keys().forEach { key ->
            val value: Any? = jsonObject.get(key)
            map.put(key, value)
        }
        return map
    }

}
