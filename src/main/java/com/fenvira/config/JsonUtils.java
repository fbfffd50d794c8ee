package com.fenvira.config;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * Throws Gson's JsonSyntaxException for JSON that doesn't parse.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
