/*
 * Keeps a user name and password in one lazily created instance; AppUtils.buildAuthRetryRequest
 * reads them when it retries basic authentication.
 */
package app.util2;

public class CredentialStore {

    private static CredentialStore instance = null;
    private String username;
    private String password;

    public static CredentialStore getInstance() {
        if (instance == null) {
            instance = new CredentialStore();
        }
        return instance;
    }

    /**
     * The next getInstance call starts over with null credentials.
     */
    public void clearInstance() {
        instance = null;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String savedPass) {
        this.password = savedPass;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
