package app.content;

import kotlin.jvm.functions.Function0;

/**
 * Deferred read of one ParameterSnapshot field, chosen by caseIndex. The value is wrapped by d_2.k
 * on every call, not cached.
 */
public final class FieldValueProvider implements Function0 {
    public final int caseIndex;
    public final ParameterSnapshot source;

    public FieldValueProvider(ParameterSnapshot parameterSnapshot, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = parameterSnapshot;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return androidx.compose.runtime.d_2.k(this.source.getTitle());
            case 1:
                return androidx.compose.runtime.d_2.k(this.source.getFooter());
            case 2:
                return androidx.compose.runtime.d_2.k(this.source.getCode());
            case 3:
                return androidx.compose.runtime.d_2.k(this.source.getSubtitle());
            case 4:
                return androidx.compose.runtime.d_2.k(this.source.getLabel());
            case 5:
                return androidx.compose.runtime.d_2.k(this.source.getIcon());
            // Any index other than 0 to 5, negatives included, reads count.
            default:
                return androidx.compose.runtime.d_2.k(this.source.getCount());
        }
    }
}
