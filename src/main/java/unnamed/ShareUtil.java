/*
 * Builds a plain-text send intent with the title as subject and the text as body.
 */
package unnamed;

import android.content.Intent;

public final class ShareUtil {
    public static Intent shareIntent(String title, String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
    }
}
