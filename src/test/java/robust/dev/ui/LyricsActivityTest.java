/*
 * Robolectric tests drive LyricsActivity against the local LyricsService. search types a query,
 * taps the search button, then idles the main looper until loading hides, so that events posted by
 * LyricsApi's background threads are delivered. The tests cover the first screen, results, the
 * lyrics dialog with sharing, and the error messages.
 */
package robust.dev.ui;

import android.content.Intent;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.LyricsService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LyricsActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own fully set-up activity.
     */
    private final LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class).setup().get();

    /**
     * Runs once per class; the server binds localhost:8080, which is LyricsApi's default base URL.
     */
    @BeforeClass public static void startService() throws Exception {
        LyricsService.main(new String[0]);
    }

    @Test public void opensSearchScreen() {
        assertTrue(activity.search.isShown() && !activity.loading.isShown() && !activity.recycle.isShown());
    }

    @Test public void searchListsMatchingSongs() {
        search("DENIZ");
        // The service lowercases both sides, so "DENIZ" matches the artist of the first two songs;
        // row 1 is the second in service order.
        assertEquals(2, activity.recycle.getAdapter().getItemCount());
        assertEquals("Sonbahar Yolu", ((TextView) activity.recycle.getChildAt(1)).getText().toString());
    }

    @Test public void tappedSongShowsItsLyricsAndShares() {
        Robolectric.buildActivity(LyricsActivity.class).setup().destroy();
        search("deniz");
        activity.recycle.getChildAt(1).performClick();
        // The receiver is evaluated once, so this polls the dialog that was latest right after the
        // tap until it stops showing.
        waitWhile(ShadowDialog.getLatestDialog()::isShowing);
        // button1 is the positive button of the newest dialog, which starts the share.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Sonbahar Yolu", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text has a newline where the service's lyrics hold a <br> tag.
        assertEquals("Yapraklar düştü\nYol uzun", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test public void reportsBlankTextNoMatchAndServiceDown() {
        // A query of only spaces is reported as an error on the text field.
        search(" ");
        assertEquals("Aranacak bir şey yazın", activity.text.getError().toString());
        search("no such song");
        assertEquals("Sonuç bulunamadı", ShadowToast.getTextOfLatestToast());
        // Port 1 refuses the connection, forcing the error path; the property is cleared only
        // after search has waited, so the failed request has already run and later tests reach the
        // real port.
        System.setProperty("lyrics.url", "http://localhost:1/");
        search("deniz");
        System.clearProperty("lyrics.url");
        assertEquals("Bir hata oluştu", ShadowToast.getTextOfLatestToast());
    }

    private void search(String text) {
        // Idling first finishes main-thread work left from the previous step before typing.
        shadowOf(getMainLooper()).idle();
        activity.text.setText(text);
        activity.search.performClick();
        waitWhile(activity.loading::isShown);
    }

    private static void waitWhile(BooleanSupplier busy) {
        // Each pass idles the main looper so that posted events arrive; the test fails if still
        // busy after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; busy.getAsBoolean(); shadowOf(getMainLooper()).idle()) {
            assertTrue(System.currentTimeMillis() < end);
        }
    }
}
