package li.yapp.sdk.features.telretor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLBioFragment.
 */
@OriginatingElement(
    topLevelClass = YLBioFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBioFragment_GeneratedInjector {
  void injectYLBioFragment(YLBioFragment fragment);
}
