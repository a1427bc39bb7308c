// Stand-in for MVPArms' GlobalHttpHandler (com.jess.arms.http), response side only: the app's hook
// that every HTTP response passes through before Retrofit reads it.
package com.jess.arms.http;

import java.io.IOException;

import okhttp3.Response;

public interface GlobalHttpHandler {

    /** Returns the response Retrofit is to read: the given one or a new one. */
    Response onHttpResultResponse(Response response) throws IOException;
}
