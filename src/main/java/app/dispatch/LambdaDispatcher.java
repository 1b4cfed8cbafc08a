package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.video.domain.entry.YLVideoContent;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;

/**
 * One Function1 for several callbacks: the id chooses the body and target is cast to the type
 * that body needs. Id 11 is the atom page's view-model creation callback: the assisted factory
 * makes the view model of the fragment's tab bar id. Id 19 is the video list's item click
 * (app.video.VideoAdapter; no first-commit caller gives its id): the fragment opens the tapped
 * video. The form's address dialog
 * (app.form2.support.MultiActionClickListener, variant 1) hands its kind the address; no such kind
 * is made in this build, and other ids do nothing.
 */
public final class LambdaDispatcher implements Function1 {
    public final int id;
    public final Object target;

    public LambdaDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 11:
                return ((AtomViewModel.Factory) value).create(((AtomFragment) target).getTabBarId());
            case 19:
                ((YLVideoFragment) target).onClickContent((YLVideoContent) value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
