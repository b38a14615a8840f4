/*
 * Turns a Retrofit Call into a LiveData that enqueues the request the first time it gains an
 * active observer and posts the outcome.
 */
package com.elletra.basicmodule.http

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T>(private val responseType: Type) :
    CallAdapter<T, LiveData<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): LiveData<T> {

        return object : LiveData<T>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue the call; later activations
                // send no new request, and new observers get the last posted value.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T?> {
                        override fun onResponse(call: Call<T?>, response: Response<T?>) {
                            // Retrofit's body() is null for non-2xx responses, so observers can
                            // receive null here.
                            postValue(response.body())
                        }

                        override fun onFailure(call: Call<T?>, throwable: Throwable) {
                            // A failed call is posted as a Result with code -1 and the throwable's
                            // message, or an empty message when it has none.
                            val result =
                                Result<T?>(
                                    null,
                                    -1,
                                    throwable.message ?: ""
                                )
                            @Suppress("UNCHECKED_CAST")
                            postValue(result as T)
                        }
                    })
                }
            }
        }
    }


}
