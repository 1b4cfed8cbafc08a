package li.yapp.sdk.features.shop.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a ShopListFragmentDialog.
 */
@OriginatingElement(
    topLevelClass = ShopListFragmentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShopListFragmentDialog_GeneratedInjector {
  void injectShopListFragmentDialog(ShopListFragmentDialog fragment);
}
