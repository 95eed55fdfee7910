/*
 * Stand-in backend (see BackendServer.kt): what every job needs besides accounts. The slider captcha,
 * file upload (files are kept and served back), the latest app version, dictionaries and regions;
 * the app's H5 pages at h5/ (H5Api's root): the documents of h5.json, notices and the page the app
 * returns to (appTransferPage).
 */
package cn.selsalia.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs

private const val CAPTCHA_WIDTH = 310
private const val CAPTCHA_HEIGHT = 155
private const val PIECE = 47

private fun png(image: BufferedImage): String =
    Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

/** The background with the piece's hole darkened, and the piece alone at its height, both as base64 PNG. */
private fun captchaImages(captcha: Captcha): Pair<String, String> {
    val background = BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB)
    val g = background.createGraphics()
    fun color() = Color(random.nextInt(256), random.nextInt(256), random.nextInt(256))
    g.paint = GradientPaint(0f, 0f, color(), CAPTCHA_WIDTH.toFloat(), CAPTCHA_HEIGHT.toFloat(), color())
    g.fillRect(0, 0, CAPTCHA_WIDTH, CAPTCHA_HEIGHT)
    repeat(8) { g.color = color(); g.fillOval(random.nextInt(CAPTCHA_WIDTH), random.nextInt(CAPTCHA_HEIGHT), 40, 40) }
    val piece = BufferedImage(PIECE, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_ARGB)
    piece.createGraphics().drawImage(background.getSubimage(captcha.x, captcha.y, PIECE, PIECE), 0, captcha.y, null)
    g.color = Color(0, 0, 0, 150)
    g.fillRect(captcha.x, captcha.y, PIECE, PIECE)
    return png(background) to png(piece)
}

