package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLBookDetailFragment (a book's detail).
 */
@OriginatingElement(
    topLevelClass = YLBookDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBookDetailFragment_GeneratedInjector {
  void injectYLBookDetailFragment(YLBookDetailFragment fragment);
}
