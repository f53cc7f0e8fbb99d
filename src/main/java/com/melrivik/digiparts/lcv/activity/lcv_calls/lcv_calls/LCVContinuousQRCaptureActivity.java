/*
 * Runs a camera barcode scanner that decodes continuously and sends each new decoded text to the
 * static DataPassListener that LCVCallManagementActivity sets before starting it. The callback
 * drops null text and repeats of the previous text, beeps and vibrates, then forwards the text.
 * The camera follows the activity's resume and pause, and onDestroy clears the listener.
 */
package com.melrivik.digiparts.lcv.activity.lcv_calls.lcv_calls;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.al.digipartsprd2.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.List;

/**
 *  Calls QR scanner class
 * <p>
 * This is a basic class for continuously scanning
 * QR codes and passing each new result on
 */

public class LCVContinuousQRCaptureActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeView;
    private com.google.zxing.client.android.BeepManager beepManager;
    /**
     * Last forwarded text; only a change from it is forwarded, so the scan sequence A, A, B, A
     * forwards A, B, A.
     */
    private String lastText;
    /**
     * Static hand-off that must be set before this activity starts; if it is null, the first new
     * scan throws inside the callback and shows the error toast instead.
     */
    public static LCVCallManagementActivity.DataPassListener onDatatoPass;

    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }

        @Override
        public void barcodeResult(BarcodeResult result) {

            try {
                if (result.getText() == null ||
                        result.getText().equals(lastText)) {
                    return;
                }
                // Prevent duplicate scans
                lastText = result.getText();
                beepManager.playBeepSoundAndVibrate();

                onDatatoPass.onScanQRCouponResponse(lastText);

            } catch (Exception e) {
                Toast.makeText(LCVContinuousQRCaptureActivity.this, "Exception occurred while scanning QR Code", Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);
        barcodeView = findViewById(R.id.barcode_scanner);
        barcodeView.getBarcodeView().getCameraSettings().setAutoFocusEnabled(false);
        barcodeView.getBarcodeView().getCameraSettings().setContinuousFocusEnabled(false);

        barcodeView.setStatusText("Scan QR Code");

        // Only QR and Code 39 are decoded, and setting the decoder factory after
        // initializeFromIntent makes this list the one in effect.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);

        barcodeView.initializeFromIntent(getIntent());
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.decodeContinuous(callback);

        beepManager = new com.google.zxing.client.android.BeepManager(this);

        Button button = findViewById(R.id.btnBack);
        button.setOnClickListener(v -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera decodes only while the activity is in the foreground, and it is paused again
        // in onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /**
     * A single decode uses the same callback, so the null and duplicate checks apply here too.
     */
    public void triggerScan(View view) {
        barcodeView.decodeSingle(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field drops the reference to the calling screen's listener once this
        // scanner is destroyed.
        onDatatoPass = null;
    }
}
