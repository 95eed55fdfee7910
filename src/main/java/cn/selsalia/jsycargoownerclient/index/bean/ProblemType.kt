package cn.selsalia.jsycargoownerclient.index.bean

/**
 * A problem type offered on the correction screen, ticked or not.
 */
data class ProblemType(val name: String, var isSelected: Boolean = false)
