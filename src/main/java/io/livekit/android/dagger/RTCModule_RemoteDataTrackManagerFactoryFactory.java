/*
 * Provider for the RemoteDataTrackManagerFactory that RTCModule.INSTANCE supplies. Every get call
 * goes through the static method, which queries the module again each time. create hands out one
 * shared instance of this factory.
 */
package io.livekit.android.dagger;

import android.gov.nist.core.e_2;

import io.livekit.android.room.datatrack.RemoteDataTrackManagerFactory;

public final class RTCModule_RemoteDataTrackManagerFactoryFactory implements inject.Provider<RemoteDataTrackManagerFactory> {

    /**
     * The holder class initializes only when create first touches INSTANCE, which makes the shared
     * factory lazy and built exactly once.
     */
    public static final class InstanceHolder {
        private static final RTCModule_RemoteDataTrackManagerFactoryFactory INSTANCE = new RTCModule_RemoteDataTrackManagerFactoryFactory();

        private InstanceHolder() {
        }
    }

    public static RTCModule_RemoteDataTrackManagerFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteDataTrackManagerFactory remoteDataTrackManagerFactory() {
        RemoteDataTrackManagerFactory factory = RTCModule.INSTANCE.remoteDataTrackManagerFactory();
        e_2.r(factory);
        return factory;
    }

    @Override // inject.Provider
    public RemoteDataTrackManagerFactory get() {
        return remoteDataTrackManagerFactory();
    }
}
