package cn.selsalia.baselibrary.utils

import java.math.BigDecimal
import java.math.RoundingMode

object AppUtil {

    /** The number as it is, without a trailing ".0": 2.0 -> "2", 1.5 -> "1.5". */
    fun changeDouble(value: Number?): String =
        BigDecimal((value ?: 0).toString()).stripTrailingZeros().toPlainString()

    /** Two decimals: 2 -> "2.00". */
    fun changeDoubleByTwo(value: Number?): String =
        BigDecimal((value ?: 0).toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Two decimals at most, trailing zeros dropped: 2.50 -> "2.5". */
    fun changeDoubleByTwoSubZero(value: Number?): String =
        BigDecimal(changeDoubleByTwo(value)).stripTrailingZeros().toPlainString()
}
