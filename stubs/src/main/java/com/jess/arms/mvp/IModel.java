// Stand-in for MVPArms' IModel (com.jess.arms.mvp): a model is told when its screen ends.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
