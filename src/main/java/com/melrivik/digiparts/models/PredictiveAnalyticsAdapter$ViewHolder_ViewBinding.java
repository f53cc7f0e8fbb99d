/*
 * Connects a PredictiveAnalyticsAdapter.ViewHolder to the four text views of its row, storing each
 * in the holder's package-private field; unbind clears them once.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class PredictiveAnalyticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PredictiveAnalyticsAdapter.ViewHolder target;

    public PredictiveAnalyticsAdapter$ViewHolder_ViewBinding(PredictiveAnalyticsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, using
        // the quoted field name in the message.
        target.tvPartNo = Utils.findRequiredViewAsType(source, R.id.tvPartNo, "field 'tvPartNo'", TextView.class);
        target.tvPartDesc = Utils.findRequiredViewAsType(source, R.id.tvPartDesc, "field 'tvPartDesc'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    }

    @Override
    public void unbind() {
        PredictiveAnalyticsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the check above and throw.
        this.target = null;

        target.tvPartNo = null;
        target.tvPartDesc = null;
        target.tvQuantity = null;
        target.tvValue = null;
    }
}
