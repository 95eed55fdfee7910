/*
 * Downloads a PDF from a URL in the intent to a fixed cache file and shows each page as a bitmap
 * in a vertical list. The download and the opening of a PdfRenderer run on the IO dispatcher in
 * the lifecycle scope. Any failure yields null and a short toast, while success stores the
 * renderer and sets the page adapter. The adapter opens one page per bind, and onDestroy closes
 * the renderer they share.
 */
package cn.selsalia.baselibrary.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityPdfPreviewBinding
import cn.selsalia.baselibrary.view.TitleView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * PDF预览：下载后用 PdfRenderer 逐页显示。extras: title_name 标题，key_pdf_url 文件地址
 */
class PdfPreviewActivity : BaseActivity<BaselibActivityPdfPreviewBinding>() {

    /**
     * Null until a download succeeds, and kept so that onDestroy can close it.
     */
    private var mRenderer: PdfRenderer? = null

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        binding.rvPdf.layoutManager = LinearLayoutManager(this)
        val url = intent.getStringExtra("key_pdf_url") ?: ""
        lifecycleScope.launch {
            // Set as soon as the renderer exists, so a cancellation that arrives before
            // withContext returns can still close it before rethrowing.
            var opened: PdfRenderer? = null
            val renderer = try { withContext(Dispatchers.IO) {
                // runCatching turns network, file and PDF parse errors, including a missing body
                // hit by the non-null assertion, into a null renderer.
                runCatching {
                    // Every preview writes the same file name, so each download overwrites the
                    // last one.
                    val file = File(cacheDir, "pdf_preview.pdf")
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                    }
                    PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).also { opened = it }
                }.getOrNull()
            } } catch (e: CancellationException) {
                opened?.close()
                throw e
            }
            // A null renderer means the download or the parse failed; the list stays empty and no
            // renderer is stored.
            if (renderer == null) {
                Toast.makeText(this@PdfPreviewActivity, "文件加载失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            mRenderer = renderer
            binding.rvPdf.adapter = PageAdapter(renderer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the renderer the adapter reads pages from; this does nothing if loading never
        // succeeded.
        mRenderer?.close()
    }

    private class PageAdapter(private val renderer: PdfRenderer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.adjustViewBounds = true
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        //按2倍尺寸渲染，白底
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // use closes each page once it is drawn, since PdfRenderer keeps at most one page open
            // at a time; a 595×842 page gives a 1190×1684 bitmap.
            renderer.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                // render draws onto what the bitmap already holds, so it is filled first and
                // transparent areas of the page show white.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }

        /**
         * One row per PDF page, read from the renderer.
         */
        override fun getItemCount() = renderer.pageCount
    }
}
