/*
 * Dialog that lets the user choose an image from the gallery or take a new photo, then turns the
 * host activity's result into a file path. Album and camera taps request permissions through
 * PermissionUtils, launch the pick or capture intent on the activity once granted, and dismiss the
 * dialog right away. Results arrive later through the activity, which forwards them to
 * handleActivityResult and onRequestPermissionsResult. imageFile is shared between capturePhoto
 * and the capture branch of handleActivityResult, so the same dialog instance must receive the
 * capture result.
 */
package com.raltetix.qcmedia.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.utils.PermissionUtils;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.core.utils.ViewBitmapUtils;
import com.raltetix.qcmedia.ui.utils.ImageCaptureUtils;
import com.raltetix.core.utils.FileTypeUtils;

import java.io.File;

public class PhotoSelectDialog extends Dialog {

    private TextView albumView;
    private TextView cameraView;
    private TextView cancelView;
    private Activity activity;
    /**
     * These request codes tell this dialog's permission and activity requests apart;
     * handleActivityResult and onRequestPermissionsResult match on them, so the host must forward
     * the codes unchanged.
     */
    private int storagePermissionRequestCode = 331;
    private int cameraPermissionRequestCode = 332;

    /**
     * Needs an Activity rather than a plain Context because permission requests,
     * startActivityForResult and the media scan broadcast are all issued on it.
     */
    public PhotoSelectDialog(@NonNull Activity context) {
        super(context, R.style.FullDialog);
        this.activity = context;
    }

    private final int pickImageRequestCode = 323;
    private final int captureRequestCode = 321;
    private File imageFile;
    /**
     * 图片名称
     */
    private String imageName = "Image.jpg";


    /**
     * 从相册中选取
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, pickImageRequestCode);
    }

    /**
     * 照相
     */
    private void capturePhoto() {
        // 每次拍照使用以当前时间戳命名的子目录
        File directory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // imageFile must be set before takePhoto, because handleActivityResult later reads it to
        // locate the captured photo.
        imageFile = new File(directory, imageName);
        ImageCaptureUtils.takePhoto(activity, imageFile, captureRequestCode);
    }


    public String handleActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is the value of Activity.RESULT_OK; any other result code, such as a cancel, skips
        // both branches and returns null.
        if (-1 == resultCode) {
            String path = null;
            switch (requestCode) {
                case captureRequestCode:
                    //获取指定路径下的照片
                    Uri uri = Uri.fromFile(imageFile);
                    //发送广播以扫描sd卡中的图片文件
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    activity.sendBroadcast(mediaScanIntent);

                    // Example: a capture saved as Image.jpg in its timestamp directory returns the
                    // compressed copy's path when compressAndSaveImage yields a non-empty path,
                    // and the original file's path otherwise.
                    if (!TextUtils.isEmpty(imageFile.getPath())) {
                        String compressedPath = ViewBitmapUtils.INSTANCE.compressAndSaveImage(imageFile.getPath());
                        if(!TextUtils.isEmpty(compressedPath)){
                            return compressedPath;
                        }else {
                            return imageFile.getPath();
                        }
                    } else {
                        com.raltetix.core.commonutils.ToastUtils.showToast(getContext(), "错误的文件类型");
                    }

                    break;
                case pickImageRequestCode:
                    // A file URI gives its path directly, and a content URI is resolved by reading
                    // the DATA column of the first row the content resolver returns. Any other
                    // scheme leaves path null and ends in the wrong-file-type toast.
                    uri = data.getData();
                    if ("file".equals(uri.getScheme())) {
                        path = uri.getPath();
                    } else if ("content".equals(uri.getScheme())) {
                        ContentResolver resolver = activity.getContentResolver();
                        Cursor cursor = resolver.query(uri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            path = cursor.getString(index);
                        }
                    }

                    // The path must be non-empty and pass FileTypeUtils.isImage; if compression
                    // returns an empty path, the picked path is returned as is.
                    if (!TextUtils.isEmpty(path) && FileTypeUtils.isImage(path)) {
                        String compressedPath = ViewBitmapUtils.INSTANCE.compressAndSaveImage(path);
                        if(!TextUtils.isEmpty(compressedPath)){
                            return compressedPath;
                        }else {
                            return path;
                        }

                    } else {
                        com.raltetix.core.commonutils.ToastUtils.showToast(getContext(), "错误的文件类型");
                    }
                    break;
            }

        }
        // Null means no usable image: a non-OK result, an unmatched request code, or a rejected
        // file.
        return null;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each block reacts only to its own request code and needs every entry in grantResults to
        // be granted. The first denial shows the permission-denied dialog and returns, so one
        // denied permission blocks the action.
        if (requestCode == storagePermissionRequestCode && grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.INSTANCE.showPermissionDeniedDialog(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
            }
            // After every requested permission is granted, the pending album action runs from
            // here.
            pickImage();
        }

        if (requestCode == cameraPermissionRequestCode && grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.INSTANCE.showPermissionDeniedDialog(getContext(), Manifest.permission.CAMERA);
                    return;
                }
            }
            capturePhoto();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_select);

        albumView = findViewById(R.id.tv_album);
        cameraView = findViewById(R.id.tv_camera);
        cancelView = findViewById(R.id.tv_cancel);

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择图片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermissions(activity, storagePermissionRequestCode, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean isSuccess) {
                            if (isSuccess) {
                                pickImage();
                            } else {
                                com.raltetix.core.commonutils.ToastUtils.showToast(activity, "您未赋予权限，app不能打开相册，请赋予权限");
                            }

                        }
                    }, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    PermissionUtils.requestPermissions(activity, storagePermissionRequestCode, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onPermissionResult(boolean isSuccess) {
                            if (isSuccess) {
                                pickImage();
                            } else {
                                com.raltetix.core.commonutils.ToastUtils.showToast(activity, "您未赋予权限，app不能打开相册，请赋予权限");
                            }

                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, PermissionUtils.WRITE_EXTERNAL_STORAGE);
                }


                // dismiss runs as soon as the request is issued, before any permission result
                // arrives; the callbacks then work through the stored activity, not the dialog's
                // views.
                dismiss();
            }
        });


        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera taps always go through the camera permission request, whatever the SDK
                // level.
                PermissionUtils.requestPermissions(activity, cameraPermissionRequestCode, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean isSuccess) {
                        if (isSuccess) {
                            capturePhoto();
                        } else {

                            com.raltetix.core.commonutils.ToastUtils.showToast(activity, "您未赋予权限，app不能打开相机，请赋予权限");
                        }

                    }
                }, PermissionUtils.CAMERA);

                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
