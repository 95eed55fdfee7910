/*
 * Serves a two-page PDF from a loopback HTTP server and checks that PdfPreviewActivity, started
 * with a title and the file's URL as extras, shows that title and one list item per page.
 * ShadowPdfRenderer and ShadowPdfPage, registered in Config, take PdfRenderer's place, counting
 * page objects in the downloaded bytes.
 */
package cn.selsalia.baselibrary

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.common.PdfPreviewActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class PdfPreviewActivityTest {

    @Test
    fun downloadsTheContractAndShowsEachPage() {
        // Two objects are typed /Page, as distinct from /Pages, and that is what the shadow
        // renderer counts, so 2 items are expected. ISO_8859_1 maps each character to one byte.
        val pdf = ("%PDF-1.4\n1 0 obj<</Type /Catalog /Pages 2 0 R>>endobj\n" +
            "2 0 obj<</Type /Pages /Kids [3 0 R 4 0 R] /Count 2>>endobj\n" +
            "3 0 obj<</Type /Page /Parent 2 0 R /MediaBox [0 0 200 300]>>endobj\n" +
            "4 0 obj<</Type /Page /Parent 2 0 R /MediaBox [0 0 200 300]>>endobj\n" +
            "trailer<</Root 1 0 R>>\n%%EOF\n").toByteArray(Charsets.ISO_8859_1)
        // Port 0 lets the system choose a free port, which is read back from server.address to
        // build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/contract.pdf") { exchange ->
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        server.start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PdfPreviewActivity::class.java)
                .putExtra("title_name", "合同预览")
                .putExtra("key_pdf_url", "http://127.0.0.1:${server.address.port}/contract.pdf")
            val activity = Robolectric.buildActivity(PdfPreviewActivity::class.java, intent).setup().get()
            val pages = activity.requireViewById<RecyclerView>(R.id.rv_pdf)
            // The download runs off the main thread, so the loop sleeps and drains the paused main
            // looper until the adapter is set or 10 seconds pass.
            val deadline = System.currentTimeMillis() + 10_000
            while (pages.adapter == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // A final idle runs any work posted after the adapter was set.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("合同预览", activity.requireViewById<TextView>(R.id.tv_title_name).text.toString())
            assertEquals(2, pages.adapter!!.itemCount)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
