package li.yapp.sdk.features.redirect.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLRedirectFragment.
 */
@OriginatingElement(
    topLevelClass = YLRedirectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLRedirectFragment_GeneratedInjector {
  void injectYLRedirectFragment(YLRedirectFragment fragment);
}
