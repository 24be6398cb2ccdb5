// Stand-in for RxLife's ObservableLife (not served): a(observer) subscribes and delivers on the main
// thread, and nothing reaches the observer once the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class f_2<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void a(Observer<? super T> observer) {
        upstream.observeOn(Schedulers.from(MAIN::post)).subscribe(new Observer<T>() {
            private Disposable disposable;
            private boolean cancelled;
            private final LifecycleEventObserver watcher = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) dispose();
            };

            private void dispose() {
                cancelled = true;
                disposable.dispose();
                owner.getLifecycle().removeObserver(watcher);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                MAIN.post(() -> {
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        d.dispose();
                    } else {
                        owner.getLifecycle().addObserver(watcher);
                    }
                });
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (!cancelled) observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                if (!cancelled) observer.onError(e);
                MAIN.post(() -> owner.getLifecycle().removeObserver(watcher));
            }

            @Override
            public void onComplete() {
                if (!cancelled) observer.onComplete();
                MAIN.post(() -> owner.getLifecycle().removeObserver(watcher));
            }
        });
    }
}
