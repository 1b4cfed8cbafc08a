package app.photo.flow;

/**
 * Maps the form's layout and the index of the input page shown to a value
 * (form2.binding.ScreenInputMapper).
 */
public interface ScreenMapper {
    Object invoke(Object data, Object index);
}
