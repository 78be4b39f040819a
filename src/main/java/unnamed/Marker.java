/*
 * Generic interface with no methods; an implementing type carries only its type parameter T.
 */
package unnamed;

public interface Marker<T> {
}
