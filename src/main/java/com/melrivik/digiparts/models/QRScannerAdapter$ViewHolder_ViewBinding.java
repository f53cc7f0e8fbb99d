/*
 * Links a QRScannerAdapter.ViewHolder's tvCoupan field to the TextView in its row, and unbind
 * clears it again.
 */
package com.melrivik.digiparts.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.al.digipartsprd2.R;

public class QRScannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QRScannerAdapter.ViewHolder target;

    public QRScannerAdapter$ViewHolder_ViewBinding(QRScannerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no TextView with that id.
        target.tvCoupan = Utils.findRequiredViewAsType(source, R.id.tvCoupan, "field 'tvCoupan'", TextView.class);
    }

    @Override
    public void unbind() {
        QRScannerAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCoupan = null;
    }
}
