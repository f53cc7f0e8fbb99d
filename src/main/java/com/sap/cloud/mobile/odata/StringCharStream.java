/*
 * Reads characters one at a time from a string between a start position and an exclusive end; m0
 * returns -1 once the end is reached.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NoOpLog;

/**
 * Character reader over a string.
 */
class StringCharStream extends CharStream {

    public StringCharStream(String text, int pos, int end) {
        this.text = text;
        this.position = pos;
        this.end = end;
    }
    
    @Override
    public boolean k0() {
        return true;
    }
    
    @Override
    public String l0() {
        if (position == 0 && end == this.text.length()) return this.text;
        return super.l0();
    }
    
    @Override
    public int m0() {
        if (position < end) {
            return this.text.charAt(this.position++);
        }
        return -1;
    }

    @Override
    public void p0(char value) {
        NoOpLog.logChar(value);
        // Pushing back only moves the position back one, never below 0; m0 then rereads the
        // string's own char, not the one passed.
        this.position = this.position == 0 ? 0 : this.position - 1;
    }

    private String text;
    private int position;
    private int end;
}
