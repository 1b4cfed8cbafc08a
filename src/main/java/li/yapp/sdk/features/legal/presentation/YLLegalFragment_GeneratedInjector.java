package li.yapp.sdk.features.legal.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLLegalFragment.
 */
@OriginatingElement(
    topLevelClass = YLLegalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLLegalFragment_GeneratedInjector {
  void injectYLLegalFragment(YLLegalFragment fragment);
}
