/*
 * Writes a recompressed JPEG copy of an image file. copy2File creates the target and writes
 * whatever bytes imageZoom returns. imageZoom decodes the source through zoomBimtapFile, which
 * retries once at a doubled sample size after running out of memory. Files over 150 KB are then
 * shrunk with zoomImage by 1 / sqrt(size / 150) on each side and encoded at quality 50; other
 * files are encoded at quality 70.
 */
package com.obdatia.zsyb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZoomImage {

    /**
     * Returns true once the target is flushed, even if imageZoom returned null and the file is
     * left empty. Returns false when the source is missing or any step throws.
     */
    public boolean copy2File(File fromFile, File toFile) {
        boolean ok = false;
        if (fromFile.exists()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // 检查目标文件夹是否存在,不存在则新建
                toFile.getParentFile().mkdirs();
                // 新建文件
                toFile.createNewFile();
                // 文件输出流
                bos = new BufferedOutputStream(new FileOutputStream(toFile));

                byte[] buffer = imageZoom(fromFile);
                if (buffer != null) {
                    bos.write(buffer);
                }
                bos.flush();
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return ok;
    }

    // 图片缩放
    private Bitmap zoomBimtapFile(String bitmapSrc, BitmapFactory.Options opts) {

        Bitmap bitmap = null;

        // The existence checks run only when no options are passed in; default options start at
        // inSampleSize 1.
        if (opts == null) {
            if (bitmapSrc == null)
                return null;
            if (!(new File(bitmapSrc).exists())) // 检查图片文件是否存在
                return null;

            opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
        }

        // At most two decode attempts are made. An OutOfMemoryError doubles inSampleSize, e.g.
        // from 1 to 2, which halves each side; if the second attempt also fails, the loop ends and
        // null is returned.
        for (int i = 0; i < 2; i++) {

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(bitmapSrc);

                bitmap = BitmapFactory.decodeStream(fis, null, opts);
                fis.close();
                break;

            } catch (OutOfMemoryError err) { // 溢出则把insamplesize放大1倍
                err.printStackTrace();
                opts.inSampleSize *= 2;
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                continue;
            } catch (FileNotFoundException e) {
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }

        }
        return bitmap;

    }

    private byte[] imageZoom(File inputFile) {
        final int compressSize = 150; // 该数值代表图片大小的压缩极限，单位Kb
        int percent = 70; // JPEG 压缩质量
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        Bitmap bm = zoomBimtapFile(inputFile.getPath(), null);

        // Integer division happens before the double conversion; e.g. 600000 bytes gives 585 KB.
        // Then 585 / 150 = 3.9, and dividing each side by sqrt(3.9) ≈ 1.97 turns 3000 x 2000 into
        // about 1519 x 1013, cutting the pixel count by that same factor of 3.9.
        double dtsize = inputFile.length() / 1024;
        if (dtsize > compressSize) {
            double temp = dtsize / compressSize;
            try {
                Bitmap refBitmap = zoomImage(bm, bm.getWidth() / Math.sqrt(temp), bm.getHeight() / Math.sqrt(temp));

                if (bm != null) {
                    bm.recycle();
                    bm = null;
                }
                // The scaled image is encoded at quality 50, not at percent.
                refBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

                if (refBitmap != null) {
                    refBitmap.recycle();// 释放内存
                    refBitmap = null;
                }
                return baos.toByteArray();
            } catch (OutOfMemoryError err) {
            }
        }
        // Files of 150 KB or less, and any scaling attempt that ran out of memory, are re-encoded
        // at full size with quality 70.
        bm.compress(Bitmap.CompressFormat.JPEG, percent, baos);
        if (bm != null) {
            bm.recycle();// 释放内存
            bm = null;
        }
        return baos.toByteArray();
    }

    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }
}
