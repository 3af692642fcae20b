/*
 * A small HTTP client on HttpURLConnection. Each GET or POST runs on a pool thread, and the
 * response body is read as a UTF-8 string and parsed by the callback according to its type
 * argument. The result goes to onResponse on the main thread, and any exception along the way goes
 * to onError, also on the main thread. Form parameters go in the query string for GET and in a
 * url-encoded body for POST.
 */
package com.pelridor.erban.libcommon.net.rxnet;

import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.util.Json;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用的 HTTP 客户端：GET/POST 表单请求，结果按回调的泛型类型解析（Gson；Json/String 直接给出），
 * 回调在主线程。url 为完整地址（UriProvider 拼好的）。
 */
public class RetrofitManager {

    /**
     * Applied to both connect and read, so each phase can wait up to 15000 ms.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private static final RetrofitManager instance = new RetrofitManager();

    /**
     * A cached pool, so requests run in parallel on reused threads and their callbacks can arrive
     * in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static RetrofitManager getInstance() {
        return instance;
    }

    public void getRequest(String url, Map<String, String> params, MyCallBack callBack) {
        getRequest(url, null, params, callBack);
    }

    public void getRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack) {
        execute("GET", url, headers, params, callBack);
    }

    public void postRequest(String url, Map<String, String> params, MyCallBack callBack) {
        postRequest(url, null, params, callBack);
    }

    public void postRequest(String url, Map<String, String> headers, Map<String, String> params, MyCallBack callBack) {
        execute("POST", url, headers, params, callBack);
    }

    private void execute(final String method, final String url, final Map<String, String> headers,
                         final Map<String, String> params, final MyCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing happens here on the worker thread, so a malformed body surfaces as
                    // an exception and reaches onError, not onResponse. With a null callback the
                    // request still runs and its result is dropped.
                    String body = request(method, url, headers, params);
                    if (callBack != null) {
                        deliverResponse(callBack, callBack.parse(gson, body));
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        deliverError(callBack, e);
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(final MyCallBack callBack, final Object response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(response);
            }
        });
    }

    private void deliverError(final MyCallBack callBack, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    private static String request(String method, String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        String query = encode(params);
        boolean isGet = "GET".equals(method);
        // Parameters go after '?', or after '&' if the url already has a query. For example,
        // /list?x=1 with {page=2} becomes /list?x=1&page=2, and an empty query leaves the url
        // untouched.
        String fullUrl = isGet && !query.isEmpty() ? url + (url.contains("?") ? "&" : "?") + query : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            // Every non-GET request sends the encoded parameters as the form body, even when that
            // body is empty.
            if (!isGet) {
                byte[] bytes = query.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 becomes an IOException carrying the code and message,
            // which execute passes to onError.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + " for " + url);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Entries with a null key or value are skipped, and the rest are joined in map
                // iteration order with both sides URL-encoded as UTF-8. For example, {name=a b,
                // id=7} gives name=a+b&id=7.
                if (param.getKey() == null || param.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * 请求回调，T 为结果类型（如 ServiceResult&lt;X&gt;、Json、String）
     */
    public abstract static class MyCallBack<T> {

        public abstract void onError(Exception e);

        public abstract void onResponse(T response);

        Object parse(Gson gson, String body) {
            // Resolves T against the concrete callback class, which works when a subclass fixes T,
            // as in new MyCallBack<ServiceResult<X>>() {}. Json gets the body wrapped in Json,
            // while String, Object or a T left as a type variable get the raw body. Any other
            // class or parameterized type is parsed by Gson.
            Type type = $Gson$Types.resolve(getClass(), getClass(), MyCallBack.class.getTypeParameters()[0]);
            if (type == Json.class) {
                return new Json(body);
            }
            if (type == String.class || !(type instanceof Class || type instanceof java.lang.reflect.ParameterizedType)
                    || type == Object.class) {
                return body;
            }
            return gson.fromJson(body, type);
        }
    }
}
