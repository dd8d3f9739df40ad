/*
 * Wraps Fast Android Networking and OkHttp calls so that callers get each result through one
 * ParsedRequestCallBack. Most methods send a GET with query parameters, or a POST with a form or
 * JSON body. They parse the JSON reply into a status object with Gson and pass the raw reply
 * string to onSuccess or onError depending on that status. Request or response-parsing errors
 * reported by the library go to onFailure. Every GET goes through one lazily built client with
 * long timeouts, while the two multipart upload methods go through a separate static default
 * client.
 */
package com.ixriza.luanchuan.http;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interceptors.GzipRequestInterceptor;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.ixriza.luanchuan.bean.ResponeString;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OkHttpUtil {
    /**
     * Built on the first call to CoustomOkHttp and reused by every later GET on this instance.
     * Each OkHttpUtil holds its own, so separate instances build separate clients.
     */
    OkHttpClient okHttpClient;
    /**
     * Client with default settings, shared by all instances. uploadImg and postFile send through
     * it, so the 90-second timeouts and gzip interceptor of CoustomOkHttp do not apply to uploads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Content type given to every uploaded file part, whatever the file's real format or
     * extension.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpeg");

    public OkHttpUtil() {
    }

    /**
     * get 请求
     * @param url
     * @param queryParameterMap
     * @param callBack
     */
    public void GetMD5(String url, HashMap<String, String> queryParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        // The map becomes query parameters and the request goes through the custom client. The
        // reply must be a JSON object, or the library reports onFailure.
        AndroidNetworking.get(url)
                .addQueryParameter(queryParameterMap)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(CoustomOkHttp())//自定义OkHttp
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        Response baseRequestIntegerResponse = gson.fromJson(responseString.toString(), Response.class);
                        // Gson maps the reply onto Response, and a status of 1 counts as success.
                        // Any other value sends the same raw JSON text to onError, so callers
                        // re-parse the string in either case.
                        if (baseRequestIntegerResponse.getStatus() == 1) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.onFailure(anError);
                        Log.e("jhl", anError.toString());
                    }
                });
    }

    /**
     * get 请求
     * @param url
     * @param queryParameterMap
     * @param callBack
     */
    public void GetMD5String(String url, HashMap<String, String> queryParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        AndroidNetworking.get(url)
                .addQueryParameter(queryParameterMap)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(CoustomOkHttp())//自定义OkHttp
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        ResponeString baseRequestIntegerResponse = gson.fromJson(responseString.toString(), ResponeString.class);
                        // Unlike GetMD5, success here means the status string equals "success"
                        // exactly, compared case-sensitively. For example, "Success" or "ok" goes
                        // to onError.
                        if (baseRequestIntegerResponse.getStatus().equals("success")) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.onFailure(anError);
                        Log.e("jhl", anError.toString());
                    }
                });
    }

    /**
     *get 带一个string返回类型的请求
     * @param url
     * @param queryParameterMap
     * @param callBack
     */
    public void GetMD5StringResult(String url, HashMap<String, String> queryParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        // The body is read as plain text with no status check. Any reply that arrives goes to
        // onSuccess, whatever its content, and only library errors reach onFailure.
        AndroidNetworking.get(url)
                .addQueryParameter(queryParameterMap)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(CoustomOkHttp())//自定义OkHttp
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.onFailure(anError);
                    }
                });
    }


    /**
     * Post请求
     * @param url
     * @param bodyParameterMap
     * @param callBack
     */
    public void PostMd5(String url, HashMap<String, String> bodyParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        // The map is sent as a form body. No custom client is set, so the library's own client
        // settings apply instead of CoustomOkHttp.
        AndroidNetworking.post(url)
                .addBodyParameter(bodyParameterMap)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        Response baseRequestIntegerResponse = gson.fromJson(responseString.toString(), Response.class);
                        if (baseRequestIntegerResponse.getStatus() == 1) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("onError==", anError.toString());
                        callBack.onFailure(anError);
                    }
                });
    }

    /**
     * 带有一个boolean信息的get请求
     * @param url
     * @param queryParameterMap
     * @param callBack
     */
    public void GetMD5ResponseBoolean(String url, HashMap<String, String> queryParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        AndroidNetworking.get(url)
                .addQueryParameter(queryParameterMap)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(CoustomOkHttp())//自定义OkHttp
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        ResponseBoolean baseRequestIntegerResponse = gson.fromJson(responseString.toString(), ResponseBoolean.class);
                        // Same flow as GetMD5, but the status is read as a boolean through
                        // ResponseBoolean. BillHttpUtils relies on this: a false status shows the
                        // server message and posts no delete event.
                        if (baseRequestIntegerResponse.isStatus()) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.onFailure(anError);
                        Log.e("jhl", anError.toString());
                    }
                });
    }

    public void PostMd5ResponseBoolean(String url, HashMap<String, String> bodyParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        AndroidNetworking.post(url)
                .addBodyParameter(bodyParameterMap)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Log.e("ttt", "PostMd5ResponseBoolean responseString:" + responseString.toString());
                        Gson gson = new Gson();
                        ResponseBoolean baseRequestIntegerResponse = gson.fromJson(responseString.toString(), ResponseBoolean.class);
                        // Unlike the other ResponseBoolean methods, this one checks isSuccess
                        // rather than isStatus, so it depends on a different field of the reply.
                        if (baseRequestIntegerResponse.isSuccess()) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("onError==", anError.toString());
                        callBack.onFailure(anError);
                    }
                });
    }

    /**
     * post2
     * @param url
     * @param bodyParameterMap
     * @param callBack
     */
    public void PostMd5ResponseBoolean2(String url, HashMap<String, String> bodyParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        AndroidNetworking.post(url)
                .addBodyParameter(bodyParameterMap)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        ResponseBoolean baseRequestIntegerResponse = gson.fromJson(responseString.toString(), ResponseBoolean.class);
                        // Form-body POST judged by isStatus, matching GetMD5ResponseBoolean rather
                        // than PostMd5ResponseBoolean.
                        if (baseRequestIntegerResponse.isStatus()) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("onError==", anError.toString());
                        callBack.onFailure(anError);
                    }
                });
    }

    /**
     * post2
     * @param mAddress
     * @param callBack
     */
    public void PostMd5ResponseBoolean2(String url, JSONObject mAddress, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "request url :" + url);
        // Overload that sends the JSON object as the request body instead of form fields. Reply
        // handling is the same as the form version.
        AndroidNetworking.post(url)
                .addJSONObjectBody(mAddress)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responseString) {
                        Gson gson = new Gson();
                        ResponseBoolean baseRequestIntegerResponse = gson.fromJson(responseString.toString(), ResponseBoolean.class);
                        if (baseRequestIntegerResponse.isStatus()) {
                            callBack.onSuccess(responseString.toString());
                        } else {
                            callBack.onError(responseString.toString());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("onError==", anError.toString());
                        callBack.onFailure(anError);
                    }
                });
    }

    /**
     * Uploads one file as the multipart field "upload" to a fixed endpoint. There is no callback,
     * so the outcome only shows in the log.
     */
    public void uploadImg(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File f = new File(path);
        // new File never yields null, so the part is always added, even for a path that does not
        // exist. A missing file then surfaces as an IOException in onFailure.
        if (f != null) {
            builder.addFormDataPart("upload", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("http://www.shop-api.example/dsjapi/BaseUserInfoAPI/UpLoadLogoApp")
                .post(requestBody)
                .build();
        // The call is asynchronous, and OkHttp runs these callbacks on a background thread, so
        // they must not touch views directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ttt", "uploadImg onFailuree.getLocalizedMessage() = " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // string() consumes the body, so it can be read only once per response.
                Log.e("ttt", "updateload :" + response.body().string());
            }
        });
    }

    /**
     * 自定义OkHttpClient,实现超时时间等配置
     *
     * @return OkHttpClient
     */
    public OkHttpClient CoustomOkHttp() {
        // The second check inside the lock keeps a thread that waited for the lock from building
        // another client.
        if (okHttpClient == null) {
            synchronized (OkHttpUtil.class) {
                if (okHttpClient == null) {
                    // Read, write and connect timeouts are each 90 seconds, and the gzip
                    // interceptor is added to every request made through this client.
                    okHttpClient = new OkHttpClient().newBuilder()
                            .addInterceptor(new GzipRequestInterceptor())
                            .readTimeout(90, TimeUnit.SECONDS)
                            .writeTimeout(90, TimeUnit.SECONDS)
                            .connectTimeout(90, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Posts one file as a multipart field named by key to the given url and reports the outcome
     * through the callback.
     */
    public void postFile(String url, String files,  String key, final ParsedRequestCallBack callBack) {
        // Makes sure the custom client exists, although the upload below is sent through the
        // static client.
        okHttpClient = CoustomOkHttp();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File f = new File(files);
        if (f != null) {
            builder.addFormDataPart(key, f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException itself goes to onError, not onFailure, because onFailure only
                // accepts an ANError. Callers must therefore handle both an exception and a string
                // in onError.
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // isSuccessful means an HTTP code from 200 to 299. Any other code, such as 500,
                // passes the error body text to onError.
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body().string());
                } else {
                    callBack.onError(response.body().string());
                }
            }
        });

    }
    /**
     * 返回true 或 false
     * @param url
     * @param queryParameterMap
     * @param callBack
     */
    public void GetMD5ResponseBooleanSimple(String url, HashMap<String, String> queryParameterMap, final ParsedRequestCallBack callBack) {
        Log.e("jhl", "GetMD5ResponseBooleanSimple url :" + url);
        // The body is read as text instead of JSON, and only its exact wording decides success.
        AndroidNetworking.get(url)
                .addQueryParameter(queryParameterMap)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(CoustomOkHttp())//自定义OkHttp
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The comparison ignores case but not whitespace or quotes. "true" or
                        // "TRUE" succeed, while "false", an empty body, "true" with a trailing
                        // newline, or a quoted "\"true\"" go to onError with the raw text.
                        if (response.equalsIgnoreCase("true")){
                        callBack.onSuccess(response);
                        } else {
                            callBack.onError(response);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callBack.onFailure(anError);
                        Log.e("jhl", anError.toString());
                    }
                });
    }
}
