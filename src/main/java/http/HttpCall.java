package http;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A request of a service interface: Retrofit's call, answered through the client's callback executor. */
public class HttpCall<T> {

    private final Call<T> call;
    private final Executor callbackExecutor;

    public HttpCall(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void enqueue(final HttpCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                callbackExecutor.execute(() -> callback.onResponse(HttpCall.this, new HttpResponse<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(HttpCall.this, t));
            }
        });
    }
}
