/*
 * Stateless marker value: every instance equals every other, hashes to 0 and prints a fixed text
 * whose message is null.
 */
package app.search3;

public final class ProfileErrorState {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof ProfileErrorState;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "UserNavigationProfileErrorState(message=null)";
    }
}
