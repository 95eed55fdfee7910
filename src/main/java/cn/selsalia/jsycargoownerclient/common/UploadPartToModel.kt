/*
 * Uploads one image part and forwards every emitted result to the model's uploadImageResponse.
 */
package cn.selsalia.jsycargoownerclient.common

import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

import kotlinx.coroutines.flow.collect

import okhttp3.MultipartBody

internal suspend fun uploadPartToModel(part: MultipartBody.Part, model: CommonViewModel) {
    RemoteDataSource
        .upload(part, true)
        .collect {
            // The loading indicator is hidden on each emission, before the result is emitted.
            model.hideLoading()
            model.uploadImageResponse.emit(it)
        }
}