/** The first file part of a multipart/form-data body. */
private fun Call.filePart(): Pair<String, ByteArray> {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) throw ApiError(BAD_REQUEST, "请选择文件")
    // ISO-8859-1 maps every byte to one char and back, so the file's bytes survive the split
    val part = String(bytes, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
        ?: throw ApiError(BAD_REQUEST, "请选择文件")
    val name = Regex("filename=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))!!.groupValues[1]
    return String(name.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) to
        part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
}

/** A region of regions.json with its level, parent and children, as RegionBean, City and Area have them. */
private fun region(o: JsonObject, level: Int, parentCode: Int): Map<String, Any?> {
    val code = o.get("code").asInt
    return mapOf(
        "id" to code, "areaCode" to code, "level" to level, "name" to o.need("name"), "parentCode" to parentCode,
        "shortName" to (o.str("shortName") ?: o.need("name")), "firstLetter" to o.str("firstLetter"),
        "childs" to o.getAsJsonArray("childs")?.map { region(it.asJsonObject, level + 1, code) }
    )
}

internal fun BackendServer.commonRoutes() {
    post("jiashiyun-system/admin-api/system/captcha/get", login = false) {
        val captcha = Captcha(newToken(), 60 + random.nextInt(CAPTCHA_WIDTH - PIECE - 60), 5 + random.nextInt(CAPTCHA_HEIGHT - PIECE - 10))
        state.captchas[captcha.token] = captcha
        val (background, piece) = captchaImages(captcha)
        // flat, as the app's CaptchaGetItResult reads it
        mapOf(
            "repCode" to "0000", "repMsg" to "成功", "success" to true,
            "captchaType" to (body.str("captchaType") ?: "blockPuzzle"), "token" to captcha.token,
            "originalImageBase64" to background, "jigsawImageBase64" to piece, "result" to false
        )
    }
    post("jiashiyun-system/admin-api/system/captcha/check", login = false) {
        // one check per captcha: a wrong slide needs a new one
        val captcha = state.captchas.remove(body.need("token")) ?: throw ApiError(FAILED, "验证码已失效，请重新获取")
        val pointJson = body.need("pointJson")
        val x = runCatching { JsonParser.parseString(pointJson).asJsonObject.get("x").asDouble }.getOrNull()
        if (x == null || abs(x - captcha.x) > 5) throw ApiError(FAILED, "验证失败，请重试")
        val captchaVerification = captcha.token + "---" + pointJson
        state.captchaVerifications += captchaVerification
        mapOf(
            "repCode" to "0000", "repMsg" to "成功", "success" to true,
            "captchaType" to (body.str("captchaType") ?: "blockPuzzle"), "token" to captcha.token,
            "result" to true, "captchaVerification" to captchaVerification
        )
    }

    post("jiashiyun-infra/infra/file/upload") {
        val (name, content) = filePart()
        val file = StoredFile(state.nextId(), name, java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream", content)
        state.files[file.id] = file
        val url = server.url + "files/${file.id}/" + URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20")
        mapOf("name" to name, "downloadUrl" to url, "webUrl" to url)
    }
    get("files/{id}/{name}", login = false) {
        state.files[path("id").toLongOrNull()]?.let { RawFile(it.bytes, it.contentType) } ?: throw ApiError(NOT_FOUND, "文件不存在")
    }

    // the platform's latest version of this app is, at first, the one the build installs
    state.appVersions += installedVersion()
    get("jiashiyun-resource/admin-api/app-version/latest", login = false) {
        val typeEnum = needQuery("typeEnum").toInt()
        state.appVersions.filter { it.typeEnum == typeEnum }.maxByOrNull { it.version.toInt() }
    }

    post("jiashiyun-system/admin-api/system/dict-data/list-dictDatas-fromCache-batch", login = false) {
        var id = 0
        val all = state.dictionaries.entrySet().associate { (type, entries) ->
            type to entries.asJsonArray.map {
                mapOf("id" to ++id, "label" to it.asJsonArray[0].asString, "value" to it.asJsonArray[1].asString, "dictType" to type, "status" to 0)
            }
        }
        json.asJsonArray.map { it.asString }.associateWith { all[it].orEmpty() }
    }
    get("jiashiyun-system/admin-api/system/areaInfo/getAreaInfoTreeList", login = false) {
        state.regions.map { region(it.asJsonObject, 1, 0) }
    }

    // H5 pages: ?name= the document whose key the name holds, titled with the name; ?id=&type=3 a notice the platform sent
    get("h5", login = false) {
        val name = query("name")
        val (title, text) = if (name != null) {
            val document = JsonParser.parseString(state.dataFile("h5.json")).asJsonObject.entrySet().firstOrNull { name.contains(it.key) } ?: throw ApiError(NOT_FOUND, "页面不存在")
            name to document.value.asJsonArray.map { it.asString }
        } else {
            val notice = mine.messages.firstOrNull { needQuery("type") == "3" && it.id.toString() == needQuery("id") && it.orderId == null }
                ?: throw ApiError(NOT_FOUND, "页面不存在")
            "公告" to listOf(notice.content, notice.createTime.toString().replace('T', ' '))
        }
        h5Page(title.replace("<", "&lt;"), text.joinToString("") { "<p>$it</p>" })
    }
    // the page the app returns to from its web pages (H5Api.TRANSFER_PAGE)
    get("h5/appTransferPage", login = false) { h5Page("返回应用", "") }
}

/** The platform publishes a newer Android version [version] (its code, also its name) that brings [content]; a forced update can't be put off. */
fun BackendServer.publishVersion(version: String, content: String, forceUpdate: Boolean) = synchronized(state) {
    state.appVersions += AppVersion(2, version, version, "${url}app.apk", content, forceUpdate)
}

/** Keeps a picture the platform's side made (a receipt, a licence) as an uploaded file: its URL. */
fun BackendServer.storeImage(name: String, image: BufferedImage): String = synchronized(state) {
    val file = StoredFile(state.nextId(), name, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    state.files[file.id] = file
    url + "files/${file.id}/" + URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20")
}

/** A plain picture of a paper form: a cream sheet with a frame, ruled lines and a red stamp. */
fun paperImage(lines: Int): BufferedImage = BufferedImage(320, 220, BufferedImage.TYPE_INT_RGB).apply {
    val g = createGraphics()
    g.color = Color(255, 248, 225); g.fillRect(0, 0, width, height)
    g.color = Color.DARK_GRAY; g.drawRect(8, 8, width - 17, height - 17)
    for (i in 1..lines) g.drawLine(24, 20 + i * 28, width - 24, 20 + i * 28)
    g.color = Color.RED; g.drawOval(width - 100, height - 90, 70, 70)
    g.dispose()
}

fun h5Page(title: String, body: String) =
    RawFile("<html><body><h3>$title</h3>$body</body></html>".toByteArray(), "text/html;charset=UTF-8")

/** The Android (typeEnum 2) version the build installs: its manifest's versionCode and versionName. */
private fun BackendServer.installedVersion(): AppVersion {
    val manifest = File(System.getProperty("basedir", "."), "src/main/AndroidManifest.xml").readText(Charsets.UTF_8)
    fun attribute(name: String) = Regex("android:$name=\"([^\"]*)\"").find(manifest)!!.groupValues[1]
    return AppVersion(2, attribute("versionCode"), attribute("versionName"), "${url}app.apk", "", false)
}
