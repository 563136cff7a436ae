package com.cyvevo.api.net.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The converter of ApiApplication's Retrofit: JSON through Gson, as RestApi's.
 */
public class IQBConverterFactory {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
