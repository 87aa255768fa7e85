/*
 * Returns true for both a null list and an empty list, so callers need one check.
 */
package robust.shared;

import java.util.List;

public final class GeneralUtil {
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
