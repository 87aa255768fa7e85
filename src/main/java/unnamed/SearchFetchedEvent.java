/*
 * Result of a search: songs on success, error set when the request or parsing failed.
 */
package unnamed;

import java.util.List;

import robust.shared.SongModel;

public class SearchFetchedEvent {
    public List<SongModel> songs;
    public Exception error;
}
