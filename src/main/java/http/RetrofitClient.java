package http;

import android.os.Handler;
import android.os.Looper;

import com.sm.calendar.http.ServerSetting;

import calladapter.CallAdapterFactory;
import converter.JsonConverterFactory;
import retrofit2.Retrofit;

/** Makes service interfaces; a Retrofit on the app's HTTP client, answering on the main thread. */
public class RetrofitClient {

    private final Retrofit retrofit;

    private RetrofitClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class RetrofitBuilder {

        private final Retrofit.Builder builder = new Retrofit.Builder().client(ServerSetting.client())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));

        public RetrofitBuilder baseUrl(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public RetrofitBuilder addConverterFactory(JsonConverterFactory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public RetrofitBuilder addCallAdapterFactory(CallAdapterFactory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public RetrofitClient build() {
            return new RetrofitClient(builder.build());
        }
    }
}
