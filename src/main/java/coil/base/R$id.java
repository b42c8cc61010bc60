/*
 * Holds one generated Android resource id, kept as a non-final static int field.
 */
package coil.base;

public final class R$id {
  public static int coil_request_manager = 2131427589;
}
