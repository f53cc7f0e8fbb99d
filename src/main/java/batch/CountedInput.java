package batch;

import com.sap.cloud.mobile.odata.core.i1;
import com.sap.cloud.mobile.odata.core.u_2;
import com.sap.cloud.mobile.odata.u3_2;

/**
 * The input and the count are set through the setters after construction rather than in a
 * constructor.
 */
class CountedInput extends u3_2 {
    private i1 count;

    private u3_2 input;

    final i1 getCount() {
        return (i1) u_2.a(this, "count", this.count);
    }

    final u3_2 getInput() {
        return (u3_2) u_2.a(this, "input", this.input);
    }

    final void setCount(i1 count) {
        this.count = count;
    }

    final void setInput(u3_2 input) {
        this.input = input;
    }
}
