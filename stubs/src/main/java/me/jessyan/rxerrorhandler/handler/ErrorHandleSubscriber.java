// Stand-in for RxErrorHandler's ErrorHandleSubscriber (me.jessyan.rxerrorhandler.handler): an Observer
// whose errors go to the RxErrorHandler; subclasses write onNext.
package me.jessyan.rxerrorhandler.handler;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler rxErrorHandler;

    /** @param rxErrorHandler null to only log the errors */
    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        if (rxErrorHandler != null) {
            rxErrorHandler.handleError(t);
        } else {
            Log.w("ErrorHandleSubscriber", "no error handler", t);
        }
    }

    @Override
    public void onComplete() {
    }
}
