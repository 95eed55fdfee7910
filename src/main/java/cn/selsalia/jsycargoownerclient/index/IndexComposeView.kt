/*
 * Renders a horizontal, scrollable strip of icon-and-label entries from a fixed private list and
 * passes each tap to a caller-supplied callback. IndexComposeView hands every entry, along with
 * the same callback, to the IndexItem composable, which draws one tappable column. Test composes
 * the strip with a callback that does nothing.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.selsalia.jsycargoownerclient.R

/**
 * Entries need distinct names, because the row keys items by name and a duplicate key makes the
 * lazy row throw.
 */
private val indexItems = listOf(
    IndexItem(R.drawable.ic_special_line_park, "专线园区")
)

@Composable
fun IndexComposeView(
    clickAction: (item: IndexItem) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        items(indexItems, key = { it.name }) {
            // This resolves to the composable function rather than the constructor, because the
            // argument types match its signature.
            IndexItem(it, clickAction)
        }
    }
}

@Composable
fun IndexItem(
    item: IndexItem,
    clickAction: (item: IndexItem) -> Unit
) {
    Column(
        modifier = Modifier.clickable {
            clickAction.invoke(item)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(item.imgId),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )

        Text(
            text = item.name,
            modifier = Modifier.padding(top = 4.dp),
            color = Color(0xFF666666),
            fontSize = 13.sp
        )
    }
}

@Composable
fun Test() {
    // Taps are ignored here.
    IndexComposeView {

    }
}
