/*
 * Exercises the image picker the way pages call it, starting screens for a result and reading the
 * ImageItem list they answer with. A fake media provider gives three photos. openPicker starts the
 * picker from a caller activity, opens the grid screen with the started intent, waits for the
 * expected cell count and lays out the grid so cells can be clicked. Controls are found by
 * position in each screen's layout because they are reached without ids. Camera and video tests
 * hand the system capture results back with receiveResult and then pass the inner screen's result
 * on to the screen that started it.
 */
package com.raltetix.core

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.imagepicker.PickerOptions
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.imagepicker.camera.CaptureActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImagePreviewActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImageTakeActivity
import com.raltetix.core.widget.media.model.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.io.File

/** The image picker as the publishing and settings pages use it: opened for a result, answered with the picked images. */
@RunWith(RobolectricTestRunner::class)
class BasePickerTest {

    @get:Rule
    val screens = Screens()

    /** The device's media store with three photos, newest first. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        // Selection and sort are ignored; the three rows come back p1, p2, p3 with DATE_ADDED 99,
        // 98, 97, which is newest first.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            for (i in 1..3) {
                val row = mapOf(
                    MediaStore.Images.Media.DISPLAY_NAME to "p$i.jpg", MediaStore.Images.Media.DATA to "/sdcard/DCIM/p$i.jpg",
                    MediaStore.Images.Media.SIZE to 1000L, MediaStore.Images.Media.WIDTH to 10, MediaStore.Images.Media.HEIGHT to 10,
                    MediaStore.Images.Media.MIME_TYPE to "image/jpeg", MediaStore.Images.Media.DATE_ADDED to (100L - i),
                    MediaStore.Images.Media._ID to i.toLong()
                )
                // Values follow the projection's column order, and a column missing from the map
                // gets null; a null projection throws here.
                cursor.addRow(projection!!.map { row[it] })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The activity that opens the picker and later receives its result.
     */
    private val caller = screens.open(FragmentActivity::class.java).setup().get()

    @Before
    fun mediaStore() {
        // Registered under the "media" authority, so queries on MediaStore's content URIs reach
        // Photos.
        ShadowContentResolver.registerProviderInternal("media", Photos())
    }

    /** Opens the picker the way the pages do and returns the grid screen it started. */
    private fun openPicker(options: PickerOptions, cells: Int): ImageGridActivity {
        ImagePicker.openImagePicker(caller, 7, options)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val grid = screens.open(ImageGridActivity::class.java, started.intent).setup().get()
        val list = gridList(grid)
        // The photos load asynchronously, so the test idles until the adapter holds all cells.
        idleUntil { list.adapter!!.itemCount >= cells }
        layOut(list)
        return grid
    }

    /**
     * The screen's layout root is the first child of the content view; the grid list is its second
     * child.
     */
    private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout

    private fun gridList(grid: Activity) = root(grid).getChildAt(1) as RecyclerView

    private fun tap(grid: Activity, position: Int) {
        val list = gridList(grid)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Laid out again after each tap so the view holders are current for the next tap.
        layOut(list)
    }

    @Suppress("UNCHECKED_CAST")
    private fun picked(activity: Activity): List<String> {
        // Fails unless the screen set RESULT_OK, then returns the picked paths in the order of the
        // result list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val items = shadowOf(activity).resultIntent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
        return items.map { it.path }
    }

    @Test
    fun multiPickStopsAtTheLimitAndAnswersWithThePickedImagesInOrder() {
        val grid = openPicker(PickerOptionsFactory.create().setShowCamera(true).setPickType(PickerOptions.PickType.Image)
            .setMultiMode(true).setSelectMax(2), 4)
        // cell 0 is the camera; the photos follow, newest first
        assertEquals(4, gridList(grid).adapter!!.itemCount)
        tap(grid, 3)
        tap(grid, 1)
        // With setSelectMax(2) and two already picked, this tap does not add a third.
        tap(grid, 2) // a third one is refused
        val done = (root(grid).getChildAt(0) as LinearLayout).getChildAt(2) as TextView
        assertEquals("完成(2/2)", done.text.toString())
        done.performClick()
        // The answer keeps tap order: cell 3 is p3 and cell 1 is p1.
        assertEquals(listOf("/sdcard/DCIM/p3.jpg", "/sdcard/DCIM/p1.jpg"), picked(grid))
    }

