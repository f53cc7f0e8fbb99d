package com.sap.cloud.mobile.foundation.remotenotification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the undo token of each push token until it is sent with that token's registration.
 */
public final class UndoTokenGenerator {
    private static final UndoTokenGenerator INSTANCE = new UndoTokenGenerator();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private UndoTokenGenerator() {
    }

    public static UndoTokenGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * Removes and returns the undo token kept for the push token, or null when there is none.
     */
    public String popFromMap(String token) {
        return tokens.remove(token);
    }
}
