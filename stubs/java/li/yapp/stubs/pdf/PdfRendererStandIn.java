package li.yapp.stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for Android's PDF renderer ({@code android.graphics.pdf.PdfRenderer} and its
 * {@code Page}), whose native part a run without a device (Robolectric) lacks: a Robolectric
 * shadow, registered in {@code src/test/resources/robolectric.properties} for the app's runs and
 * tests. PDFBox does the work: it reads the document from the descriptor, counts its pages, gives
 * a page's size in points and draws the page over the bitmap, scaled to fill it. Only the members
 * the app calls are here; a page is drawn with no clip and no transform, as the e-book reader
 * draws it.
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    @RealObject
    private PdfRenderer renderer;
    private ParcelFileDescriptor input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    /** The renderer owns the descriptor: closing it closes the document and the descriptor. */
    @Implementation
    protected void close() throws IOException {
        document.close();
        input.close();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
        Constructor<PdfRenderer.Page> constructor =
                PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
        constructor.setAccessible(true);
        return constructor.newInstance(renderer, index);
    }

    /** One page of the document, opened by {@link #openPage}. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {
        private PDDocument document;
        private int index;
        private int width;
        private int height;

        /** Reads the page's size in points, as it is shown (turned when the page is rotated). */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            PdfRendererStandIn owner = Shadow.extract(renderer);
            document = owner.document;
            this.index = index;
            PDPage page = document.getPage(index);
            boolean turned = page.getRotation() % 180 != 0;
            width = (int) (turned ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
            height = (int) (turned ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        /** Draws the page over what the bitmap holds, scaled to fill the whole bitmap. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            int bitmapWidth = destination.getWidth();
            int bitmapHeight = destination.getHeight();
            // PDFBox clears the page's area to the background first, here a transparent one.
            BufferedImage page = new BufferedImage(bitmapWidth, bitmapHeight, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = page.createGraphics();
            graphics.setBackground(new Color(0, true));
            new PDFRenderer(document).renderPageToGraphics(
                    index, graphics, bitmapWidth / (float) width, bitmapHeight / (float) height);
            graphics.dispose();
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            destination.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            BufferedImage image = new BufferedImage(bitmapWidth, bitmapHeight, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, bitmapWidth, bitmapHeight, pixels, 0, bitmapWidth);
            graphics = image.createGraphics();
            graphics.drawImage(page, 0, 0, null);
            graphics.dispose();
            image.getRGB(0, 0, bitmapWidth, bitmapHeight, pixels, 0, bitmapWidth);
            destination.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        }

        /** The document stays open for the next page; the renderer closes it. */
        @Implementation
        protected void close() {
        }
    }
}
