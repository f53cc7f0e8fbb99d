package app.bits;

import com.google.zxing.oned.rss.DataCharacter;

/**
 * One pair of characters for BitPacker: the operator, then the number, which the last pair may
 * lack (null).
 */
final class AutoCompleteStringAdapter {

    private final DataCharacter operator;
    private final DataCharacter number;

    AutoCompleteStringAdapter(DataCharacter operator, DataCharacter number) {
        this.operator = operator;
        this.number = number;
    }

    DataCharacter getOperator() {
        return operator;
    }

    DataCharacter getNumber() {
        return number;
    }
}
