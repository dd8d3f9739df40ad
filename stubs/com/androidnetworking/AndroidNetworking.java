/* Stand-in for the Fast Android Networking library's AndroidNetworking entry point (no registry serves it):
   starts GET and POST request builders; the requests run for real through OkHttp. */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
