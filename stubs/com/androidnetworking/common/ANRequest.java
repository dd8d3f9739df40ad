/* Stand-in for the Fast Android Networking library's ANRequest and its GET/POST builders: builds an
   OkHttp request (GET with query parameters, POST with a form or JSON body), runs it on OkHttp's
   dispatcher and hands the answer, as a String or a JSONObject, to the listener on the main thread. */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each get method wraps its listener in an Answer, and execute builds the OkHttp request, enqueues
 * it and passes the outcome through onMain, so the Answer runs on the main thread. A bad URL gives
 * requestError without any network call, an IOException gives connectionError, and a non-2xx
 * status gives responseFromServerError with its code and body.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient defaultClient;

    private final String method;
    private final String url;
    private final Map<String, String> queryParameters;
    private final Map<String, String> bodyParameters;
    private final JSONObject jsonBody;
    private final OkHttpClient client;

    private ANRequest(String method, String url, Map<String, String> queryParameters,
                      Map<String, String> bodyParameters, JSONObject jsonBody, OkHttpClient client) {
        this.method = method;
        this.url = url;
        this.queryParameters = queryParameters;
        this.bodyParameters = bodyParameters;
        this.jsonBody = jsonBody;
        this.client = client != null ? client : defaultClient();
    }

    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    public void getAsString(final StringRequestListener listener) {
        execute(new Answer() {
            @Override
            public void deliver(String body) {
                listener.onResponse(body);
            }

            @Override
            public void fail(ANError error) {
                listener.onError(error);
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new Answer() {
            @Override
            public void deliver(String body) {
                JSONObject json;
                // Here the body is parsed on the main thread, after onMain has posted it, whereas
                // the library parses it on its worker thread before calling the listener; invalid
                // JSON still reaches onError as a parseError.
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    listener.onError(new ANError("parseError", e));
                    return;
                }
                listener.onResponse(json);
            }

            @Override
            public void fail(ANError error) {
                listener.onError(error);
            }
        });
    }

    private interface Answer {
        void deliver(String body);

        void fail(ANError error);
    }

    private void execute(final Answer answer) {
        Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            onMain(answer, null, new ANError("requestError", e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(answer, null, new ANError("connectionError", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        onMain(answer, body, null);
                    } else {
                        onMain(answer, null, new ANError("responseFromServerError", response.code(), body));
                    }
                } catch (IOException e) {
                    onMain(answer, null, new ANError("connectionError", e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (!queryParameters.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        if ("POST".equals(method)) {
            RequestBody body;
            if (jsonBody != null) {
                body = RequestBody.create(JSON, jsonBody.toString());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : bodyParameters.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            builder.post(body);
        }
        return builder.build();
    }

    private static void onMain(final Answer answer, final String body, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    answer.fail(error);
                } else {
                    answer.deliver(body);
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private OkHttpClient okHttpClient;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addQueryParameter(Map<String, String> queryParameterMap) {
            if (queryParameterMap != null) {
                queryParameters.putAll(queryParameterMap);
            }
            return this;
        }

        /** Kept for the callers: every request is enqueued at once, so the priority changes nothing. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest("GET", url, queryParameters, new LinkedHashMap<String, String>(), null, okHttpClient);
        }
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private JSONObject jsonBody;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> bodyParameterMap) {
            if (bodyParameterMap != null) {
                bodyParameters.putAll(bodyParameterMap);
            }
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            this.jsonBody = jsonObject;
            return this;
        }

        /** Kept for the callers: every request is enqueued at once, so the priority changes nothing. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest("POST", url, new LinkedHashMap<String, String>(), bodyParameters, jsonBody, null);
        }
    }
}
