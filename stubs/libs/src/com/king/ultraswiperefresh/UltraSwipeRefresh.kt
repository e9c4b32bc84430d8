// Stand-in for the UltraSwipeRefresh library (not served here): pull the content down at its top to
// refresh, up at its bottom to load more. The caller's callbacks do the work and set the state's
// flags, which show the header and footer.
package com.king.ultraswiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Stable
class UltraSwipeRefreshState(isRefreshing: Boolean, isLoading: Boolean) {
    var isRefreshing by mutableStateOf(isRefreshing)
    var isLoading by mutableStateOf(isLoading)
}

@Composable
fun rememberUltraSwipeRefreshState(isRefreshing: Boolean = false, isLoading: Boolean = false): UltraSwipeRefreshState =
    remember { UltraSwipeRefreshState(isRefreshing, isLoading) }

@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    loadMoreTriggerRate: Float = 0.1f,
    content: @Composable () -> Unit
) {
    val refreshTrigger = with(LocalDensity.current) { 64.dp.toPx() }
    var height by remember { mutableFloatStateOf(0f) }
    // Positive: pulled down at the top; negative: pulled up at the bottom.
    var pull by remember { mutableFloatStateOf(0f) }
    val refresh by rememberUpdatedState(onRefresh)
    val loadMore by rememberUpdatedState(onLoadMore)
    val canRefresh by rememberUpdatedState(refreshEnabled && !state.isRefreshing)
    val canLoad by rememberUpdatedState(loadMoreEnabled && !state.isLoading)
    val loadTrigger by rememberUpdatedState(maxOf(refreshTrigger / 2, height * loadMoreTriggerRate))
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Scrolling back takes up the pull first.
                if (pull > 0 && available.y < 0 || pull < 0 && available.y > 0) {
                    val used = if (pull > 0) maxOf(available.y, -pull) else minOf(available.y, -pull)
                    pull += used
                    return Offset(0f, used)
                }
                return Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.UserInput) return Offset.Zero
                if (available.y > 0 && canRefresh || available.y < 0 && canLoad) {
                    pull += available.y / 2
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val pulled = pull
                // The pull snaps back to zero at release with no animation, whereas the library
                // animates its header and footer back into place.
                pull = 0f
                if (pulled >= refreshTrigger && canRefresh) refresh()
                if (pulled <= -loadTrigger && canLoad) loadMore()
                return Velocity.Zero
            }
        }
    }
    Box(
        modifier
            .onSizeChanged { height = it.height.toFloat() }
            .nestedScroll(connection)
            .clipToBounds()
    ) {
        Box(Modifier.offset { IntOffset(0, pull.roundToInt()) }) { content() }
        if (state.isRefreshing || pull > 0) {
            // The hints are fixed texts in this stub; the library draws header and footer
            // composables that the caller may pass in.
            Hint(if (state.isRefreshing) "正在刷新…" else if (pull >= refreshTrigger) "释放立即刷新" else "下拉刷新", Alignment.TopCenter)
        }
        if (state.isLoading || pull < 0) {
            Hint(if (state.isLoading) "正在加载…" else "上拉加载更多", Alignment.BottomCenter)
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.BoxScope.Hint(text: String, alignment: Alignment) {
    Text(text, Modifier.align(alignment).fillMaxWidth().padding(8.dp), textAlign = TextAlign.Center)
}
