/*
 * Receives request timings, either with a success code or with failure details.
 */
package metrics;

public interface LatencyReporter {
    void recordLatency(long elapsedMs, int code);

    void recordFailure(int code, long elapsedMs, String error, String detail, String message);
}
