package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLShopListFragment.
 */
@OriginatingElement(
    topLevelClass = YLShopListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShopListFragment_GeneratedInjector {
  void injectYLShopListFragment(YLShopListFragment fragment);
}
