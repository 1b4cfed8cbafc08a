package mapping;

import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance;

/**
 * Maps the form's layout and the index of the input page shown to a value of that page. Kind 10:
 * the text of the next button, the last page's own text on the last page ("" while no layout is
 * loaded).
 */
public final class InputMapperFunction implements Function2<Object, Object, Object> {
    public final int kind;

    public InputMapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, Object index) {
        FormLayoutInfo info = (FormLayoutInfo) data;
        if (info == null) {
            return "";
        }
        InputScreenAppearance appearance = info.getAppearance().getInput();
        String last = appearance.getLastPageNextButtonTextString();
        if ((Integer) index >= info.getPages().size() - 1 && !last.isEmpty()) {
            return last;
        }
        return appearance.getNextButton().getTextString();
    }
}
