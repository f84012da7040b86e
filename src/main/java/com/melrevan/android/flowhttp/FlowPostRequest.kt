/*
 * Builds an OkHttp POST request and runs it either as a Flow or as suspending calls on the IO
 * dispatcher. callApi turns the callback-based execute into a channelFlow: success sends the body,
 * error cancels the producer and rethrows, and finish closes the channel. retryWhen then restarts
 * the whole flow on HTTP 429, after an optional delay.
 */
package com.melrevan.android.flowhttp

import android.util.Log
import com.melrevan.android.okbase.callback.ResponseCallback
import com.melrevan.android.okbase.exception.HttpException
import com.melrevan.android.okbase.request.base.BodyRequest
import com.melrevan.android.okbase.request.base.RequestError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import okhttp3.Request
import okhttp3.RequestBody

class FlowPostRequest<T> (
    url: String
) : BodyRequest<T, FlowPostRequest<T>>(url) {

    /**
     * The builder from generateRequestBuilder gets the body as POST plus the inherited url and
     * tag.
     */
    override fun generateRequest(requestBody: RequestBody): Request {
        return generateRequestBuilder(requestBody)
            .post(requestBody)
            .url(url)
            .tag(tag)
            .build()
    }

    suspend fun callApi() : Flow<T?> {
        return channelFlow {
            execute(object : ResponseCallback<T>(){

                override fun onSuccess(response: RequestError<T>) {
                    super.onSuccess(response)
                    // Blocks the callback thread until the channel accepts the body, so a slow
                    // collector cannot cause it to be dropped.
                    trySendBlocking(response.body)
                }
                override fun onError(response: RequestError<T>) {
                    super.onError(response)
                    cancel(CancellationException("onError",response.throwable))
                    throw response.throwable
                }
                override fun onFinish() {
                    super.onFinish()
                    // Closing lets awaitClose return and the flow complete; otherwise collection
                    // would suspend indefinitely.
                    close()
                }
            })
            awaitClose {
                Log.d("FlowRequest","awaitClose")
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                // 访问接口开始
            }
            .onCompletion {
                // 访问接口成功/失败
            }
            .retryWhen { cause,attempt ->
                if (retryDelayedTime > 0){
                    delay(retryDelayedTime)
                }
                // HTTP 429 且已重试次数小于 retryCount 时返回 true，否则 false；onError 取消生产者，HttpException 是 CancellationException 的 cause
                val error = cause.cause ?: cause
                // attempt starts at 0, so with retryCount 3 a repeated 429 retries at attempts 0,
                // 1 and 2, giving four calls before the error propagates.
                error is HttpException && error.code() == 429 && attempt < retryCount
            }
    }


    suspend fun contextCall(): T = withContext(Dispatchers.IO){
        execute().body
    }

    /**
     * Returns the whole RequestError wrapper instead of only its body.
     */
    suspend fun contextCall2(): RequestError<T> = withContext(Dispatchers.IO){
        execute()
    }
}
