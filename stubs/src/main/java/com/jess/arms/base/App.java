// Stand-in for MVPArms' App (com.jess.arms.base): the Application implements it and hands out the
// one AppComponent (see AppComponentImpl for how it is made).
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
