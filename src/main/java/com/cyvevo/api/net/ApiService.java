package com.cyvevo.api.net;

/**
 * The Retrofit service that ApiApplication.setUrlIp builds. Nothing in the app calls a method of it:
 * the screens call their own services through RestApi.
 */
public interface ApiService {
}
