/*
 * Accepts one result callback through a single setter.
 */
package events;

import results.ResultCallback;

public interface CallbackSink {
    void setCallback(ResultCallback callback);
}
