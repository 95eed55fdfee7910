package cn.selsalia.jsycargoownerclient.mine.setting

/**
 * Takes no view model, so running it publishes no result anywhere.
 */
class UpdateAlternatePhoneNumberTask {

    // Intentionally does nothing.
    suspend fun run(){
    }

}
