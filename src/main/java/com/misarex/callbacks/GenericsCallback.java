/*
 * Reads the body as text and turns it into T with Gson, or returns the text as is when T is
 * String.
 */
package com.misarex.callbacks;

import com.misarex.sample_okhttp.JsonGenericsSerializator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the body into T, the type argument of the (anonymous) subclass.
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    private JsonGenericsSerializator mGenericsSerializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Needs a class whose direct superclass is GenericsCallback with a concrete type argument;
        // otherwise the cast fails or T is not a concrete type.
        Type entityType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (entityType == String.class) {
            return (T) string;
        }
        return mGenericsSerializator.transform(string, entityType);
    }
}
