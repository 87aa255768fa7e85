/*
 * Holds a song's numeric id and title in final fields, set once by the constructor.
 */
package robust.shared;

public class SongModel {
    public final int id;
    public final String title;

    public SongModel(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
