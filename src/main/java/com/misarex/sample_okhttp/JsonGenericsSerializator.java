/*
 * Wraps one Gson instance to parse JSON text into any given runtime Type.
 */
package com.misarex.sample_okhttp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonGenericsSerializator {

    private Gson mGson = new Gson();

    public <T> T transform(String response, Type type) {
        return mGson.fromJson(response, type);
    }
}
