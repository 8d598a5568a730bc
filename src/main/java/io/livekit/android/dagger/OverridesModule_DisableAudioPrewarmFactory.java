/*
 * Provider that asks the wrapped OverridesModule for disableAudioPrewarm on every get call and
 * boxes the answer. create builds a new factory each time, and the static method reads the flag
 * without needing a factory.
 */
package io.livekit.android.dagger;

public final class OverridesModule_DisableAudioPrewarmFactory implements inject.Provider {
    private final OverridesModule module;

    public OverridesModule_DisableAudioPrewarmFactory(OverridesModule overridesModule) {
        this.module = overridesModule;
    }

    public static OverridesModule_DisableAudioPrewarmFactory create(OverridesModule overridesModule) {
        return new OverridesModule_DisableAudioPrewarmFactory(overridesModule);
    }

    public static boolean disableAudioPrewarm(OverridesModule overridesModule) {
        return overridesModule.disableAudioPrewarm();
    }

    @Override // inject.Provider
    public Boolean get() {
        return Boolean.valueOf(disableAudioPrewarm(this.module));
    }
}
