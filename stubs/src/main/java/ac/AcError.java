// Stand-in for the AppConsent SDK's protobuf message ac.AcError (not on Maven Central): only
// ErrorResponse with the members the consent core calls. The default instance (no field set)
// is the answer of a call that succeeded; any other response carries the server's description.
package ac;

import java.util.Objects;

public final class AcError {
    private AcError() {}

    public static final class ErrorResponse {
        private static final ErrorResponse DEFAULT_INSTANCE = new ErrorResponse("");

        private final String description;

        private ErrorResponse(String description) {
            this.description = description;
        }

        public static ErrorResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /** Response describing an error; an empty description is the default instance. */
        public static ErrorResponse of(String description) {
            return description == null || description.isEmpty() ? DEFAULT_INSTANCE : new ErrorResponse(description);
        }

        public String getDescription() {
            return description;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ErrorResponse && Objects.equals(description, ((ErrorResponse) o).description);
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }
    }
}
