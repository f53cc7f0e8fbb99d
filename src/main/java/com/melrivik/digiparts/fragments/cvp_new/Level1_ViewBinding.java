/*
 * Looks up Level1's grid and no-data label by id and assigns them to its fields. A missing view or
 * a view of the wrong type throws at bind time.
 */
package com.melrivik.digiparts.fragments.cvp_new;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class Level1_ViewBinding implements Unbinder {
    private Level1 target;

    public Level1_ViewBinding(Level1 target, View source) {
        this.target = target;

        target.cvpGridLevel1 = Utils.findRequiredViewAsType(source, R.id.cvp_grid_level1, "field 'cvpGridLevel1'", GridView.class);
        target.noDataPg = Utils.findRequiredViewAsType(source, R.id.no_data_pg, "field 'noDataPg'", TextView.class);
    }

    @Override
    public void unbind() {
        Level1 target = this.target;
        // unbind may run only once: the first call nulls target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvpGridLevel1 = null;
        target.noDataPg = null;
    }
}
