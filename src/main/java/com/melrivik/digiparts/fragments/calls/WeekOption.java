package com.melrivik.digiparts.fragments.calls;

/**
 * A prism week's code ("01") and its label ("W1").
 */
public class WeekOption {

    private final String code;
    private final String label;

    public WeekOption(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
