/*
 * Value pairing a navigation holder with a NavigationOptions reference. Equality requires both to
 * match, and the hash is the navigation hash times 31 plus the reference hash.
 */
package app.search3;

import account.NavigationOptions;

import app.editorial.IntPairHolder;

public final class UserNavigationState {

    public final IntPairHolder navigation;
    public final NavigationOptions reference;

    public UserNavigationState(IntPairHolder navigation, NavigationOptions reference) {
        this.navigation = navigation;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof UserNavigationState otherState && this.navigation.equals(otherState.navigation) && this.reference.equals(otherState.reference);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, hashes 2 and 7 give 2 * 31 + 7 = 69; a null field throws here and in
        // equals.
        return this.reference.hashCode() + (this.navigation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserNavigationState(navigation=" + this.navigation + ", reference=" + this.reference + ")";
    }
}
