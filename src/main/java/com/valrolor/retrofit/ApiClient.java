package com.valrolor.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.valrolor.BuildConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds ApiServices for one of the app's servers. Each server's address can be pointed elsewhere
 * by the Java system property "valrolor." + its BuildConfig name (BASE_URL, MARKET_URL, NEWS_URL);
 * without it the BuildConfig address is used. Callbacks run on the main thread, since the screens
 * update their views in them. A reply with an error status reaches the screens' onFailure, since
 * their onResponse reads the body, which such a reply lacks.
 */
public class ApiClient {
    private static final Map<String, ApiServices> clients = new HashMap<>();

    public static String url(String name, String defaultUrl) {
        return System.getProperty("valrolor." + name, defaultUrl);
    }

    /**
     * One client for each address, shared by every screen.
     */
    public static synchronized ApiServices create(String baseUrl) {
        ApiServices services = clients.get(baseUrl);
        if (services == null) {
            services = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                        okhttp3.Response response = chain.proceed(chain.request());
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        return response;
                    }).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ApiServices.class);
            clients.put(baseUrl, services);
        }
        return services;
    }

    public static ApiServices getApiServices() {
        return create(url("BASE_URL", BuildConfig.BASE_URL));
    }

    public static ApiServices getMarketServices() {
        return create(url("MARKET_URL", BuildConfig.MARKET_URL));
    }

    public static ApiServices getNewsServices() {
        return create(url("NEWS_URL", BuildConfig.NEWS_URL));
    }
}
