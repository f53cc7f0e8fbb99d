package app.json;

import com.sap.cloud.mobile.odata.core.u_2;
import com.sap.cloud.mobile.odata.core.w_2;
import com.sap.cloud.mobile.odata.ze;

/** Compares object members by name. */
class EntryKeyComparator extends w_2 {
    @Override
    public int a(Object src1, Object src2) {
        JsonObject2.Member entry1 = JsonEntryCast.cast(src1);
        JsonObject2.Member entry2 = JsonEntryCast.cast(src2);
        Object name1 = ze.d0(entry1.getName());
        Object name2 = ze.d0(entry2.getName());
        return getComparer().a(name1, name2);
    }

    public final w_2 getComparer() {
        return (w_2) u_2.a(this, "comparer", this.comparer);
    }

    public final void setComparer(w_2 value) {
        this.comparer = value;
    }

    private w_2 comparer;
}
