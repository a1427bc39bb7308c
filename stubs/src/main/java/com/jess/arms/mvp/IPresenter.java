// Stand-in for MVPArms' IPresenter (com.jess.arms.mvp): what BaseActivity calls on its presenter.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
