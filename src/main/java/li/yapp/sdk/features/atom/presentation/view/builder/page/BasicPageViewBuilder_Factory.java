/*
 * Supplies BasicPageViewBuilder instances. Each one gets a map from blueprint classes to providers
 * of ComposableBuilder, read from the stored provider when get runs. create wraps a provider in a
 * new factory each time.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class BasicPageViewBuilder_Factory implements Factory<BasicPageViewBuilder> {
  public final Provider buildersProvider;

  public BasicPageViewBuilder_Factory(Provider buildersProvider) {
    this.buildersProvider = buildersProvider;
  }

  @Override
  public BasicPageViewBuilder get() {
    // The map comes through a raw Provider and an unchecked cast, so its key and value types are
    // not checked here. The provider is consulted on every get.
    return newInstance((Map) buildersProvider.get());
  }

  public static BasicPageViewBuilder_Factory create(Provider buildersProvider) {
    return new BasicPageViewBuilder_Factory(buildersProvider);
  }

  public static BasicPageViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    return new BasicPageViewBuilder(builders);
  }
}
