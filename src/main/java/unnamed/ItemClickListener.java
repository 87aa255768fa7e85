/*
 * Callback given the clicked item, its list position and a caller-chosen type code.
 */
package unnamed;

public interface ItemClickListener<T> {
    void onItemClick(T model, int position, int type);
}
