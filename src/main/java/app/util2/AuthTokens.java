/*
 * Holds one shared access token and refresh token pair in a lazily created instance that callers
 * reach through getInstance.
 */
package app.util2;

public class AuthTokens {

    private static AuthTokens instance = null;
    private String accessToken;
    private String refreshToken;

    public static AuthTokens getInstance() {
        if(instance == null) {
            instance = new AuthTokens();
        }
        return instance;
    }

    /**
     * Only the static reference is cleared; the next getInstance builds a holder with null tokens.
     */
    public void clearInstance() {
        instance = null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
