package ch.qos.logback.core.net.ssl;

/**
 * Adds no members; all behaviour comes from ch.qos.logback.core.spi.ContextAwareBase.
 */
public final class e extends ch.qos.logback.core.spi.ContextAwareBase {

}
