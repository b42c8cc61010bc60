/*
 * Immutable value wrapping a single isPatched flag, with equality, hash and text all taken from
 * that flag. ProfileUpdateContinuation publishes one with false to the view model's UI states.
 */
package app.search3;

public final class ProfilePatchState {

    public final boolean isPatched;

    public ProfilePatchState(boolean isPatched) {
        this.isPatched = isPatched;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof ProfilePatchState && this.isPatched == ((ProfilePatchState) other).isPatched;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPatched);
    }

    @Override
    public final String toString() {
        return "UserNavigationProfilePatchState(isPatched=" + this.isPatched + ")";
    }
}
