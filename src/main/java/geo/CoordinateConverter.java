package geo;

/**
 * Converts the coordinates typed in the create-spot screens to decimal degrees. The degrees carry
 * the sign (south and west negative); minutes and seconds are positive: 43° 30' 0" S is -43.5.
 */
public final class CoordinateConverter {
    private static final CoordinateConverter INSTANCE = new CoordinateConverter();

    private CoordinateConverter() {
    }

    public static CoordinateConverter getInstance() {
        return INSTANCE;
    }

    /** Degrees, minutes and seconds. */
    public double dmsToDecimal(int degrees, int minutes, double seconds) {
        double value = Math.abs(degrees) + minutes / 60.0 + seconds / 3600.0;
        return degrees < 0 ? -value : value;
    }

    /** Degrees and decimal minutes. */
    public double ddmToDecimal(int degrees, double minutes) {
        double value = Math.abs(degrees) + minutes / 60.0;
        return degrees < 0 ? -value : value;
    }
}
