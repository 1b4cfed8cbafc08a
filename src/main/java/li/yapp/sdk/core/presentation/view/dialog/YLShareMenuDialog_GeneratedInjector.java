package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the fragment component: fills the injected members of a YLShareMenuDialog.
 */
@OriginatingElement(
    topLevelClass = YLShareMenuDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShareMenuDialog_GeneratedInjector {
  void injectYLShareMenuDialog(YLShareMenuDialog fragment);
}
