package com.sap.cloud.mobile.odata.core;

/** A logger that writes through another one, each message marked with a prefix (as PrefixedLogger). */
public class r0_2 extends z0_2 {

    private final String prefix;
    private final z0_2 logger;

    public r0_2(String prefix, z0_2 logger) {
        super(null);
        this.prefix = prefix;
        this.logger = logger;
    }

    private String withPrefix(String text) {
        return CharBuffer2.concat4("[", prefix, "] ", text);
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
