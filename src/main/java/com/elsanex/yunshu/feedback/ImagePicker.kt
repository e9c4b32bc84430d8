/*
 * Shows a Compose grid of selected images or videos, each tile with a delete badge, plus an add
 * tile that opens a media picker. The selection lives in one snapshot state list seeded from
 * mediaList. Removing a tile or returning from the picker changes that list and hands it to
 * onMediaListChanged. A derived flag decides whether the add tile is shown. Every tile is a square
 * ConstraintLayout built by MediaPickerContentContainer, and toMediaDetail maps media entries to
 * MediaInfo values.
 */
package com.elsanex.yunshu.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import com.elsanex.yunshu.R
import com.elsanex.yunshu.utils.debounceClickable
import com.elsanex.yunshu.utils.tools.FileUtil
import com.elsanex.yunshu.utils.tools.MediaInfo
import com.elsanex.yunshu.utils.tools.PictureSelectorUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

private const val TAG = "ImagePicker"

/**
 * Grid for picking, showing and removing images or videos.
 *
 * @param modifier modifier applied to the grid.
 * @param maxSize most media files that can be selected.
 * @param showVideo whether videos can be picked; a single selected video then hides the add button.
 * @param mediaList initial media list.
 * @param onMediaListChanged called with the current list after media is added or removed.
 */
@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    maxSize: Int = 9,
    showVideo: Boolean = false,
    mediaList: List<LocalMedia> = emptyList(),
    onMediaListChanged: (List<LocalMedia>) -> Unit,
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The list is remembered with no keys, so it is seeded from mediaList only on first
    // composition and later values of that parameter are not copied in. Because it is snapshot
    // state, each add or remove recomposes the grid.
    val selectedMediaList = remember { mediaList.toMutableStateList() }
    // The remember keys are mediaList and showVideo. derivedStateOf reads selectedMediaList, so
    // the flag updates as the list changes. For example, with showVideo true and one video
    // selected, notSingleVideo is false and the add tile hides. With one image and maxSize 9, 1 <
    // 9 keeps it visible.
    val isCanSelect by remember(mediaList, showVideo) {
        derivedStateOf {
            // The size check short-circuits, so first() runs only when the list has exactly one
            // item and never throws on an empty list.
            val notSingleVideo = selectedMediaList.size != 1 || !FileUtil.isVideo(selectedMediaList.first().mimeType)
            if (showVideo) notSingleVideo && selectedMediaList.size < maxSize
            else selectedMediaList.size < maxSize
        }
    }

    // Eight columns let spans mix. Images and the add tile take 2 columns, so four fit in a row. A
    // video takes 5, which leaves room beside it for one 2-span tile.
    LazyVerticalGrid(
        columns = GridCells.Fixed(8),
        modifier = modifier,
        contentPadding = PaddingValues(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // The grid's keys must be unique, so item ids must not repeat. The keys also let
        // animateItem follow a tile when others are removed.
        itemsIndexed(
            items = selectedMediaList,
            key = { index, item -> item.id },
            span = { index, item -> GridItemSpan(if (FileUtil.isVideo(item.mimeType)) 5 else 2) }
        ) { index, item ->
            MediaPickerContentContainer(modifier = Modifier.animateItem()) {
                // The path is computed once per tile. It uses the video thumbnail when one is set,
                // otherwise availablePath.
                val imagePath = remember {
                    if (item.videoThumbnailPath.isNullOrBlank()) item.availablePath else item.videoThumbnailPath
                }
                val dismiss = createRef()
                val play = createRef()
                val isVideo = FileUtil.isVideo(item.mimeType)
                // This loader registers VideoFrameDecoder, so a video path with no thumbnail can
                // still be drawn from a decoded frame.
                AsyncImage(
                    model = imagePath,
                    contentDescription = null,
                    imageLoader = ImageLoader.Builder(LocalContext.current).components { add(VideoFrameDecoder.Factory()) }.build(),
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .debounceClickable { },
                    contentScale = ContentScale.Crop,
                )
                if (isVideo) {
                    Image(
                        painter = painterResource(R.drawable.common_ic_video_play_btn),
                        contentDescription = "play",
                        modifier = Modifier
                            .size(48.dp)
                            .constrainAs(play) {
                                // Linking all four edges to the parent centres the play icon over
                                // the video frame.
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                    )
                }
                Image(
                    painter = painterResource(R.drawable.common_ic_image_delete),
                    contentDescription = "deleteImage",
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(dismiss) {
                            // The negative margins push the 16dp badge 4dp beyond the tile's
                            // top-right corner.
                            top.linkTo(parent.top, margin = (-4).dp)
                            end.linkTo(parent.end, margin = (-4).dp)
                        }
                        .clickable {
                            // The item is removed by equality. The same state list instance, not a
                            // copy, is then passed to the callback.
                            selectedMediaList.remove(item)
                            onMediaListChanged(selectedMediaList)
                        }
                )
            }
        }
        if (isCanSelect) {
            // The fixed key "add" keeps this tile distinct from media tiles, which are keyed by
            // id.
            item(key = "add", span = { GridItemSpan(2) }) {
                MediaPickerContentContainer(modifier = Modifier.animateItem()) {
                    Image(
                        painter = painterResource(R.drawable.common_ic_image_add),
                        contentDescription = "pickImage",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                coroutineScope.launch {
                                    // The picker suspends inside the coroutine until it returns.
                                    // Without showVideo it opens the image-only picker, otherwise
                                    // the all-media picker. Both receive maxSize and the current
                                    // selection.
                                    val picked = if (!showVideo) PictureSelectorUtils.pictureSelectorImager(context, maxSize, false, selectedMediaList)
                                    else PictureSelectorUtils.pictureSelectorAll(context, 0, 0, maxSize, 0, false, false, true, null, selectedMediaList)
                                    // The picked result replaces the whole selection rather than
                                    // being appended to it.
                                    selectedMediaList.clear()
                                    selectedMediaList.addAll(picked)
                                    onMediaListChanged(selectedMediaList)

                                }
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }

}

/**
 * Builds a MediaInfo for each entry. A video becomes Video(thumbnail or availablePath,
 * availablePath), and anything else becomes Image(availablePath).
 */
private fun toMediaDetail(index: Int, editData: List<LocalMedia>) {
    editData.map {
        if (FileUtil.isVideo(it.mimeType)) {
            val path = if (it.videoThumbnailPath.isNullOrBlank()) {
                it.availablePath
            } else {
                it.videoThumbnailPath
            }
            MediaInfo.Video(path!!, it.availablePath)
        } else {
            MediaInfo.Image(it.availablePath)
        }
    }
}

@Composable
internal fun MediaPickerContentContainer(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    // aspectRatio(1f) with fillMaxWidth makes each tile a square as wide as its grid span, so a
    // 5-column video tile is larger than a 2-column image tile.
    ConstraintLayout(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxWidth(),
        content = content
    )
}

@Preview
@Composable
private fun PreviewImagePicker() {
    // The preview uses a single default LocalMedia to render one tile next to the add tile.
    val list = listOf<LocalMedia>(LocalMedia())
    ImagePicker(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White),
        maxSize = 10,
        mediaList = list,
        onMediaListChanged = {
        })
}
