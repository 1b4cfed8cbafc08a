package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLBookFragment (the book series list).
 */
@OriginatingElement(
    topLevelClass = YLBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBookFragment_GeneratedInjector {
  void injectYLBookFragment(YLBookFragment fragment);
}
