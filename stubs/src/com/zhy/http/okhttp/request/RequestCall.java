// Stand-in for OkHttpUtils (com.zhy:okhttputils), written from the app's calls: a built request,
// sent asynchronously.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** Id handed to the callbacks; the app sets none, so it is the library's default. */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Sends the request in the background. The callback runs on the main thread: onResponse with
     * the parsed body of a 2xx response, onError for a failure, another status or a body that
     * cannot be parsed. A call cancelled by its tag gets neither.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, call, () -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("request failed , response's code is : " + r.code());
                        deliver(main, call, () -> callback.onError(call, e, ID));
                        return;
                    }
                    T result = callback.parseNetworkResponse(r, ID);
                    deliver(main, call, () -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    deliver(main, call, () -> callback.onError(call, e, ID));
                }
            }
        });
    }

    /** Runs a callback on the main thread, unless the call was cancelled by its tag meanwhile. */
    private static void deliver(Handler main, Call call, Runnable callback) {
        main.post(() -> {
            // A cancelled call gets no callback in this stub, unlike the library, which still
            // calls onError.
            if (!call.isCanceled()) callback.run();
        });
    }
}
