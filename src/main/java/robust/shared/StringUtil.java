/*
 * Returns true for a null or empty string; a string of only spaces counts as not empty.
 */
package robust.shared;

public final class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
