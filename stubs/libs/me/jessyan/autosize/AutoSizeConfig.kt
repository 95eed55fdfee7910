// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which is not served here: the
// one setting the app gives, whether sizes in sp ignore the system font scale.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    var isExcludeFontScale = false

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
