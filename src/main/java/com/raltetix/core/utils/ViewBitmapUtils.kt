/*
 * Turns views and photo files into bitmaps and bytes. captureViewAsBitmap measures, lays out and
 * draws a view offscreen. compressAndSaveImage chains decodeSampledBitmap (which uses
 * calculateInSampleSize), readRotationDegrees and rotateBitmap, then writes a JPEG to a fixed
 * cache file. bitmapToPngBytes serialises a bitmap losslessly into memory.
 */
package com.raltetix.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.View
import com.raltetix.core.commonutils.ScreenUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 处理图片的压缩与旋转工具类
 */
object ViewBitmapUtils {

    private const val TAG = "PMSManagerPhoto"

    /**
     * 截取视图为 Bitmap.
     *
     * @param view 视图
     * @return 视图的截图 Bitmap
     */
    fun captureViewAsBitmap(view: View): Bitmap {
        // 设置视图的宽高
        view.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(view.context), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(view.context), View.MeasureSpec.AT_MOST)
        )
        // Layout assigns the measured size to width and height; without it an unattached view
        // reports 0 and createBitmap throws. The AT_MOST specs let the view wrap its content up to
        // the screen size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // 创建 Bitmap
        val cacheBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)

        // 创建画布
        val canvas = Canvas(cacheBitmap)
        // RGB_565 has no alpha channel, so the white fill gives transparent areas a white
        // background instead of black.
        canvas.drawColor(Color.WHITE)

        // 绘制视图到 Bitmap
        view.draw(canvas)

        return cacheBitmap
    }



    /**
     * 根据原始图片的方向旋转图片
     * @param rotationDegrees Float
     * @param bitmap Bitmap?
     * @return Bitmap?
     */
    fun rotateBitmap(rotationDegrees: Float, bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(rotationDegrees)
            // The filter flag smooths the resampled pixels; a 90 or 270 degree turn swaps the
            // output's width and height.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else bitmap
    }


    /**
     * 计算图片的采样率
     * @param options BitmapFactory.Options
     * @param reqWidth Int 指定的目标宽度
     * @param reqHeight Int 指定的目标高度
     * @return Int 采样率
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 图片原始宽高
        val height = options.outHeight
        val width = options.outWidth
        // Example: a 1080x1920 photo against 480x800 gives 1920/800 = 2.4, rounded to 2, and
        // 1080/480 = 2.25, rounded to 2, so 2 is returned. Keeping the smaller ratio keeps the
        // decoded size nearer the target, and a photo within both limits keeps 1.
        var inSampleSize = 1

        // 如果原始图片的高度或宽度大于目标值
        if (height > reqHeight || width > reqWidth) {
            // 计算最大可能的采样率
            val widthRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val heightRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // 选择较小的采样率
            inSampleSize = if (widthRatio < heightRatio) widthRatio else heightRatio
        }

        return inSampleSize
    }

    /**
     * 根据指定的宽度和高度来压缩图片
     * @param filePath String? 图片路径
     * @return Bitmap?
     */
    fun decodeSampledBitmap(filePath: String?): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass only fills outWidth and outHeight without allocating pixels; the second
        // pass decodes with the computed sample size against a fixed 480x800 target.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        // 计算并设置采样率
        options.inSampleSize = calculateInSampleSize(options, 480, 800)
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 读取图片的方向信息
     * @param filePath String
     * @return Float
     */
    fun readRotationDegrees(filePath: String): Float {
        try {
            val exifInterface = ExifInterface(filePath)
            val orientation =
                exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL,
                )

            // Only the three plain rotations map to degrees; normal, mirrored and transposed
            // orientations, and an unreadable file, all give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270f
                else ->  return 0f
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return 0f
    }


    /**
     * 根据图片的原始文件路径返回压缩后的缓存地址
     * @param filePath String
     * @return String?
     */
    fun compressAndSaveImage(filePath: String): String? {
        val file = File(filePath)
        // 根据指定的宽度和高度压缩后的Bitmap
        var compressedBitmap: Bitmap?= decodeSampledBitmap(filePath)
        // 读取图片的方向信息
        val rotationDegrees = readRotationDegrees(filePath)
        // 按需旋转图片的方向
        if (rotationDegrees != 0f) {
            // Decoding ignores EXIF orientation, so rotation is applied afterwards to the already
            // downsampled bitmap, which keeps the rotation cheap.
            compressedBitmap = rotateBitmap(rotationDegrees, compressedBitmap)
        }
        // 压缩后的路径
        val cacheFile = File(Constants.cachedUserId, "temp_image.jpg")
        try {
            // The output name is fixed inside the Constants.cachedUserId directory, so each call
            // replaces the previous result; the parent directory is created on first use.
            if (!cacheFile.exists()) {
                cacheFile.parentFile.mkdirs()
            } else {
                cacheFile.delete()
            }

            val fileOutputStream = FileOutputStream(cacheFile)

            // 压缩bitmap图片写入流，可以把结果写入到文件
            compressedBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)
            // 关闭流
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the original, uncompressed path is returned, so callers always
            // receive a path.
            return filePath
        }
        return cacheFile.path
    }


    /**
     * Bitmap to ByteArray
     */
    fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // 将Bitmap压缩为PNG格式，并写入ByteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }
}
