/*
 * Parses JSON text with one shared Gson; getList builds List<cls> at runtime so that element types
 * survive erasure.
 */
package com.valsanor.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * null for null or "" (nothing stored).
     */
    public static <T> T getObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
