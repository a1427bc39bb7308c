/*
 * Builds TopicModel objects for Dagger in the same two stages as the other model factories, but
 * through a method named newInstance. The constructor receives the repository manager, then gson
 * and application are set through TopicModelMembersInjector's static setters. Each get() builds a
 * new TopicModel. newTopicModel constructs one without the field assignments.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * TopicModel 的 工厂类 供 Dagger 使用
 */
public final class TopicModelFactory implements Factory<TopicModel> {
    /**
     * Queried on each get() to produce the TopicModel constructor argument.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TopicModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Only stores the providers; lookups begin at get().
     */
    public static TopicModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TopicModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static TopicModel newInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Field injection follows construction, so the TopicModel constructor cannot rely on gson
        // or application set here.
        TopicModel instance = new TopicModel(repositoryManagerProvider.get());
        TopicModelMembersInjector.injectGson(instance, gsonProvider.get());
        TopicModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Skips gson and application; the caller sets them if the model needs them.
     */
    public static TopicModel newTopicModel(IRepositoryManager repositoryManager) {
        return new TopicModel(repositoryManager);
    }

    @Override
    public TopicModel get() {
        // Calls newInstance with the stored providers each time, so no TopicModel is reused
        // between calls.
        return newInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
