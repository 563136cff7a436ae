/*
 * Hosts a barcode scanner screen and a second route that decodes a QR code from a gallery image.
 * onCreate builds the scanner view and wires the back and photo buttons to onClick. It then hands
 * the view to a CaptureManager, which receives every later lifecycle, key and permission callback.
 * The photo button launches a gallery pick; onActivityResult turns the returned URI into a file
 * path, and decodeImage runs QrCodeDecoder on a background thread. A decoded string goes back to
 * the caller as the "respond" extra with RESULT_OK and the activity closes; failures show a toast
 * and leave the scanner open.
 */
package com.cyvevo.patriarch.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cyvevo.api.utils.OpenSystemIntent;
import com.cyvevo.api.utils.StatusBarUtil;
import com.cyvevo.api.utils.ToastUtils;
import com.cyvevo.patriarch.R;
import com.cyvevo.patriarch.qrcode.QrCodeDecoder;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.reactivex.annotations.NonNull;

public class CustomizeCaptureActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Created in onCreate and used by every lifecycle, permission and state-saving forward below.
     */
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    /**
     * Override to use a different layout.
     *
     * @return the DecoratedBarcodeView
     */
    protected DecoratedBarcodeView initBarcodeView() {
        // The layout is set first so this lookup and the back and photo lookups in onCreate can
        // find their views.
        setContentView(R.layout.zxing_capture);
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ALBUM is the request code onClick uses for the gallery pick. Other request codes
        // and cancelled picks are ignored.
        if (requestCode == OpenSystemIntent.REQUEST_ALBUM && resultCode == RESULT_OK) {
            // A null path means the picked URI could not be resolved to a file, so there is
            // nothing to decode.
            String path = getPathFromUri(this, data.getData());
            if (path == null) {
                ToastUtils.showLong("解析图片失败");
                return;
            }

            decodeImage(path);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back button and the photo button are registered with this listener, so any
        // other id is the photo button.
        if (v.getId() == R.id.back) {
            finish();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The pick comes back to onActivityResult under this same request code.
            startActivityForResult(intent, OpenSystemIntent.REQUEST_ALBUM);
        }
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param path 图片路径
     */
    @SuppressLint("StaticFieldLeak")
    private void decodeImage(final String path) {
        // QrCodeDecoder runs in doInBackground off the main thread; onPostExecute runs on the main
        // thread, where the toast, setResult and finish are done.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                return QrCodeDecoder.decodeFile(path);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // When QrCodeDecoder gives no text, the activity stays open so the user can scan
                // or pick again.
                if (result == null) {
                    ToastUtils.showShort("图片获取失败,请重试");
                    return;
                }

                Intent i = new Intent();
                // The caller reads the decoded text from this "respond" extra.
                i.putExtra("respond", result);

                setResult(RESULT_OK, i);
                finish();
            }
        }.execute(path);
    }

    private String getPathFromUri(Context context, Uri uri) {
        // Only the DATA column is requested; for a media image it holds the file path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        String path;
        if (cursor == null) {
            // With no cursor, the URI's own path part is used as is.
            path = uri.getPath();
        } else {
            // An empty cursor, or one without the path column, yields no path.
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
            cursor.close();
        }
        return path;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, Color.BLACK, 40);
        this.barcodeView = initBarcodeView();
        View back = findViewById(R.id.back);
        View photo = findViewById(R.id.zxing_photo_img);

        back.setOnClickListener(this);
        photo.setOnClickListener(this);

        // CaptureManager must exist before decode starts and before onResume, onPause and the
        // other callbacks forward to it.
        capture = new CaptureManager(this, barcodeView);
        // Reads scan options from the launching intent and restores any state saved through
        // onSaveInstanceState.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded so CaptureManager can act on the camera permission result.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }
}
