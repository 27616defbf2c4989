/*
 * Stand-in for the Roku ECP client library (not served here): an HTTP request to a Roku's External
 * Control Protocol port, sent on a background thread; the callback gets the parsed answer or the error
 * on the main thread.
 */
package com.wseemann.ecp.request;

import com.wseemann.ecp.api.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class EcpRequest<T> {
    private final String url;
    private final String method;

    EcpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** Parses the answer's body. */
    abstract T parse(String body) throws IOException;

    public T send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(0);
            connection.getOutputStream().close();
        }
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("ECP " + method + " " + url + ": HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return parse(out.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Sends on a background thread; the callback runs on the main thread, where the app shows its toasts. */
    public void sendAsync(ResponseCallback<T> callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                T result = send();
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }, "ecp-request");
        thread.setDaemon(true);
        thread.start();
    }

    /** The form the remote screen uses: the block runs once the request is over, with the answer or null after an error. */
    public void sendAsync(Function1<? super T, Unit> onDone) {
        sendAsync(new ResponseCallback<T>() {
            @Override
            public void onSuccess(T result) {
                onDone.invoke(result);
            }

            @Override
            public void onError(Exception error) {
                onDone.invoke(null);
            }
        });
    }
}
