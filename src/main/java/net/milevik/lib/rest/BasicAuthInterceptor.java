/*
 * Rewrites each outgoing OkHttp request so that it carries JSON Content-Type and charset headers,
 * adds a Basic Authorization header when credentials were given, and adds any extra headers
 * supplied by the caller, then passes the request down the chain.
 */
package net.milevik.lib.rest;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    private String credentials;
    public final static String APLICATION_JSON = "application/json";
    private HashMap<String, String> extraHeaders;

    public BasicAuthInterceptor(String user, String password, HashMap<String, String> extraHeaders) {
        credentials = Credentials.basic(user, password);
        this.extraHeaders = extraHeaders;
    }

    public BasicAuthInterceptor(String user, String password) {
        credentials = Credentials.basic(user, password);
    }

    public BasicAuthInterceptor() {
        this.credentials = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder emptyRequest = request.newBuilder().header("Content-Type", "application/json").header("charset", "UTF-8");
        if (this.credentials != null)
            emptyRequest.header("Authorization", credentials);
        // Extra headers are applied last with header(), which replaces existing values, so an
        // entry named Content-Type or Authorization overrides the value set above.
        if (this.extraHeaders != null && extraHeaders.size() > 0) {
            for (String key : extraHeaders.keySet()) {
                emptyRequest.header(key, extraHeaders.get(key));
            }
        }

        return chain.proceed(emptyRequest.build());
    }
}
