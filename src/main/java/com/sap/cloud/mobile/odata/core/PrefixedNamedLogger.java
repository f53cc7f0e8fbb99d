package com.sap.cloud.mobile.odata.core;

/** A logger that writes through another one, each message marked with a prefix (as PrefixedLogger). */
public class PrefixedNamedLogger extends NamedLogger {

    private final String prefix;
    private final NamedLogger logger;

    public PrefixedNamedLogger(String prefix, NamedLogger logger) {
        super(null);
        this.prefix = prefix;
        this.logger = logger;
    }

    private String withPrefix(String text) {
        return CharBufferBase.concat4("[", prefix, "] ", text);
    }

    @Override
    public void a(String message) {
        logger.a(withPrefix(message));
    }

    @Override
    public boolean k() {
        return logger.k();
    }

    @Override
    public void m(String message) {
        logger.m(withPrefix(message));
    }
}
