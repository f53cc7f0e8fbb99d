/*
 * Shows a fixed layout for pending QR codes: the fragment only inflates its layout and does no
 * setup, reads no arguments and keeps no state.
 */
package com.melrivik.digiparts.fragments.mis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.al.digipartsprd2.R;
import com.melrivik.digiparts.base.BaseFragment;

public class QRCodePending extends BaseFragment {

    private static final String TAG = "QRCodePending";

    public QRCodePending() {

    }

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static QRCodePending newInstance() {
        return new QRCodePending();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework itself adds the returned view to the
        // container.
        return inflater.inflate(R.layout.mis_qrcode_pending, container, false);
    }

    @Override
    protected void setUp(View view) {

    }
}
