package li.yapp.stubs.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication: Google's sign-in service cannot be reached from here.
 * Email/password accounts live in memory, for this process only: a test creates an account with
 * {@link #createUserWithEmailAndPassword}, and a sign-in succeeds only with the email and
 * password of an account created so. A password reset mail is "sent" (nothing is sent) only to
 * an email with an account. The signed-in user stays signed in until {@link #signOut}.
 */
public final class FirebaseAuthStandIn {
    private static final FirebaseAuthStandIn INSTANCE = new FirebaseAuthStandIn();

    /** Password by email. */
    private final Map<String, String> accounts = new HashMap<>();

    private String currentUserEmail;

    private FirebaseAuthStandIn() {
    }

    public static FirebaseAuthStandIn getInstance() {
        return INSTANCE;
    }

    /** Creates the account, or gives an existing one the new password. */
    public synchronized void createUserWithEmailAndPassword(String email, String password) {
        accounts.put(email, password);
    }

    /** Signs in as {@code email} when the account exists with that password; true on success. */
    public synchronized boolean signInWithEmailAndPassword(String email, String password) {
        String stored = accounts.get(email);
        if (stored == null || !stored.equals(password)) {
            return false;
        }
        currentUserEmail = email;
        return true;
    }

    /** True when {@code email} has an account. */
    public synchronized boolean sendPasswordResetEmail(String email) {
        return accounts.containsKey(email);
    }

    /** The signed-in user's email; null when no one is signed in. */
    public synchronized String getCurrentUserEmail() {
        return currentUserEmail;
    }

    public synchronized void signOut() {
        currentUserEmail = null;
    }

    /** Drops every account and signs out, so each test starts from nothing. */
    public synchronized void reset() {
        accounts.clear();
        currentUserEmail = null;
    }
}
