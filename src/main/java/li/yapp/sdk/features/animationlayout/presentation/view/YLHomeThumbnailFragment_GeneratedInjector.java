package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLHomeThumbnailFragment.
 */
@OriginatingElement(
    topLevelClass = YLHomeThumbnailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLHomeThumbnailFragment_GeneratedInjector {
  void injectYLHomeThumbnailFragment(YLHomeThumbnailFragment fragment);
}
