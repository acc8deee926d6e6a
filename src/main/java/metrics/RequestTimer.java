/*
 * Holds the latency reporter that request timings are sent to.
 */
package metrics;

public final class RequestTimer {
    public final LatencyReporter reporter;

    public RequestTimer(LatencyReporter reporter) {
        this.reporter = reporter;
    }
}
