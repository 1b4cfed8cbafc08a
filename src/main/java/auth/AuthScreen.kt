package auth

/**
 * The screens of the sign-in: the login form and the password-reset form ("forgot ID/password").
 */
enum class AuthScreen {
    LOGIN,
    FORGET,
}
