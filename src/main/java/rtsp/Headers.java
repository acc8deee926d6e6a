/*
 * Holds the header multimap that a wrapper builds, and maps RTSP header names to their standard
 * spelling.
 */
package rtsp;

import app.render.TaggedWrapper;

import collect.HeaderMultimap;

public final class Headers {
    private static final String[] NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public final HeaderMultimap headers;

    public Headers(TaggedWrapper builder) {
        headers = builder.createMetadata();
    }

    /** The standard spelling of an RTSP header name, matched case-insensitively; others unchanged. */
    public static String canonicalName(String name) {
        // Scans the 32 names in order and returns the first equalsIgnoreCase match, e.g. "cseq"
        // gives "CSeq". A null name matches none and comes back null.
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
