package li.yapp.sdk.barcode

import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.start.AppTest
import li.yapp.sdk.start.addBackCamera
import li.yapp.stubs.camera.CameraStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The reader opened from the sample form's text field (stubs/server/data/api/form2/1.json): the
 * stand-in camera shows it a QR code made for the run, which the analyzer reads; the code fills
 * the field and is kept in the history, whose row returns it again.
 */
class BarcodeTest : AppTest("barcode-test") {
    @After
    fun clearTheCode() {
        System.clearProperty(CameraStandIn.PROPERTY)
    }

    @Test
    fun scanReturnsToTheFormAndIsKeptInTheHistory() {
        System.setProperty(CameraStandIn.PROPERTY, CODE)
        addBackCamera()
        server.start()
        driver.launch(null)
        assertTrue(driver.tap("Form"))
        assertTrue(driver.tap("Scan a barcode"))
        repeat(20) { if (CODE !in driver.texts()) driver.settle() }
        assertTrue(driver.top !is YLBarcodeReaderActivity)
        assertTrue(driver.texts().toString(), CODE in driver.texts())

        System.clearProperty(CameraStandIn.PROPERTY)
        assertTrue(driver.tap("Scan a barcode"))
        assertTrue(driver.tap("Scan history"))
        assertTrue(driver.texts().toString(), CODE in driver.texts())
        assertTrue(driver.tap(CODE))
        assertTrue(driver.top !is YLBarcodeReaderActivity)
        assertTrue(driver.texts().toString(), CODE in driver.texts())
    }

    private companion object {
        const val CODE = "https://service.example/scanned/1"
    }
}
