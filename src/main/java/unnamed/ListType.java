/*
 * Integer codes naming list types; only POPULAR, 0, is defined.
 */
package unnamed;

public interface ListType {
    int POPULAR = 0;
}
