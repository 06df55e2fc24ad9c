/*
 * Reads a QR or bar code from a still image rather than a live camera preview. onCreate builds a
 * plain screen of buttons, and each button launches another app through start. onActivityResult
 * turns that app's answer into a Bitmap and hands it to decode. It then either returns the text to
 * the caller and finishes, or shows a toast and stays open for another try. decode is static, so
 * other code can run the same recognition on any Bitmap.
 */
package com.raltetix.core.zxing.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * The code scanner: reads a QR (or bar) code from a photo taken with the camera app or an image
 * picked from the gallery, and answers RESULT_OK with the code's text under "codedContent". An
 * image without a code says so and lets the user try again.
 */
public class CaptureActivity extends FragmentActivity {

    /**
     * Extra key under which callers read the decoded text from the result Intent.
     */
    public static final String CODED_CONTENT = "codedContent";
    /**
     * These request codes tell onActivityResult whether to look for a bitmap extra or a content
     * uri.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_GALLERY = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText("将二维码拍摄清楚，或从相册选择二维码图片");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);
        Button photo = new Button(this);
        photo.setText("拍照扫码");
        photo.setOnClickListener(v -> start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO));
        root.addView(photo);
        Button gallery = new Button(this);
        gallery.setText("从相册选择");
        gallery.setOnClickListener(v -> start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
        root.addView(gallery);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    private void start(Intent intent, int requestCode) {
        // With no app to handle the intent, the launch throws. The toast reports it and the screen
        // stays usable.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or camera shot returns silently, leaving the buttons for another
        // attempt.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // ACTION_IMAGE_CAPTURE without an output uri returns only a small thumbnail under "data".
        // The instanceof test also covers a missing extra.
        if (requestCode == REQUEST_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            bitmap = readBitmap(data.getData());
        }
        // A missing or unreadable image and an image without a code both end in the same
        // not-recognised toast.
        String content = bitmap == null ? null : decode(bitmap);
        if (content == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
        finish();
    }

    private Bitmap readBitmap(Uri uri) {
        // try-with-resources closes the stream. A null stream, undecodable bytes (decodeStream
        // gives null), an IOException or a runtime error such as a denied permission all yield
        // null.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The text of the code in the image, or null when it holds none. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel: a 1000 by 1000 image needs 1,000,000 ints, about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy. With no format hint, MultiFormatReader tries every
        // format it knows.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
