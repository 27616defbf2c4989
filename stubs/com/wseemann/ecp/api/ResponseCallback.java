/* Stand-in for the Roku ECP client library (not served here): the outcome of an asynchronous request. */
package com.wseemann.ecp.api;

public interface ResponseCallback<T> {
    void onSuccess(T result);

    void onError(Exception error);
}
