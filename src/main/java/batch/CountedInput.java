/*
 * A ByteStream that holds a byte counter and the ByteStream it reads from; the getters pass each
 * field and its name to RequiredField.a, and LoggingCountedInput.create sets both before use.
 */
package batch;

import com.sap.cloud.mobile.odata.core.LongCounter;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.ByteStream;

class CountedInput extends ByteStream {
    private LongCounter count;

    private ByteStream input;

    final LongCounter getCount() {
        return (LongCounter) RequiredField.a(this, "count", this.count);
    }

    final ByteStream getInput() {
        return (ByteStream) RequiredField.a(this, "input", this.input);
    }

    final void setCount(LongCounter count) {
        this.count = count;
    }

    final void setInput(ByteStream input) {
        this.input = input;
    }
}
