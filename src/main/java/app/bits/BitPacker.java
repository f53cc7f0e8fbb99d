/*
 * Packs a token list into a bit sequence: the first token's number, then each later token's
 * operator and, when present, its number, each as 12 bits. The size is fixed up front, so every
 * token except the last needs a number.
 */
package app.bits;

import com.google.zxing.common.BitArray;
import java.util.List;

final class BitPacker {

    static BitArray pack(List<AutoCompleteStringAdapter> tokens) {
        // The first token gives one value and each later token two: 3 tokens give 5 values, or 60
        // bits.
        int numberOfTokens = tokens.size() * 2 - 1;
        if (tokens.get(tokens.size() - 1).getNumber() == null) {
            // A final token without a number frees one 12-bit slot.
            numberOfTokens--;
        }
        BitArray bits = new BitArray(numberOfTokens * 12);
        int sign = tokens.get(0).getNumber().getValue();
        int index = 0;
        // every value takes 12 bits, most significant bit first
        for (int i = 11; i >= 0; i--) {
            // Only the low 12 bits of the value are written; higher bits are dropped.
            if ((1 << i & sign) != 0) {
                bits.set(index);
            }
            index++;
        }
        for (int i = 1; i < tokens.size(); i++) {
            AutoCompleteStringAdapter operation = tokens.get(i);
            int operator = operation.getOperator().getValue();
            for (int j = 11; j >= 0; j--) {
                if ((1 << j & operator) != 0) {
                    bits.set(index);
                }
                index++;
            }
            if (operation.getNumber() != null) {
                int number = operation.getNumber().getValue();
                for (int j = 11; j >= 0; j--) {
                    if ((1 << j & number) != 0) {
                        bits.set(index);
                    }
                    index++;
                }
            }
        }
        return bits;
    }

}
