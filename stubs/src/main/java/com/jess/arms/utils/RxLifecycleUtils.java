// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils): ends a stream when the view's
// Lifecycle (its activity) is destroyed.
package com.jess.arms.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /** The view must be a LifecycleOwner (an activity). */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't a LifecycleOwner");
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // Ends streams only on destroy; MVPArms' own version ends at the event paired with the
        // view's current state (bound while resumed, it ends on pause).
        Observable<Object> destroyed = Observable.create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(lifecycle);
                return;
            }
            DestroyObserver observer = new DestroyObserver(emitter);
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).unsubscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }

    static final class DestroyObserver implements LifecycleObserver {
        private final ObservableEmitter<Object> emitter;

        DestroyObserver(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy() {
            emitter.onNext(this);
        }
    }
}
