/*
 * Records every call that passes through an OkHttp client as a MonitorData row. Request fields are
 * captured before chain.proceed, and response fields or the IOException after it. The row is
 * inserted through MonitorDatabase's DAO on the thread running the call, before the response is
 * returned or the exception is rethrown. A failed call still gets a row, with errorMsg set and
 * responseCode left at 0.
 */
package com.evlario.monitor;

import android.content.Context;

import com.evlario.monitor.data.MonitorData;
import com.evlario.monitor.room.MonitorDatabase;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Records each HTTP exchange of the client it is added to into the monitor's database, where the
 * monitor screen and its local service read them. Bodies are kept up to 256 KB; the response body
 * is peeked, so the caller still reads it whole.
 */
public class MonitorInterceptor implements Interceptor {
    /**
     * Cap in bytes for both captured bodies: 256 * 1024 = 262144.
     */
    private static final long MAX_BODY = 256 * 1024;
    private final MonitorDatabase database;

    public MonitorInterceptor(Context context) {
        this.database = MonitorDatabase.getInstance(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        MonitorData data = new MonitorData();
        data.method = request.method();
        data.url = request.url().toString();
        data.host = request.url().host();
        data.path = request.url().encodedPath();
        data.scheme = request.url().scheme();
        data.requestTime = now();
        data.requestHeaders = request.headers().toString();
        data.source = "app";
        if (request.body() != null) {
            MediaType type = request.body().contentType();
            data.requestContentType = type == null ? null : type.toString();
            long length = request.body().contentLength();
            // A body of unknown length (-1), one larger than the cap, or a one-shot body that
            // writing here would use up is not captured, so requestBody stays null.
            if (length >= 0 && length <= MAX_BODY && !request.body().isOneShot()) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                data.requestBody = buffer.readUtf8();
            }
        }
        // The duration covers only chain.proceed, so capturing the request body above is not
        // counted in it.
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            data.duration = System.currentTimeMillis() - start;
            data.protocol = response.protocol().toString();
            data.responseTime = now();
            data.responseCode = response.code();
            data.responseMessage = response.message();
            data.responseHeaders = response.headers().toString();
            // peekBody copies at most MAX_BODY bytes and leaves the real body unread for the
            // caller; a longer body is stored cut off at 262144 bytes.
            ResponseBody peeked = response.peekBody(MAX_BODY);
            data.responseContentType = peeked.contentType() == null ? null : peeked.contentType().toString();
            // Taken from the real body, so it is the declared length (-1 when unknown), not the
            // size of the peeked copy.
            data.responseContentLength = response.body() == null ? null : response.body().contentLength();
            data.responseBody = peeked.string();
            save(data);
            return response;
        } catch (IOException e) {
            data.duration = System.currentTimeMillis() - start;
            data.errorMsg = e.toString();
            save(data);
            throw e;
        }
    }

    private void save(MonitorData data) {
        database.monitorDao().insert(data);
    }

    private static String now() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // interceptor calls can run on several threads; the time has millisecond precision in the
        // device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
