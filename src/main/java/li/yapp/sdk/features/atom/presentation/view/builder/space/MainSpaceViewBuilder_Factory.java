package li.yapp.sdk.features.atom.presentation.view.builder.space;

import G9.e_2;

import ba.a_2;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class MainSpaceViewBuilder_Factory implements e_2 {
  public final a_2 buildersProvider;

  public MainSpaceViewBuilder_Factory(a_2 buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public MainSpaceViewBuilder get() {
    // This is a raw Map cast. Generic erasure means the key and value types of the provided map
    // are not checked here, only when entries are used.
    return newInstance((Map) buildersProvider.get());
  }

  public static MainSpaceViewBuilder_Factory create(a_2 buildersProvider) {
    return new MainSpaceViewBuilder_Factory(buildersProvider);
  }

  public static MainSpaceViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, a_2> builders) {
    return new MainSpaceViewBuilder(builders);
  }
}
