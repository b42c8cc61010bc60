/*
 * Produces, on each call, a new Compose mutable state seeded with one field of a
 * ParameterSnapshot, with caseIndex choosing the field. The states use structural equality, so
 * writing a value equal to the current one is not treated as a change. Nothing is cached: two
 * calls return two separate state objects holding the same starting value.
 */
package app.content;

import kotlin.jvm.functions.Function0;

public final class FieldValueProvider implements Function0 {
    /**
     * Chooses the field: 0 mail, 1 phone, 2 address, 3 address detail, 4 postal code, 5 city.
     */
    public final int caseIndex;
    /**
     * Its fields are final, so every call on one provider starts from the same value.
     */
    public final ParameterSnapshot source;

    public FieldValueProvider(ParameterSnapshot parameterSnapshot, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = parameterSnapshot;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getMail(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getPhone(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getAddress(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getAddressDetail(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getPostalCode(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getCity(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Any index other than 0 to 5, negatives included, reads the country id.
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.source.getCountryId(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
