/*
 * Result of a lyrics fetch: lyrics on success, otherwise error holds the failure.
 */
package unnamed;

public class DetailFetchedEvent {
    public String lyrics;
    public Exception error;
}
