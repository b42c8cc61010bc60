package app.search3;

import app.editorial.IconComponent;

import app.net.Dispatcher;

public final class UserNavigationState {

    public final IconComponent navigation;
    public final Dispatcher reference;

    public UserNavigationState(IconComponent navigation, Dispatcher reference) {
        this.navigation = navigation;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Both fields must be non-null, or equals and hashCode throw NullPointerException.
            return other instanceof UserNavigationState otherState && this.navigation.equals(otherState.navigation) && this.reference.equals(otherState.reference);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, navigation hash 2 and reference hash 5 give 5 + 2 * 31 = 67.
        return this.reference.hashCode() + (this.navigation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserNavigationState(navigation=" + this.navigation + ", reference=" + this.reference + ")";
    }
}
