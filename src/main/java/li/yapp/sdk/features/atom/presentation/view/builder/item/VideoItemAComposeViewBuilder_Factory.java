package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import ba.a_2;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

public final class VideoItemAComposeViewBuilder_Factory implements e_2 {
  public final a_2 exoPlayerInstancePoolProvider;

  public VideoItemAComposeViewBuilder_Factory(a_2 exoPlayerInstancePoolProvider) {
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  @Override
  public VideoItemAComposeViewBuilder get() {
    // The pool is read from the provider on every get. If the provider yields anything other than
    // an ExoPlayerInstancePool, this cast throws ClassCastException.
    return newInstance((ExoPlayerInstancePool) exoPlayerInstancePoolProvider.get());
  }

  public static VideoItemAComposeViewBuilder_Factory create(a_2 exoPlayerInstancePoolProvider) {
    return new VideoItemAComposeViewBuilder_Factory(exoPlayerInstancePoolProvider);
  }

  public static VideoItemAComposeViewBuilder newInstance(ExoPlayerInstancePool exoPlayerInstancePool) {
    return new VideoItemAComposeViewBuilder(exoPlayerInstancePool);
  }
}
