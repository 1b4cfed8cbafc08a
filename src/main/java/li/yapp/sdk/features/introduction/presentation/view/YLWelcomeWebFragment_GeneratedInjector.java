package li.yapp.sdk.features.introduction.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLWelcomeWebFragment.
 */
@OriginatingElement(
    topLevelClass = YLWelcomeWebFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLWelcomeWebFragment_GeneratedInjector {
  void injectYLWelcomeWebFragment(YLWelcomeWebFragment fragment);
}
