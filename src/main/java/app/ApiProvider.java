/*
 * Wraps one Retrofit-built HandwritingApi that uses RxJava2 call adapters and Gson conversion.
 * getInstance creates the shared provider on its first call, under the class lock, and returns
 * that same object afterwards.
 */
package app;

import network.HandwritingApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the handwriting recognition client. The server's address is the system property
 * "handwriting.base_url", as the code names no server.
 */
public class ApiProvider {
    public static final String BASE_URL_PROPERTY = "handwriting.base_url";
    public static ApiProvider instance;
    public final HandwritingApi api;

    public ApiProvider(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HandwritingApi.class);
    }

    public static synchronized ApiProvider getInstance() {
        if (instance == null) {
            // The property is read only here, on the first call, so a later change never reaches
            // the cached client. Retrofit rejects a base URL whose path lacks a trailing slash.
            instance = new ApiProvider(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8765/"));
        }
        return instance;
    }

    public HandwritingApi getHandwritingApi() {
        return api;
    }
}
