/*
 * Implements one Kotlin single-argument function whose behaviour is fixed by the int given to the
 * constructor. invoke casts its argument to the type its branch expects and returns one of three
 * things: a mapped value, a Boolean test result, or Unit. Branches cover turning a book feed into
 * series data, form screens and items, blueprint keys, text alignment, a warning log for
 * undeliverable throwables, and many receiver null-checks that do nothing else. Because type is
 * final, one instance always runs the same branch. In branches that cast, an argument of the wrong
 * type fails with ClassCastException.
 */
package app.ebook.coroutine;

import kotlin.Unit;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ga.p_2;

import java.util.ArrayList;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment;
import li.yapp.sdk.features.atom.domain.entity.appearance.Text;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.ebook.data.api.YLBookJSON;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.model.gson.fragmented.YLBioJSON;

import x0.l_2;
import x0.m_2;

import X0.w_2;

import Kb.s_2;

import L9.e_2;

// Shared function whose body is selected by type
public final class DispatchFunction implements Function1 {

    /**
     * Selects the branch of invoke. 15, 16, 18, 19, 20 to 28 and any value without a case all run
     * the same receiver check. 0 to 14 and 17 have bodies of their own, and 10 and 17 run the same
     * test.
     */
    public final int type;

    public DispatchFunction(int type){

        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {

        // Read on every call, but only cases 10, 11 and 17 use it, as the base handed to c_2.t or
        // c_2.b.
        final l_2 modifier = l_2.S;

        switch(type){
            case 16:
                // Null-checks the receiver and returns Unit without doing anything else; a null
                // argument throws instead.
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;
            case 15:
                w_2 clearAndSetReceiver = (w_2) o;
                Intrinsics.checkNotNullParameter(clearAndSetReceiver, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            case 18:
                w_2 semanticsReceiver = (w_2) o;
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                return Unit.INSTANCE;

            case 3:
                ja.g_2 element_barBook = (ja.g_2) o;
                // Returns the element only when it is an s_2, so any other ja.g_2, and null, gives
                // null.
                return element_barBook instanceof s_2 ? (s_2) element_barBook : null;

            case 4:
                // Identity: the argument, null included, comes back unchanged.
                return o;

            case 5:
                SelectComponentInfo.Item it = (SelectComponentInfo.Item) o;
                // Maps a select item to its name, rejecting a null item.
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getName();

            case 6:
                ViewBlueprint it2 = (ViewBlueprint) o;
                // Keys a blueprint by its runtime class's simple name, e.g. a
                // CarouselBlockViewBlueprint gives "CarouselBlockViewBlueprint"; null yields ""
                // rather than null.
                String simpleName = it2 == null ? null : it2.getClass().getSimpleName();
                return simpleName == null ? "" : simpleName;

            case 7:
                FormLayoutInfo it3 = (FormLayoutInfo) o;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.getAppearance();

            case 8:
                Form2ViewModel.Screen screen9 = (Form2ViewModel.Screen) o;
                Intrinsics.checkNotNullParameter(screen9, "it");
                // An Input is true only when it was not reached from Confirm and its index is
                // above 0, a Confirm is always true, and any other screen is false. E.g. an Input
                // at index 0 gives false, an Input at index 2 from Confirm gives false, and an
                // Input at index 2 from elsewhere gives true.
                if (screen9 instanceof Form2ViewModel.Screen.Input) {
                    Form2ViewModel.Screen.Input input = (Form2ViewModel.Screen.Input) screen9;
                    if (input.getFrom() instanceof Form2ViewModel.Screen.Confirm || input.getIndex() <= 0) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                } else if (!(screen9 instanceof Form2ViewModel.Screen.Confirm)) {
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }

            case 9:
                Throwable e = (Throwable) o;
                String str;
                BaseApplication.Companion companion = BaseApplication.Companion;
                // An e_2 is replaced by its cause before the message is read. If that cause is
                // null, str stays null and the log reads "Undeliverable exception: null".
                if (e instanceof e_2) {
                    e = ((e_2) e).getCause();
                }
                if (e == null) {
                    str = null;
                } else {
                    str = e.getMessage();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Undeliverable exception: ");
                sb.append(str);

                // Logs at warning level under BaseApplication.simpleName and returns Unit without
                // rethrowing.
                LogInstrumentation.w(BaseApplication.simpleName, sb.toString());
                return Unit.INSTANCE;

            case 10:
                m_2 element_YPT = (m_2) o;
                Intrinsics.checkNotNullParameter(element_YPT, "it");
                // True only when the argument equals the value c_2.t builds from modifier; case 17
                // runs the same test.
                return Boolean.valueOf(element_YPT.equals(androidx.compose.foundation.layout.c_2.t(modifier)));

            case 11:
                m_2 element_HPA = (m_2) o;
                Intrinsics.checkNotNullParameter(element_HPA, "it");
                // True only when the argument equals c_2.b applied to modifier and 1.0f.
                return Boolean.valueOf(element_HPA.equals(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)));

            case 12:
                CarouselBlockViewBlueprint.Content content_rowScaler1 = (CarouselBlockViewBlueprint.Content) o;
                // Keys carousel content by its hashCode and gives null for null content; case 13
                // does the same for horizontal-scroll content.
                return content_rowScaler1 == null ? null : Integer.valueOf(content_rowScaler1.hashCode());

            case 13:
                HorizontalScrollBlockViewBlueprint.Content content_fotScaler = (HorizontalScrollBlockViewBlueprint.Content) o;
                return content_fotScaler == null ? null : Integer.valueOf(content_fotScaler.hashCode());

            case 14:
                YLBioJSON json = (YLBioJSON) o;
                Intrinsics.checkNotNullParameter(json, "it");
                return json.getFeed();

            case 0:
                YLBookJSON json16 = (YLBookJSON) o;

                YLBookUseCase.Companion companion16 = YLBookUseCase.Companion;
                Intrinsics.checkNotNullParameter(json16, "json");
                // Each feed entry becomes one cell of title, content image URL and link URL, in
                // entry order, and the feed's title and id label the series. An empty entry list
                // gives series data with no cells.
                Iterable entry16 = (Iterable) json16.getFeed().entry;
                // The list starts with the capacity p_2.l returns for the entries.
                ArrayList<YLBookSeriesCell> cells16 = new ArrayList<>(p_2.l(entry16));
                for (YLBookJSON.Entry entryItem16 : (Iterable<YLBookJSON.Entry>) entry16) {
                    YLBookSeriesCell yLBookSeriesCell16 = new YLBookSeriesCell(entryItem16.title, entryItem16.getContentImageUrl(), entryItem16.getUrlYLLink());
                    cells16.add(yLBookSeriesCell16);
                }

                String title16 = json16.getFeed().title;
                String id16 = json16.getFeed().id;

                YLBookSeriesData returnCast16 = new YLBookSeriesData(cells16, title16, id16);

                return returnCast16;

            case 1:
                YLARCoreAugmentedImageData it18 = (YLARCoreAugmentedImageData) o;
                YLARCoreAugmentedImageViewModel.Companion companion18 = YLARCoreAugmentedImageViewModel.Companion;
                // No null check is made here, so a null argument throws when getContents is
                // called.
                return it18.getContents();

            case 2:
                Text.Align textAlign19 = (Text.Align) o;
                HorizontalAlignment horizontalAlignment;
                Intrinsics.checkNotNullParameter(textAlign19, "textAlign");
                // START maps to Left, CENTER to Center and END to Right; any other constant throws
                // a G3.c_2 built with 15.
                switch (textAlign19) {
                    case START:
                        horizontalAlignment = HorizontalAlignment.Left;
                        break;
                    case CENTER:
                        horizontalAlignment = HorizontalAlignment.Center;
                        break;
                    case END:
                        horizontalAlignment = HorizontalAlignment.Right;
                        break;
                    default:
                        throw new G3.c_2(15);
                }
                return horizontalAlignment;

            case 19:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 17:
                m_2 element_SkinScaler = (m_2) o;
                Intrinsics.checkNotNullParameter(element_SkinScaler, "it");
                return Boolean.valueOf(element_SkinScaler.equals(androidx.compose.foundation.layout.c_2.t(modifier)));

            case 20:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 21:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 22:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 23:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 24:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 25:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 26:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 27:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            case 28:
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;

            default:
                // Values with no case of their own land here and run the same receiver check as
                // cases 19 to 28.
                Intrinsics.checkNotNullParameter((w_2) o, "$this$semantics");
                return Unit.INSTANCE;
        }

    }
}
