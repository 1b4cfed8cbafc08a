package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLHomeFragment.
 */
@OriginatingElement(
    topLevelClass = YLHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLHomeFragment_GeneratedInjector {
  void injectYLHomeFragment(YLHomeFragment fragment);
}
