package signinapi;

/**
 * Options a sign-in API client is built with.
 */
public final class SignInApiOptions {
}
