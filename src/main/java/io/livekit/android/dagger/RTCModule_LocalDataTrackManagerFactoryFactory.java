/*
 * Provider for the LocalDataTrackManagerFactory held by RTCModule.INSTANCE. get delegates to the
 * static method, which asks the module again on each call. create always returns the one shared
 * factory instance.
 */
package io.livekit.android.dagger;

import android.gov.nist.core.e_2;

import io.livekit.android.room.datatrack.LocalDataTrackManagerFactory;

public final class RTCModule_LocalDataTrackManagerFactoryFactory implements inject.Provider<LocalDataTrackManagerFactory> {

    /**
     * The nested holder class is initialized on first access, so the single instance is created
     * lazily by the first create call.
     */
    public static final class InstanceHolder {
        private static final RTCModule_LocalDataTrackManagerFactoryFactory INSTANCE = new RTCModule_LocalDataTrackManagerFactoryFactory();

        private InstanceHolder() {
        }
    }

    public static RTCModule_LocalDataTrackManagerFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocalDataTrackManagerFactory localDataTrackManagerFactory() {
        LocalDataTrackManagerFactory factory = RTCModule.INSTANCE.localDataTrackManagerFactory();
        e_2.r(factory);
        return factory;
    }

    @Override // inject.Provider
    public LocalDataTrackManagerFactory get() {
        return localDataTrackManagerFactory();
    }
}
