package li.yapp.sdk.features.stampcard.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLScrollStampcardFragment.
 */
@OriginatingElement(
    topLevelClass = YLScrollStampcardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLScrollStampcardFragment_GeneratedInjector {
  void injectYLScrollStampcardFragment(YLScrollStampcardFragment fragment);
}
