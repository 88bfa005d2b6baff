/*
 * Routes JSON commands to handlers kept in a concurrent map, so registering and calling may happen
 * on different threads. call reads the name, callback, args and callbackId keys, then runs the
 * handler on the calling thread. A later register replaces the handler under the same name, and a
 * name with no handler is ignored.
 */
package com.cytarel.deer.unity2Andoid

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Unity calls [call] with a [Command] as JSON, on its own thread; the handler registered under the
 * command's name gets its args.
 */
object AndroidUnityConnector {
    private val handlers = ConcurrentHashMap<String, IUnity2Android>()

    fun register(name: String, handler: IUnity2Android) {
        handlers[name] = handler
    }

    /** Removes the handler only while it is still the one registered under the name. */
    fun unregister(name: String, handler: IUnity2Android) {
        handlers.remove(name, handler)
    }

    @JvmStatic
    fun call(json: String) {
        // A missing key or malformed JSON throws JSONException on the caller's thread before any
        // handler runs.
        val jsonObject = JSONObject(json)
        val argsArray = jsonObject.getJSONArray("args")
        val command = Command(
                jsonObject.getString("name"),
                jsonObject.getBoolean("callback"),
                List(argsArray.length()) { argsArray.getString(it) },
                jsonObject.getString("callbackId")
        )
        // Several args reach the handler joined by commas; one arg reaches it as it is.
        handlers[command.name]?.receiveUnityMsg(command.args.joinToString(","))
    }
}
