package org.igniterealtime.jbosh;

/**
 * The answer to one BOSH request.
 */
interface HTTPResponse {
}
