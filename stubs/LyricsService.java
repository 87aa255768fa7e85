// Stand-in for the app's lyrics web service, which can't be had here: GET /search?q=TEXT lists the songs
// whose title or artist holds TEXT; GET /lyrics?id=ID gives one's lyrics.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.StringJoiner;

public class LyricsService {
    private static final String[][] SONGS = {
        {"Yağmur Sonrası", "Deniz Ay", "Yağmur dindi<br><b>Sokaklar</b> ıslak"},
        {"Sonbahar Yolu", "Deniz Ay", "Yapraklar düştü<br>Yol uzun"},
        {"Gece Treni", "Kuzey Rüzgârı", "Son tren geçti"},
    };

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String value = query == null ? "" : URLDecoder.decode(query.substring(query.indexOf('=') + 1), "UTF-8").toLowerCase(Locale.ROOT);
            StringJoiner found = new StringJoiner(",", "[", "]");
            for (int id = 0; id < SONGS.length; id++) {
                if ((SONGS[id][0] + "\n" + SONGS[id][1]).toLowerCase(Locale.ROOT).contains(value)) {
                    found.add("{\"id\":" + id + ",\"title\":\"" + SONGS[id][0] + "\"}");
                }
            }
            String body = exchange.getRequestURI().getPath().equals("/search") ? found.toString()
                    : value.matches("[0-9]") && Integer.parseInt(value) < SONGS.length ? SONGS[Integer.parseInt(value)][2] : null;
            byte[] bytes = (body == null ? "" : body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }
}
