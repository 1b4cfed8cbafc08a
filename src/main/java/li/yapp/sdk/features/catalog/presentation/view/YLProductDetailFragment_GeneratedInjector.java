package li.yapp.sdk.features.catalog.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLProductDetailFragment.
 */
@OriginatingElement(
    topLevelClass = YLProductDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLProductDetailFragment_GeneratedInjector {
  void injectYLProductDetailFragment(YLProductDetailFragment fragment);
}
