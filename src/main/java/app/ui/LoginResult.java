/*
 * Immutable value that records whether a login succeeded, with equality, hashing and text output
 * all built from that single flag.
 */
package app.ui;

public final class LoginResult {
    public final boolean isSuccess;

    public LoginResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) other;
        // Two results are equal exactly when their flags match, so every successful result equals
        // every other one.
        return this.isSuccess == loginResult.isSuccess;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSuccess);
    }

    @Override
    public final String toString() {
        return "LoginResult(isSuccess=" + this.isSuccess + ')';
    }
}
