package org.dalsara.jbosh;

/**
 * The answer to one BOSH request.
 */
interface HTTPResponse {
}
