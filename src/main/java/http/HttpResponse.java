package http;

import retrofit2.Response;

/** A reply: its body is null when the HTTP status is not a success. */
public class HttpResponse<T> {

    private final Response<T> response;

    HttpResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }
}
