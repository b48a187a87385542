package net.milevik.lib.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import net.milevik.lib.utilities.Utils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit client per ClasesRest.ClassRestType. All of them share one OkHttp connection pool
 * and dispatcher; the base URL must end with "/".
 */
public class ApiClient {

    /**
     * newBuilder() shares this client's connection pool and dispatcher, so each variant adds
     * interceptors without opening its own pool.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * JsonAuth: JSON with Gson, Basic credentials and the extra headers stamped on every request.
     */
    public static Retrofit getJsonAuthClient(String baseUrl, String user, String password, HashMap<String, String> extraHeaders) {
        // Each call builds a new OkHttpClient and Retrofit. The interceptor adds the credentials
        // and extraHeaders to every request made through it.
        return build(baseUrl, httpClient.newBuilder().addInterceptor(new BasicAuthInterceptor(user, password, extraHeaders)).build())
                .addConverterFactory(GsonConverterFactory.create(Utils.getGsonBuilder().create()))
                .build();
    }

    /**
     * JsonNormal: JSON with Gson and only the content headers, so a per-call Authorization (the
     * Bearer token) goes out untouched.
     */
    public static Retrofit getJsonClient(String baseUrl) {
        return build(baseUrl, httpClient.newBuilder().addInterceptor(new BasicAuthInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create(Utils.getGsonBuilder().create()))
                .build();
    }

    /**
     * Base: no interceptor, so a form body keeps its own Content-Type; the answer is JSON.
     */
    public static Retrofit getBaseClient(String baseUrl) {
        return build(baseUrl, httpClient)
                .addConverterFactory(GsonConverterFactory.create(Utils.getGsonBuilder().create()))
                .build();
    }

    /**
     * Html: pages read as the raw body (ResponseBody or String); headers come from the interface.
     */
    public static Retrofit getHtmlClient(String baseUrl) {
        // Same setup as getScalarClient; the two differ only by the ClassRestType that selects
        // them.
        return build(baseUrl, httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /**
     * Scalar: Strings and primitives in and out, no headers added.
     */
    public static Retrofit getScalarClient(String baseUrl) {
        return build(baseUrl, httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    /**
     * Callbacks run on the main thread, as Retrofit does on a device, since they update the views.
     */
    private static Retrofit.Builder build(String baseUrl, OkHttpClient client) {
        // Retrofit calls this executor for every callback, so onResponse and onFailure always run
        // on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit throws IllegalArgumentException when the base URL does not end with "/".
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(mainHandler::post);
    }
}
