package org.igniterealtime.jbosh;

/**
 * The session parameters the connection manager sent in its session creation response.
 */
final class CMSessionParams {
}
