/*
 * Single callback signalling that some operation has finished, with no result.
 */
package com.obvevel.commerce.view.selection;

public interface CompletionCallback {
    void onComplete();
}
