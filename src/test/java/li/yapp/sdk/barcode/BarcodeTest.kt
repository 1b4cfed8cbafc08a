package li.yapp.sdk.barcode

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Size
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel
import li.yapp.sdk.start.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The reader opened from the sample form's text field (stubs/server/data/api/form2/1.json): a code
 * the analyzer decodes (no camera gives frames here, so the test hands the decoded text to the
 * reader's view model, as the analyzer does) fills the field and is kept in the history, whose row
 * returns it again.
 */
class BarcodeTest : AppTest("barcode-test") {
    @Test
    fun scanReturnsToTheFormAndIsKeptInTheHistory() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("Form"))
        assertTrue(driver.tap("Scan a barcode"))
        val reader = driver.top as YLBarcodeReaderActivity
        val fragment = reader.supportFragmentManager.fragments.single() as YLBarcodeReaderFragment
        val viewModel = ViewModelProvider(fragment)[YLBarcodeReaderViewModel::class.java]
        assertTrue("${viewModel.state.value} ${driver.texts()}", "Point the camera at a barcode or QR code." in driver.texts())
        viewModel.onBarcodeRead(CODE)
        driver.settle()
        assertTrue(reader.isFinishing)
        assertTrue(driver.texts().toString(), CODE in driver.texts())

        assertTrue(driver.tap("Scan a barcode"))
        assertTrue(driver.tap("Scan history"))
        assertTrue(driver.texts().toString(), CODE in driver.texts())
        assertTrue(driver.tap(CODE))
        assertTrue(driver.top !is YLBarcodeReaderActivity)
        assertTrue(driver.texts().toString(), CODE in driver.texts())
    }

    /** Gives the device a back camera, as a phone has one (features and camera2 characteristics). */
    private fun addBackCamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadow.set(
            CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE),
        )
        shadow.set(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().apply {
                for (size in SIZES) {
                    addOutputSize(ImageFormat.PRIVATE, size)
                    addOutputSize(ImageFormat.YUV_420_888, size)
                    addOutputSize(HAL_PIXEL_FORMAT_BLOB, size)
                }
            }.build(),
        )
        val cameraManager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameraManager).addCamera("0", characteristics)
    }

    companion object {
        private const val CODE = "https://service.example/scanned/1"

        /** The internal (HAL) format the stream map holds JPEG outputs as. */
        private const val HAL_PIXEL_FORMAT_BLOB = 0x21

        /** The output sizes of the camera, as a phone's back camera lists them. */
        private val SIZES = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))
    }
}
