/*
 * An empty class used as an opaque element of track group lists.
 */
package common;

public class TrackSet {
}
