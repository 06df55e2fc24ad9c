/*
 * Follows a QR scan from the news home to the web page. setUp starts the server, points the API
 * client and routes at this test's Application, and stores a config whose title bar has the scan
 * button, plus one column. openScanner taps that button and walks the permission dialog and the
 * system request. It returns the scanner opened for a result. takePhoto answers the scanner's
 * camera request with a bitmap, and the test hands the scanner's result back to the home, which
 * must start the web page with the scanned link.
 */
package com.raltetix.core

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.raltetix.core.assertTickUntil as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.zxing.android.CaptureActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.WebViewActivity
import com.raltetix.modulehome.fragment.NewsHomeFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/**
 * The QR scanner as the news home's title bar opens it: the camera permission is explained and
 * asked for, the scanner reads the code in the photo taken, and the home opens the scanned link in
 * the web page.
 */
@RunWith(RobolectricTestRunner::class)
class BaseScannerTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Each test starts its own server, and the config and columns below go into that server's
        // store.
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // Applies the global config with no argument before any screen reads it.
        AppConfig.applyGlobalConfig(null)
        routeFrom(app)
        // the title bar of style 2 holds the scan button
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf(
            "themeColor" to "#E64C3D", "isEnabledGray" to false, "columnFontSize" to 16,
            "nav" to mapOf("logo" to "", "logoSizeType" to 0, "backgroundColor" to "#FFFFFF", "styleType" to 2,
                "isEnabledTopMine" to false, "isEnabledGlobalSlideRender" to false, "isEnabledMainColumnSlideRender" to false,
                "slideRenderLogo" to "",
                "columnBar" to mapOf("isEnabledBackgroundColor" to false, "backgroundColor" to "", "isEnabledFontColor" to false, "fontColor" to "")),
            "article" to mapOf("isCircularBead" to false, "styleType" to 0),
            "slide" to mapOf("styleType" to 0, "animationType" to 0, "isEnabled" to true, "pointPositionType" to 0,
                "pointStyleType" to 1, "slideCornerType" to 0, "slideRatio" to 1.0, "maskRows" to 1, "maskStyle" to 0, "maskAlpha" to 50),
            "tabbar" to mapOf("count" to 1, "extrudeIndex" to -1, "iconType" to 1, "styleType" to 1, "backgroundImage" to "",
                "items" to listOf(mapOf("icon" to "", "id" to 1, "name" to "首页", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Index")))))
        // A single main, fixed column, so the home opens with one column page.
        server.store.putColumns(0, 1L, listOf(mapOf("id" to "71", "name" to "推荐", "isMain" to true, "isFixed" to true,
            "columnType" to 1, "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=71")))
    }

    /**
     * Draws the encoded text as a 200×200 opaque bitmap that the scanner can read back.
     */
    private fun qrPhoto(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Pixels are row-major as createBitmap expects: index i is column i % 200 and row i / 200,
        // so i = 401 is x 1, y 2. Set modules are opaque black, the rest -1, opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    /** Taps the home's scan button, lets the camera in and returns the scanner it opened, with its request. */
    private fun openScanner(): Triple<MainActivity, Intent, CaptureActivity> {
        val main = screens.open(MainActivity::class.java).setup().get()
        // The home fragment's view comes up after the config and columns load, so tick rounds run
        // until its scan button exists; the wait fails after 10 s.
        waitFor { main.supportFragmentManager.fragments.any { it is NewsHomeFragment && it.view?.findViewById<View>(R.id.iv_scan2) != null } }
        val home = main.supportFragmentManager.fragments.first { it is NewsHomeFragment }
        home.requireView().findViewById<View>(R.id.iv_scan2).performClick()

        // without the camera permission the reason is shown first; "open" asks the system
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // tv_open is the dialog's button that goes on to the system permission request.
        dialog.findViewById<View>(R.id.tv_open).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Granting in the shadow first means any permission check made while the result is handled
        // sees the camera allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // 0 is PackageManager.PERMISSION_GRANTED, delivered under the request code the activity
        // asked with.
        main.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        // Runs what handling the result posted, which includes starting the scanner for a result.
        shadowOf(Looper.getMainLooper()).idle()

        val scan = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // The home and its request intent are returned too, so the scanner's result can be handed
        // back to the home under that same request.
        return Triple(main, scan, screens.open(CaptureActivity::class.java, scan).setup().get())
    }

    /** The scanner's "take a photo" button, answered by the camera app with the given photo. */
    private fun takePhoto(scanner: CaptureActivity, photo: Bitmap) {
        // Relies on the scanner's layout: the content view's first child holds the buttons, and
        // the one at index 1 takes a photo.
        val buttons = (scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        (buttons.getChildAt(1) as Button).performClick()
        val camera = shadowOf(scanner).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The photo comes back as the "data" extra, the small bitmap an image-capture answer
        // carries.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("data", photo))
    }

    @Test
    fun aScannedLinkOpensInTheWebPage() {
        val (main, scan, scanner) = openScanner()
        takePhoto(scanner, qrPhoto("https://news.example/act.html"))
        assertTrue(scanner.isFinishing)
        // A readable code makes the scanner finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)

        // Robolectric does not deliver results between activities by itself, so the scanner's
        // result code and intent are handed to the home as the system would.
        shadowOf(main).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://news.example/act.html", started.getStringExtra("INTENT_PAGE_URL"))
    }

    @Test
    fun aPhotoWithoutACodeLeavesTheScannerOpen() {
        val (_, _, scanner) = openScanner()
        // An all-white 100×100 bitmap holds no code, so the scanner stays open and shows a toast.
        takePhoto(scanner, Bitmap.createBitmap(IntArray(100 * 100) { -1 }, 100, 100, Bitmap.Config.ARGB_8888))
        assertFalse(scanner.isFinishing)
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
    }
}
