/*
 * Reads a JSON reply holding a success flag and an optional data object, parsing that object into
 * clazz through JsonParser.
 */
package com.tapsdk.tapad.internal.network;

import com.tapsdk.tapad.internal.network.util.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse<T> {

    public final boolean success;
    public final T data;

    /**
     * 构造API响应解析器
     *
     * @param response 原始JSON响应
     * @param clazz 数据模型类型
     * @throws JSONException 解析错误时抛出
     */
    public ApiResponse(JSONObject response, Class<T> clazz) throws JSONException {
        // optBoolean gives false when success is absent or not a boolean; a missing data key gives
        // null, while a non-object data value makes getJSONObject throw JSONException.
        success = response.optBoolean("success");
        data = response.has("data") ? JsonParser.parse(response.getJSONObject("data"), clazz) : null;
    }
}
