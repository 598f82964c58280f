/*
 * Keeps one shared Retrofit instance whose OkHttp client first checks connectivity. It then adds
 * the stored token and a JSON Accept header to each request. Offline and I/O failures come back as
 * synthetic 503 JSON responses. getService reads the base URL from SessionManager on every call
 * and rebuilds the client only when that URL differs from the cached one; otherwise the cached
 * instance is reused.
 */
package com.velmezo.app.api;

import android.content.Context;

import com.velmezo.app.utils.NetworkUtils;
import com.velmezo.app.utils.SessionManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiService client with a base URL read from the session.
 * Adds the stored auth token to outgoing requests when one is present.
 */
public class ApiClient {

    /**
     * Built lazily and replaced whenever the session base URL changes.
     */
    private static Retrofit retrofit;
    /**
     * Starts empty; the null check on retrofit forces the first build regardless.
     */
    private static String currentBaseUrl = "";

    public static ApiService getService(Context context) {
        // The interceptor captures this application context and keeps it after the call returns,
        // so the caller's own context is not held.
        Context appContext = context.getApplicationContext();
        SessionManager sm = new SessionManager(appContext);
        String baseUrl = sm.getBaseUrl();

        // For example, if the session base URL changes between two calls, the second call builds a
        // fresh client and Retrofit instance.
        if (retrofit == null || !baseUrl.equals(currentBaseUrl)) {
            currentBaseUrl = baseUrl;

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Auth interceptor — answers with a 503 JSON body when offline or unreachable, adds auth headers
            Interceptor authInterceptor = chain -> {
                // Returns before any request is sent, so callers receive an HTTP 503 response with
                // a JSON body instead of an exception.
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    String errorJson = "{\"success\":false,\"message\":\"No internet connection. Please check your network and try again.\",\"error_code\":\"NO_INTERNET\"}";
                    return new Response.Builder()
                            .code(503)
                            .message("No Internet")
                            .protocol(Protocol.HTTP_1_1)
                            .request(chain.request())
                            .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), errorJson))
                            .build();
                }
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                // The token is read on every request, so a new or cleared token takes effect
                // without rebuilding the client.
                String token = sm.getToken();
                if (token != null && !token.isEmpty()) {
                    builder.header("Authorization", "Bearer " + token);
                    builder.header("X-Auth-Token", token);
                }
                builder.header("Accept", "application/json");
                try {
                    return chain.proceed(builder.build());
                } catch (IOException e) {
                    String errorJson = "{\"success\":false,\"message\":\"Server connection timed out or unreachable. Please check your internet.\",\"error_code\":\"NETWORK_TIMEOUT\"}";
                    return new Response.Builder()
                            .code(503)
                            .message("Connection Failed")
                            .protocol(Protocol.HTTP_1_1)
                            .request(chain.request())
                            .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), errorJson))
                            .build();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(authInterceptor)
                    .addInterceptor(logging)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            // Retrofit requires the base URL to end with a slash, and the relative paths in
            // ApiService resolve against it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // A new service proxy is created on each call, but all of them share the cached Retrofit
        // instance and client.
        return retrofit.create(ApiService.class);
    }
}
