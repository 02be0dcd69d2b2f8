/*
 * Dagger factory that builds a CheckUpdate from whatever DataManager its provider yields.
 */
package com.cynemex.app.core.componet;

import com.cynemex.app.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUpdate_Factory implements Factory<CheckUpdate> {
    private final Provider<DataManager> dataManagerProvider;

    public CheckUpdate_Factory(Provider<DataManager> dataManagerProvider) {

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CheckUpdate get() {
        // Makes a new CheckUpdate on every call; any sharing has to come from a wrapper around
        // this factory.
        return new CheckUpdate(dataManagerProvider.get());
    }


    public static Factory<CheckUpdate> create(Provider<DataManager> dataManagerProvider) {
        return new CheckUpdate_Factory(dataManagerProvider);
    }
}
