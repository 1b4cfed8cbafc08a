/*
 * Binds the nineteen required views of fragment_auth under a FrameLayout root, spread over a login
 * section and a password-reset section with its own completion container. Unlike the other
 * bindings, the private constructor resolves every field itself through find, in declaration
 * order, and bind simply calls it. The first view find cannot locate throws a NullPointerException
 * naming its id, so construction either fills every field or fails. Only the three-argument
 * inflate exists here; it builds the layout and passes the root to bind.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds fragment_auth: the login form (inputContainer) and the password-reset form
 * (forgetContainer) of YLAuthFragment.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final ImageButton idDelete;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageButton passwordShow;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView forgetOption;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout forgetContainer;

  @NonNull
  public final LinearLayout sendMailContainer;

  @NonNull
  public final EditText forgetEmailInput;

  @NonNull
  public final ImageButton emailDelete;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout sendMailCompleteContainer;

  @NonNull
  public final Button closeButton;

  /**
   * Private, so the only way in is bind or inflate. The fields are final, so each is assigned
   * exactly once here; the first failing find stops construction at that line.
   */
  private FragmentAuthBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a FrameLayout, before any child lookup
    // happens.
    this.rootView = (FrameLayout) rootView;
    this.inputContainer = find(rootView, R.id.input_container);
    this.logoImage = find(rootView, R.id.logo_image);
    this.logoText = find(rootView, R.id.logo_text);
    this.idLabel = find(rootView, R.id.id_label);
    this.idInput = find(rootView, R.id.id_input);
    this.idDelete = find(rootView, R.id.id_delete);
    this.passwordLabel = find(rootView, R.id.password_label);
    this.passwordInput = find(rootView, R.id.password_input);
    this.passwordShow = find(rootView, R.id.password_show);
    this.loginButton = find(rootView, R.id.login_button);
    this.forgetOption = find(rootView, R.id.forget_option);
    this.loading = find(rootView, R.id.loading);
    this.forgetContainer = find(rootView, R.id.forget_container);
    this.sendMailContainer = find(rootView, R.id.send_mail_container);
    this.forgetEmailInput = find(rootView, R.id.forget_email_input);
    this.emailDelete = find(rootView, R.id.email_delete);
    this.sendButton = find(rootView, R.id.send_button);
    this.sendMailCompleteContainer = find(rootView, R.id.send_mail_complete_container);
    // Last lookup. If both close_button and an earlier view were missing, only the earlier one is
    // reported, because find throws at the first failure.
    this.closeButton = find(rootView, R.id.close_button);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind gets the root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // All lookups and their checks happen inside the constructor.
    return new FragmentAuthBinding(rootView);
  }

  /** The view [id] under rootView; a missing one is named in the exception. */
  private static <T extends View> T find(View rootView, int id) {
    // The result type is inferred from the field being assigned, so a view whose class does not
    // match the field fails with ClassCastException at the assignment, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
