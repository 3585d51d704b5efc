// Stand-in for OkHttpUtils (com.zhy:okhttputils), written from the app's calls: a callback that
// receives the response body as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
