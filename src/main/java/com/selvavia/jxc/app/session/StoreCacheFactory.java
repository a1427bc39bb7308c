/*
 * Stateless factory for StoreCache: get(), newStoreCache and createStoreCache each return a new
 * empty cache.
 */
package com.selvavia.jxc.app.session;

import dagger.internal.Factory;

public final class StoreCacheFactory implements Factory<StoreCache> {
    /**
     * One shared instance suffices, since this field is the factory's only state.
     */
    private static final StoreCacheFactory INSTANCE = new StoreCacheFactory();

    @Override
    public StoreCache get() {
        return createStoreCache();
    }

    public static StoreCacheFactory getInstance() {
        return INSTANCE;
    }

    public static StoreCache newStoreCache() {
        return new StoreCache();
    }

    public static StoreCache createStoreCache() {
        return new StoreCache();
    }
}
