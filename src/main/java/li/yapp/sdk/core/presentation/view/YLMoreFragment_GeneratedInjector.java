package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLMoreFragment.
 */
@OriginatingElement(
    topLevelClass = YLMoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLMoreFragment_GeneratedInjector {
  void injectYLMoreFragment(YLMoreFragment fragment);
}
