/*
 * Fills the gson and application fields of a ModifyDeptModel that already exists. Each
 * injectMembers call takes one value per provider and passes it to a static setter.
 * ModifyDeptModelFactory reuses those setters after construction, so both paths write the fields
 * the same way.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyDeptModelMembersInjector implements MembersInjector<ModifyDeptModel> {
    /**
     * Held until injectMembers runs; it is queried once per call.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ModifyDeptModelMembersInjector(Provider<Gson> gsonProvider,
                                          Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<ModifyDeptModel> create(Provider<Gson> gsonProvider,
                                                          Provider<Application> applicationProvider) {
        return new ModifyDeptModelMembersInjector(gsonProvider, applicationProvider);
    }

    @Override
    public void injectMembers(ModifyDeptModel instance) {
        // A null instance throws NullPointerException in injectGson, after the Gson provider has
        // already been queried.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    /**
     * Assigns ModifyDeptModel.gson directly with no null check, relying on same-package access to
     * that field.
     */
    public static void injectGson(ModifyDeptModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ModifyDeptModel instance, Application application) {
        instance.application = application;
    }
}
