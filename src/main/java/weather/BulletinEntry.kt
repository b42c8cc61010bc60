package weather

/**
 * An action offered by a bulletin screen (open a map, compare spots, share...); handlers switch on its subtype.
 */
abstract class BulletinEntry
