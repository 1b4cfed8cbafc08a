package li.yapp.sdk.features.atom.presentation.view.builder.page;

import G9.e_2;

import ba.a_2;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class BasicPageViewBuilder_Factory implements e_2 {
  public final a_2 buildersProvider;

  public BasicPageViewBuilder_Factory(a_2 buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public BasicPageViewBuilder get() {
    // This is a raw Map cast. Generic erasure means the key and value types of the provided map
    // are not checked here, only when entries are used.
    return newInstance((Map) buildersProvider.get());
  }

  public static BasicPageViewBuilder_Factory create(a_2 buildersProvider) {
    return new BasicPageViewBuilder_Factory(buildersProvider);
  }

  public static BasicPageViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, a_2> builders) {
    return new BasicPageViewBuilder(builders);
  }
}
