/*
 * Injects a GlassOrderActivity with the single presenter its provider yields; create is a static
 * shortcut for the constructor.
 */
package com.selvavia.jxc.mvp.ui.activity;

import com.selvavia.jxc.mvp.presenter.GlassOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassOrderActivity_MembersInjector implements MembersInjector<GlassOrderActivity> {
  private final Provider<GlassOrderPresenter> presenterProvider;

  public GlassOrderActivity_MembersInjector(Provider<GlassOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlassOrderActivity> create(
      Provider<GlassOrderPresenter> presenterProvider) {
    return new GlassOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GlassOrderActivity instance) {
    // Reading the provider here, not in the constructor, defers obtaining the presenter until an
    // activity is actually injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
