package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLPhotoFrameFragment.
 */
@OriginatingElement(
    topLevelClass = YLPhotoFrameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoFrameFragment_GeneratedInjector {
  void injectYLPhotoFrameFragment(YLPhotoFrameFragment fragment);
}
