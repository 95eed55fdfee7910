/*
 * Holds one index entry: an image id and the name matched on click.
 */
package cn.selsalia.jsycargoownerclient.index

data class IndexItem(val imgId: Int, val name: String)
