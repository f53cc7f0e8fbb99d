/*
 * Compares two JSON object members by name: each argument is cast to a member, its name passed
 * through ze.d0, and the two results given to the comparer supplied through setComparer.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.ze;

/** Compares object members by name. */
class EntryKeyComparator extends Comparer {
    @Override
    public int a(Object src1, Object src2) {
        // Either argument that is not a JsonObject.Member makes JsonEntryCast throw before any
        // comparison.
        JsonObject.Member entry1 = JsonEntryCast.cast(src1);
        JsonObject.Member entry2 = JsonEntryCast.cast(src2);
        Object name1 = ze.d0(entry1.getName());
        Object name2 = ze.d0(entry2.getName());
        return getComparer().a(name1, name2);
    }

    public final Comparer getComparer() {
        // The field is read through RequiredField.a together with its name.
        return (Comparer) RequiredField.a(this, "comparer", this.comparer);
    }

    public final void setComparer(Comparer value) {
        this.comparer = value;
    }

    private Comparer comparer;
}
