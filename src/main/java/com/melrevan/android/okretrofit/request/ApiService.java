/*
 * Declares two endpoints whose full address comes from @Url, so one service can serve any address.
 * Query parameters, body and headers arrive as maps.
 */
package com.melrevan.android.okretrofit.request;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通用的 Retrofit 接口：任意地址的 GET 与 JSON 体 POST，响应体交给 ResponseMapper 解析
 */
public interface ApiService {
    /**
     * Returning Response<ResponseBody> keeps non-2xx replies as values rather than stream errors,
     * which leaves the status check to the mapper.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, String> params,
                                           @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<ResponseBody>> postBody(@Url String url, @Body RequestBody body,
                                                @HeaderMap Map<String, String> headers);
}
