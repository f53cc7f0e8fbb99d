/*
 * Runs the camera scanner continuously for QR and Code 39 codes and hands each newly decoded text
 * to the static listener set by CallManagementActivity. The decoder callback drops a repeat of the
 * last text, beeps and vibrates, then forwards the text. The camera follows the activity's pause
 * and resume, and onDestroy clears the listener.
 */
package com.melrivik.digiparts.activity.calls;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.al.digipartsprd2.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.google.zxing.client.android.BeepManager;

public class ContinuousQRCaptureActivity extends AppCompatActivity {


    /**
     * Static so that it can be set before this activity exists; it has to be set before the first
     * scan.
     */
    public static CallManagementActivity.CallDataListener onDatatoPass;
    /**
     * Only the immediately preceding text is remembered, so scanning A, A, B, A forwards A, B, A.
     */
    private String lastText;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;

    private com.journeyapps.barcodescanner.BarcodeCallback callback = new com.journeyapps.barcodescanner.BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {

            try {
                // A null text or a repeat of the last one returns before the beep.
                if (result.getText() == null || result.getText().equals(lastText)) {
                    return;
                }
                lastText = result.getText();
                beepManager.playBeepSoundAndVibrate();
                onDatatoPass.onScanQRCouponResponse(lastText);
            } catch (Exception e) {
                Toast.makeText(ContinuousQRCaptureActivity.this, "Exception occurred while scanning QR Code", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        barcodeView.getBarcodeView().getCameraSettings().setAutoFocusEnabled(false);
        barcodeView.getBarcodeView().getCameraSettings().setContinuousFocusEnabled(false);
        barcodeView.setStatusText("Scan QR Code");

        // Only these two formats are decoded; other symbologies are ignored.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);

        // initializeFromIntent runs first, so the decoder factory set on the next line replaces
        // any decoder settings it took from the intent.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Results start only once resume starts the camera, so beepManager is created before the
        // first callback can run.
        barcodeView.decodeContinuous(callback);

        beepManager = new BeepManager(this);

        Button backButton = (Button) this.findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContinuousQRCaptureActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the static field drops the listener reference once this screen is gone.
        onDatatoPass = null;
    }


    /**
     * Uses the same callback, so a single scan still skips a repeat of the last text.
     */
    public void triggerScan(View view) {
        barcodeView.decodeSingle(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first claim on each key; keys it does not handle go to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on pause and restarted on resume, so scanning stops while the
        // screen is not in front.
        barcodeView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

}
