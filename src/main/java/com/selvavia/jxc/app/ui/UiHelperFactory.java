/*
 * Holds only the Context provider and caches nothing, so a screen keeps a single DialogManager
 * only when this factory is wrapped in a scoping provider such as DoubleCheck.
 */
package com.selvavia.jxc.app.ui;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger-style factory. Each get builds a new DialogManager on the provided Context.
 */
public final class UiHelperFactory implements Factory<DialogManager> {

    private final Provider<Context> contextProvider;

    public UiHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DialogManager get() {
        return new DialogManager(contextProvider.get());
    }

    public static UiHelperFactory create(Provider<Context> contextProvider) {
        return new UiHelperFactory(contextProvider);
    }
}
