/*
 * Subclasses ParamMap so put returns ParamBuilder, letting calls chain like put(a, 1).put(b, 2).
 */
package com.selvavia.jxc.app.utils;

import android.support.annotation.NonNull;

public class ParamBuilder extends ParamMap {
    private ParamBuilder(){
    }

    @Override
    public ParamBuilder put(@NonNull String key,Object value){
        super.put(key,value);
        return this;
    }
}
