/*
 * Supplies VideoItemAComposeViewBuilder instances, each built around an ExoPlayerInstancePool
 * taken from the stored provider. create wraps the given provider in a new factory on every call
 * and keeps no shared instance.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

public final class VideoItemAComposeViewBuilder_Factory implements Factory<VideoItemAComposeViewBuilder> {
  public final Provider exoPlayerInstancePoolProvider;

  public VideoItemAComposeViewBuilder_Factory(Provider exoPlayerInstancePoolProvider) {
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  @Override
  public VideoItemAComposeViewBuilder get() {
    // The provider is asked again on every get, and its raw result is cast. A value of any other
    // type fails here with a ClassCastException.
    return newInstance((ExoPlayerInstancePool) exoPlayerInstancePoolProvider.get());
  }

  public static VideoItemAComposeViewBuilder_Factory create(Provider exoPlayerInstancePoolProvider) {
    return new VideoItemAComposeViewBuilder_Factory(exoPlayerInstancePoolProvider);
  }

  public static VideoItemAComposeViewBuilder newInstance(ExoPlayerInstancePool exoPlayerInstancePool) {
    return new VideoItemAComposeViewBuilder(exoPlayerInstancePool);
  }
}
