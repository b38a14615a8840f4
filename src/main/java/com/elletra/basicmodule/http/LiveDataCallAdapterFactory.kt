/*
 * Retrofit asks this factory about each service method, and it answers only for LiveData return
 * types.
 */
package com.elletra.basicmodule.http

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves service methods returning LiveData<X> through LiveDataCallAdapter.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try its next factory.
        if (getRawType(returnType) != LiveData::class.java) return null
        require(returnType is ParameterizedType) { "LiveData return type must be parameterized" }
        // The upper bound of the first type argument is the body type, so LiveData<out Foo> gives
        // Foo.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }
}
