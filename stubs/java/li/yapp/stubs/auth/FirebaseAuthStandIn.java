package li.yapp.stubs.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import li.yapp.sdk.di.network.ApiBaseUrlInterceptor;
import okhttp3.HttpUrl;

/**
 * Stand-in for Firebase Authentication: Google's sign-in service cannot be reached from here.
 * The email/password accounts are the ones the replacement server holds (its data file
 * {@value #ACCOUNTS}: password by email), read at each call from the server set in the API-host
 * setting ({@link ApiBaseUrlInterceptor#PROPERTY}); without a server there are none. A sign-in
 * succeeds only with the email and password of an account. A password reset mail is "sent"
 * (nothing is sent) only to an email with an account. The signed-in user stays signed in until
 * {@link #signOut}.
 */
public final class FirebaseAuthStandIn {
    private static final FirebaseAuthStandIn INSTANCE = new FirebaseAuthStandIn();

    /** The replacement server's accounts file, below its address. */
    static final String ACCOUNTS = "stubs/auth/accounts.json";

    private String currentUserEmail;

    private FirebaseAuthStandIn() {
    }

    public static FirebaseAuthStandIn getInstance() {
        return INSTANCE;
    }

    /** Signs in as {@code email} when the account exists with that password; true on success. */
    public synchronized boolean signInWithEmailAndPassword(String email, String password) {
        String stored = accounts().get(email);
        if (stored == null || !stored.equals(password)) {
            return false;
        }
        currentUserEmail = email;
        return true;
    }

    /** True when {@code email} has an account. */
    public synchronized boolean sendPasswordResetEmail(String email) {
        return accounts().containsKey(email);
    }

    /** The signed-in user's email; null when no one is signed in. */
    public synchronized String getCurrentUserEmail() {
        return currentUserEmail;
    }

    public synchronized void signOut() {
        currentUserEmail = null;
    }

    /** Password by email, as the replacement server holds them; none when it cannot be read. */
    private static Map<String, String> accounts() {
        HttpUrl base = ApiBaseUrlInterceptor.configuredBase();
        if (base == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(new URL(base.resolve(ACCOUNTS).toString()).openStream(), StandardCharsets.UTF_8)) {
            Map<String, String> accounts = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            return accounts == null ? Map.of() : accounts;
        } catch (IOException | JsonParseException e) {
            return Map.of();
        }
    }
}
