// Stand-in for MVPArms' RepositoryManager and its network setup (com.jess.arms.integration): one
// Retrofit (base URL, Gson converter, RxJava2 adapter) on an OkHttp client whose responses pass
// through the app's GlobalHttpHandler; each service is created once.
package com.jess.arms.integration;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(String baseUrl, Gson gson, GlobalHttpHandler httpHandler) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (httpHandler != null) {
            client.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                return httpHandler.onHttpResultResponse(response);
            });
        }
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return service.cast(instance);
    }
}
