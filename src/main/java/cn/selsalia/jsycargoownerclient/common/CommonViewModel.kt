/*
 * Loads dictionary and province, city and area data from the API into the local database, and
 * reads that data back for callers that need a result right away. It also wraps local files, URIs
 * or byte arrays as multipart parts and uploads them. getDictAndAreaData runs both downloads as
 * flows and merges their outcomes to record when the last full refresh happened. Upload results go
 * out through shared flows with replay 1, so a collector that subscribes later still gets the
 * latest result.
 */
package cn.selsalia.jsycargoownerclient.common

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.database.AppDatabase
import cn.selsalia.jsycargoownerclient.database.City
import cn.selsalia.jsycargoownerclient.database.DictInfo
import cn.selsalia.jsycargoownerclient.database.ProvinceWithCity
import cn.selsalia.jsycargoownerclient.database.RegionBean
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built lazily on first use, so no Retrofit service is created until a request is made.
     */
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    val uploadResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)

    val uploadImageResponse = MutableSharedFlow<ApiResult<UploadResponse>>(replay = 1)
    /**
     * These list flows carry only the successful responses of one batch, and they emit once per
     * batch.
     */
    val uploadImageListResponse = MutableSharedFlow<List<UploadResponse>>(replay = 1)
    val uploadVideoListResponse = MutableSharedFlow<List<UploadResponse>>(replay = 1)

    /**
     * Obtained lazily with the application context, which outlives this ViewModel.
     */
    private val mDatabase by lazy {
        AppDatabase.getInstance(getApplication())
    }

    /**
     * 获取字典、省市区数据
     */
    fun getDictAndAreaData(list: List<String>) {
        // Runs on the IO dispatcher because the flows below write to the database inside their
        // blocks.
        viewModelScope.launch(Dispatchers.IO) {
            val dictFlow = data2Flow {
                val result = apiService.getDictDatas(list)
                // Code 0 counts as success. The whole dict table is cleared and refilled with
                // every map value flattened into one list. If data is null, the table is left
                // alone but the call still reports success.
                if (result.code == 0) {
                    mDatabase.dictDao().apply {
                        result.data?.let {
                            deleteDictInfo()
                            insertAll(it.values.flatten())
                        }
                    }
                    // The BaseResponse built here goes through data2Flow, and the combine below
                    // checks the ApiResult that comes out.
                    BaseResponse(result.code, true, result.msg)
                } else {
                    BaseResponse(result.code, false, result.msg)
                }
            }
            val areaFlow = data2Flow {
                val result = apiService.getAreaInfoTreeList()
                if (result.code == 0) {
                    mDatabase.apply {
                        addressDao().apply {
                            // All area, city and province rows are deleted before any insert, so
                            // the tree is fully replaced and never merged.
                            deleteAreaData()
                            deleteCityData()
                            deleteProvinceData()
                            result.data?.let {
                                //省
                                insertProvinceData(it)
                            }
                            // Provinces are inserted first as one list. Then each area gets
                            // parent_id set to its city's id and each city gets parent_id set to
                            // its province's id before insert, which links the rows that
                            // queryAddressDatas regroups later.
                            result.data?.forEach { region ->
                                //市
                                region.childs?.forEach { city ->
                                    //区
                                    city.childs?.forEach {
                                        it.parent_id = city.id
                                        insertArea(it)
                                    }
                                    //市
                                    city.parent_id = region.id
                                    insertCity(city)
                                }
                            }
                        }
                    }
                    BaseResponse(result.code, true, result.msg)
                } else {
                    BaseResponse(result.code, false, result.msg)
                }
            }
            // combine runs its block only once both flows have emitted. Time and version are saved
            // to MMKV only when both succeed. If both fail, only the dictionary error is toasted.
            // The empty collect() is there just to drive the flows.
            combine(dictFlow, areaFlow) { dictResult, areaResult ->
                hideLoading()
                if (dictResult is ApiResult.Success && areaResult is ApiResult.Success) {
                    MMKV.defaultMMKV().encode("key_last_time",System.currentTimeMillis())
                    MMKV.defaultMMKV().encode("key_last_version",AppUtils.getAppVersionCode())
                } else {
                    if (dictResult is ApiResult.Error) {
                        showShortToast(dictResult.errorMsg)
                    } else if (areaResult is ApiResult.Error) {
                        showShortToast(areaResult.errorMsg)
                    }
                }
            }.collect()
        }
    }

    /**
     * 查询地区数据
     */
    val areaTree by lazy {
        // The query runs once, on first access, and the tree is kept for the ViewModel's lifetime,
        // so a later refresh does not show up here.
        queryAddressDatas()
    }

    /**
     * 查询省市区
     */
    private fun queryAddressDatas(): List<RegionBean> {
        var cityList: List<ProvinceWithCity> = listOf()
        // The calling thread spins until the IO coroutine completes, so the method returns the
        // query result and not the empty default.
        viewModelScope.launch(Dispatchers.IO) {
            cityList = mDatabase.addressDao().queryAllProvinceData()
        }.apply { while (!isCompleted) {/**等待数据全部回来再退出，关键步骤***/} }
        // Rebuilds the nested tree: each province's childs becomes its cities, and each city's
        // childs becomes its areaList. For example, 2 provinces with 3 cities each give 2
        // RegionBeans holding 6 City objects in total.
        return ArrayList<RegionBean>().apply {
            cityList.forEach { city ->
                val regionBean = city.regionBean
                val list = ArrayList<City>().apply {
                    city.cityList.forEach {
                        val citySub = it.city
                        citySub.childs = it.areaList
                        add(citySub)
                    }
                }
                regionBean.childs = list
                add(regionBean)
            }
        }
    }

    /**
     * 查询字典数据
     */
    fun queryDictDatas(dictType: String): List<DictInfo> {
        var list: List<DictInfo> = listOf()
        // The calling thread waits the same way, and a null result from the dao becomes an empty
        // list.
        viewModelScope.launch(Dispatchers.IO) {
            list = mDatabase.dictDao().getDictInfoByName(dictType)?: listOf()
        }.apply { while (!isCompleted) {/**等待数据全部回来再退出，关键步骤***/} }
        return list
    }

    /**
     * 文件上传
     */
    fun upload(body: MultipartBody.Part) {
        viewModelScope.launch {
            // Every result, success or error, is emitted as it is to uploadResponse.
            data2Flow { apiService.upload(body, false) }.collect { uploadResponse.emit(it) }
        }
    }

    /**
     * 视频上传
     */
    fun uploadVideoFile(videoPathList: List<String>) {
        // The parts are built on the calling thread before launch. The size is logged with integer
        // division, so a 1536-byte file shows as 1kb.
        val fileList = mutableListOf<MultipartBody.Part>()
        videoPathList.forEach {
            val file = FileUtils.getFileByPath(it)
            Log.i("upload", "路径 -> $it,文件大小 -> ${file.length()/1024}kb")
            val requestBody = RequestBody.create(MediaType.parse("video/*"),file)
            val body = MultipartBody.Part.createFormData("file",file.name,requestBody)
            fileList.add(body)
        }
        val result = mutableListOf<UploadResponse>()
        viewModelScope.launch {
           // Files upload one after another. handleResult adds only successful responses, so
           // failures are dropped and the emitted list can be shorter than videoPathList.
           fileList.forEach { body ->
               data2Flow { apiService.upload(body, false) }.collect { response ->
                   response.handleResult { result.add(it) }
               }
           }
            uploadVideoListResponse.emit(result)
        }
    }

    /**
     * 图片上传
     */
    fun uploadImageFile(fileUri: Uri, isAddWatermark: Boolean = false) {
        // The URI is turned into a File first. This overload also forwards isAddWatermark, which
        // the single-path overload does not.
        val file = UriUtils.uri2File(fileUri)
        val requestBody = RequestBody.create(MediaType.parse("image/*"),file)
        val body = MultipartBody.Part.createFormData("file",file.name,requestBody)
        viewModelScope.launch {
            data2Flow { apiService.upload(body, true, isAddWatermark) }.collect { uploadImageResponse.emit(it) }
        }
    }

    /**
     * 图片上传
     */
    fun uploadImageFile(imgPath: String) {
        // Same as the URI overload, but with no watermark argument.
        val file = FileUtils.getFileByPath(imgPath)
        val requestBody = RequestBody.create(MediaType.parse("image/*"),file)
        val body = MultipartBody.Part.createFormData("file",file.name,requestBody)
        viewModelScope.launch {
            data2Flow { apiService.upload(body, true) }.collect { uploadImageResponse.emit(it) }
        }
    }

    /**
     * 图片上传
     * @param isAddWatermark Boolean 是否添加水印 默认不添加
     */
    fun uploadImageFile(imgPathList: List<String>, isAddWatermark: Boolean = false) {
        // Unlike the video batch, the size here is logged in raw bytes.
        val fileList = mutableListOf<MultipartBody.Part>()
        imgPathList.forEach {
            val file = FileUtils.getFileByPath(it)
            Log.i("upload", "路径 -> $it,文件大小 -> ${file.length()},文件名称 -> ${file.name}")
            val requestBody = RequestBody.create(MediaType.parse("image/*"),file)
            val body = MultipartBody.Part.createFormData("file",file.name,requestBody)
            fileList.add(body)
        }
        val result = mutableListOf<UploadResponse>()
        viewModelScope.launch {
            // Uploads run one after another. Only successes are collected, and the list is emitted
            // once after the last file.
            fileList.forEach { body ->
                data2Flow { apiService.upload(body, true, isAddWatermark) }.collect { response ->
                    response.handleResult { result.add(it) }
                }
            }
            uploadImageListResponse.emit(result)
        }
    }

    /**
     * 图片上传
     */
    fun uploadImageFile(imgBytes: ByteArray) {
        // Loading is shown here, while the other upload methods in this file do not show it.
        showLoading()
        val requestBody = RequestBody.create(MediaType.parse("image/*"),imgBytes)
        // The bytes have no file, so the part's name is built from the current time in
        // milliseconds.
        val body = MultipartBody.Part.createFormData(
            "file",
            "jsy_cargo_img_${System.currentTimeMillis()}.png",
            requestBody
        )
        viewModelScope.launch {
            data2Flow { apiService.upload(body, true) }.collect { uploadImageResponse.emit(it) }
        }
    }

}
