// Stand-in for the platform framework's JsonUtil (no registry serves it), handing on to Gson.
package com.yqbsoft.laser.service.tool.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtil {

    private final Gson gson = new Gson();

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil();
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T getJsonToObject(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
