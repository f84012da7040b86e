/*
 * Turns a GET request into coroutine calls. callApi wraps the callback form of execute in a
 * channelFlow: a success sends the body, an error cancels the producer with the throwable as its
 * cause, and onFinish closes the channel so collection ends. The flow runs on the IO dispatcher,
 * and retryWhen starts a fresh execute each time it retries.
 */
package com.melrevan.android.flowhttp

import android.util.Log
import com.melrevan.android.okbase.callback.BaseCallback
import com.melrevan.android.okbase.exception.HttpException
import com.melrevan.android.okbase.request.base.NoBodyRequest
import com.melrevan.android.okbase.request.base.RequestError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody

class FlowGetRequest<T>(url: String) :
    NoBodyRequest<T, FlowGetRequest<T>>(url) {

    override fun generateRequest(body: RequestBody?): Request {
        // The body argument is ignored, since a GET request carries none.
        return generateRequestBuilder().get().url(url).tag(tag).build()
    }

    suspend fun callApi(): Flow<T> {
        return channelFlow<T> {
            execute(object : BaseCallback<T>() {
                override fun onSuccess(response: RequestError<T>) {
                    super.onSuccess(response)
                    // Blocks the callback thread until the channel takes the value, so a slow
                    // collector never loses it.
                    trySendBlocking(response.body)
                }

                override fun onError(response: RequestError<T>) {
                    super.onError(response)
                    // Setting the throwable as the cause is what lets retryWhen read the HTTP
                    // error.
                    cancel(CancellationException("onError", response.throwable))
                    throw response.throwable
                }

                override fun onFinish() {
                    super.onFinish()
                    // Closing lets awaitClose return; without it collection would never complete.
                    close()
                }
            })
            awaitClose { Log.d("FlowRequest", "awaitClose") }
        }.flowOn(Dispatchers.IO)
            .onStart {}
            .onCompletion {}
            .retryWhen { cause: Throwable, attempt: Long ->
                if (retryDelayedTime > 0) delay(retryDelayedTime)
                // Only HTTP 429 (too many requests) is retried, up to retryCount times. onError cancels
                // the producer, so the HttpException arrives as the CancellationException's cause.
                val error = cause.cause ?: cause
                // With retryCount 2, attempts 0 and 1 retry and attempt 2 stops, so there are at
                // most three calls.
                if (error is HttpException && error.code() == 429) {
                    attempt < retryCount
                } else {
                    false
                }
            }
    }

    suspend fun contextCall(): T? {
        return withContext(Dispatchers.IO) {
            // Only the body is returned, so error details are lost; contextCall2 keeps the whole
            // result.
            execute().body
        }
    }

    suspend fun contextCall2(): RequestError<T> {
        return withContext(Dispatchers.IO) {
            execute()
        }
    }

}
