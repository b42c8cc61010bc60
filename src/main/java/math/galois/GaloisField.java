/*
 * Builds exponent and logarithm tables for a binary Galois field from a reduction polynomial, then
 * uses them to multiply elements.
 */
package math.galois;

public final class GaloisField {

    public static final GaloisField QR_FIELD;
    /**
     * expTable[i] is the generator raised to i; logTable inverts it, so logTable[expTable[i]] == i
     * for i below size - 1.
     */
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
         this.primitive = primitive;
         this.size = size;
         this.generatorBase = generatorBase;
         this.expTable = new int[size];
         this.logTable = new int[size];
         // Successive powers of the generator 2, reduced by the primitive polynomial
         int exp = 1;
         for (int i = 0; i < size; i++) {
             expTable[i] = exp;
             exp = exp * 2;
             // The mask size - 1 needs size to be a power of two. In GF(16) with 19, 16 becomes
             // (16 ^ 19) & 15 = 3, so expTable[4] is 3.
             if (exp >= size) {
                exp = (exp ^ primitive) & (size - 1);
             }
         }
         // Stopping at size - 2 keeps the repeat of 1 at the end of the cycle from overwriting
         // logTable[1].
         for (int i = 0; i < size - 1; i++) {
             logTable[expTable[i]] = i;
         }
         this.zero = new GaloisPoly(this, new int[]{ 0 });
    }

    public final GaloisPoly zero;

    @Override
    public final String toString() {
        // For QR_FIELD this gives GF(0x11d,256).
        return new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',').append(size).append(')').toString();
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        } else {
            // For example, 2 * 8 in GF(16) adds logs 1 and 3, giving expTable[4] = 3.
            int index = (logTable[a] + logTable[b]) % (size - 1);
            return expTable[index];
        }
    }

    static {
        new GaloisField(4201, 4096, 1);  // x^12 + x^6 + x^5 + x^3 + 1
        new GaloisField(1033, 1024, 1);  // x^10 + x^3 + 1
        new GaloisField(67, 64, 1);  // x^6 + x + 1
        new GaloisField(19, 16, 1);  // x^4 + x + 1
        QR_FIELD = new GaloisField(285, 256, 0);  // x^8 + x^4 + x^3 + x^2 + 1
        new GaloisField(301, 256, 1);  // x^8 + x^5 + x^3 + x^2 + 1
    }
}
