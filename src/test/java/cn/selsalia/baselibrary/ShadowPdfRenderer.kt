package cn.selsalia.baselibrary

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * PdfRenderer is native (pdfium) and Robolectric has no shadow for it: these two count the pages of
 * the downloaded file and hand out plain grey pages of a fixed size. PdfPreviewActivityTest and the
 * start (AppStart) use them.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private var pageCount = 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pageCount = Regex("/Type\\s*/Page(?!s)").findAll(text).count()
    }

    @Implementation
    protected fun getPageCount() = pageCount

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {}

    @Implementation
    protected fun getWidth() = 200

    @Implementation
    protected fun getHeight() = 300

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) = destination.eraseColor(Color.LTGRAY)

    @Implementation
    protected fun close() {}
}
