/*
 * Null-safe emptiness check: a null reference or a sequence of length zero both count as empty.
 */
package unnamed;

public final class CharSequenceUtil {
  public static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

}
