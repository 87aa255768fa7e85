/*
 * Calls the lyrics web service on new background threads and answers only through BusProvider, one
 * event per call, delivered on the main thread. search turns a JSON array of id/title objects into
 * a SearchFetchedEvent, and fetchLyrics passes the raw body into a DetailFetchedEvent. Network and
 * parsing failures are caught and stored in the event's error rather than thrown.
 */
package unnamed;

import org.json.JSONArray;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import robust.shared.SongModel;

public enum LyricsApi {
    INSTANCE;

    public void search(String text) {
        new Thread(() -> {
            SearchFetchedEvent event = new SearchFetchedEvent();
            try {
                JSONArray found = new JSONArray(get("search?q=" + URLEncoder.encode(text, "UTF-8")));
                // If an element lacks id or title, songs keeps the entries read so far and error
                // is set as well.
                event.songs = new ArrayList<>();
                for (int i = 0; i < found.length(); i++) {
                    event.songs.add(new SongModel(found.getJSONObject(i).getInt("id"), found.getJSONObject(i).getString("title")));
                }
            } catch (Exception e) {
                event.error = e;
            }
            BusProvider.post(event);
        }).start();
    }

    public void fetchLyrics(int id) {
        new Thread(() -> {
            DetailFetchedEvent event = new DetailFetchedEvent();
            try {
                event.lyrics = get("lyrics?id=" + id);
            } catch (Exception e) {
                event.error = e;
            }
            BusProvider.post(event);
        }).start();
    }

    private static String get(String path) throws IOException {
        // The lyrics.url system property overrides the base, which needs a trailing slash because
        // paths are appended directly.
        URL url = new URL(System.getProperty("lyrics.url", "http://localhost:8080/") + path);
        // With the \A delimiter the whole body is one token; an empty body has none, hence the
        // empty string.
        try (Scanner body = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
            return body.hasNext() ? body.next() : "";
        }
    }
}