    @Test
    fun theCameraCellAnswersWithThePhotoTaken() {
        val grid = openPicker(PickerOptionsFactory.create().setShowCamera(true).setPickType(PickerOptions.PickType.Image)
            .setMultiMode(true).setSelectMax(9), 4)
        // Cell 0 is the camera; it starts ImageTakeActivity for a result, which in turn asks for a
        // system capture.
        tap(grid, 0)
        val take = shadowOf(grid).nextStartedActivityForResult.intent
        val camera = screens.open(ImageTakeActivity::class.java, take).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.action)
        // A small bitmap sent back in the "data" extra, the way a capture without an output URI
        // answers.
        val photo = Bitmap.createBitmap(IntArray(16 * 9) { -1 }, 16, 9, Bitmap.Config.ARGB_8888)
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, Intent().putExtra("data", photo))

        // Passes the camera screen's result to the grid as the system would deliver it.
        shadowOf(grid).receiveResult(take, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val taken = picked(grid).single()
        // The photo is expected to be saved as a non-empty .jpg file; its path is the failure
        // message.
        assertTrue(taken, taken.endsWith(".jpg") && File(taken).length() > 0)
    }

    @Test
    fun theVideoCaptureScreenAnswersWithTheRecordedVideo() {
        // the micro video home opens it with a plain intent, for a result
        val capture = screens.open(CaptureActivity::class.java, Intent(caller, CaptureActivity::class.java)).setup().get()
        val record = shadowOf(capture).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.action)
        val recorded = Uri.parse("content://recorder/v1")
        // The 64 bytes served for the recorder URI are expected to be copied into the video file,
        // hence a length of 64.
        shadowOf(capture.contentResolver).registerInputStream(recorded, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        shadowOf(capture).receiveResult(record, Activity.RESULT_OK, Intent().setData(recorded))

        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        @Suppress("UNCHECKED_CAST")
        val video = (shadowOf(capture).resultIntent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>).single()
        assertEquals("video/mp4", video.mimeType)
        assertEquals(64L, File(video.path).length())
    }

    @Test
    fun withoutACameraAppTheCameraScreenSaysSoAndClosesOnOk() {
        // checkActivities(true) makes a start fail when no activity resolves the intent, so the
        // device has no camera app.
        shadowOf(caller.application).checkActivities(true)
        val camera = screens.open(ImageTakeActivity::class.java).setup().get()
        // Idling lets the screen show its message dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("没有可用的相机", shadowOf(message).message.toString())
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the OK handler, which finishes the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(camera.isFinishing)
    }

    @Test
    fun singlePickAnswersWithTheTappedImageAtOnce() {
        // Without the camera cell there are three cells, so cell 1 is p2.
        val grid = openPicker(PickerOptionsFactory.create().setShowCamera(false).setMultiMode(false).setSelectMax(1), 3)
        assertEquals(3, gridList(grid).adapter!!.itemCount)
        tap(grid, 1)
        // Single mode answers on the tap itself, with no done button pressed.
        assertEquals(listOf("/sdcard/DCIM/p2.jpg"), picked(grid))
    }

    @Test
    fun previewAnswersWithTheImagesLeftAfterADelete() {
        val images = (1..3).map { ImageItem.ImageItemBuilder.builder().path("/sdcard/DCIM/p$it.jpg").mimeType("image/jpeg").build() }
        // Opens the preview on index 1 of three images, with 9 as the limit.
        ImagePicker.previewImage(caller, images, 1, 9)
        val started = shadowOf(caller).nextStartedActivityForResult
        val preview = screens.open(ImagePreviewActivity::class.java, started.intent).setup().get()
        val bar = root(preview).getChildAt(0) as LinearLayout
        // The counter is 1-based: index 1 of 3 shows "2/3".
        assertEquals("2/3", (bar.getChildAt(1) as TextView).text.toString())
        (bar.getChildAt(2) as TextView).performClick()
        // After the bar's child 2 deleted the shown image p2, child 0 answers with the images
        // left, p1 and p3.
        bar.getChildAt(0).performClick()
        assertEquals(listOf("/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p3.jpg"), picked(preview))
    }
}
