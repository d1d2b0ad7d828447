package signinapi;

/**
 * A client of the sign-in API.
 */
public interface SignInApiClient {
}
