/*
 * Supplies MainSpaceViewBuilder instances. Each one gets a map from blueprint classes to providers
 * of ComposableBuilder, read from the stored provider on every get. create makes a new factory per
 * call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class MainSpaceViewBuilder_Factory implements Factory<MainSpaceViewBuilder> {
  public final Provider buildersProvider;

  public MainSpaceViewBuilder_Factory(Provider buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public MainSpaceViewBuilder get() {
    // The raw Provider result is cast to Map without checking its key or value types, so a wrong
    // map only fails later, when it is used.
    return newInstance((Map) buildersProvider.get());
  }

  public static MainSpaceViewBuilder_Factory create(Provider buildersProvider) {
    return new MainSpaceViewBuilder_Factory(buildersProvider);
  }

  public static MainSpaceViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    return new MainSpaceViewBuilder(builders);
  }
}
