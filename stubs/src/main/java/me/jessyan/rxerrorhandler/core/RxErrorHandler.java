// Stand-in for RxErrorHandler's RxErrorHandler (me.jessyan.rxerrorhandler.core): hands every error
// to the listener that the app gives.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    /** @param listener null to only log the errors */
    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable t) {
        if (listener != null) {
            listener.handleResponseError(context, t);
        } else {
            Log.w("RxErrorHandler", "no listener for this error", t);
        }
    }
}
