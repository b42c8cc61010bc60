package app.layout;

/**
 * The state of the map's configuration load: {@link #Loading}, {@link #Empty} (nothing could be loaded) or the
 * loaded configuration ({@link DrawCache}).
 */
public abstract class PresentationBase {

    /** The load is running (also the state before it starts). */
    public static final PresentationBase Loading = new PresentationBase() {
        @Override
        public String toString() {
            return "Loading";
        }
    };

    /** The legends or the parameters could not be loaded. */
    public static final PresentationBase Empty = new PresentationBase() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
