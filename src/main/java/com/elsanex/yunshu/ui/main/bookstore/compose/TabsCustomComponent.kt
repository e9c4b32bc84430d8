/*
 * Renders a horizontal row of text tabs and tracks which one is selected. TabsCustomComponent
 * keeps the selected title in remembered state. Each tab compares its own title with that state to
 * choose its weight, size and color. A click writes the title into the state and then reports it
 * through onSelected.
 */
package com.elsanex.yunshu.ui.main.bookstore.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsanex.yunshu.base.compose.TEXT_2A2A2A
import com.elsanex.yunshu.base.compose.TEXT_666666

/**
 * tabs must be non-empty, since tabs[0] is read for the initial selection. Selection is matched by
 * text, so duplicate titles would all render as selected. The state is not keyed on tabs, so it
 * keeps its old title when a new list is passed.
 */
@Composable
fun TabsCustomComponent(
    tabs: List<String>,
    modifier: Modifier,
    tint: Color = MaterialTheme.colorScheme.onPrimary,
    selectedFontSize: TextUnit = 12.sp,
    fontSize: TextUnit = 10.sp,
    selectedColor: Color = Color.Transparent,
    unselectedColor: Color = Color.Transparent,
    paddingVertical: Dp = 12.dp,
    onSelected: (String) -> Unit
) {
    // Currently selected tab title, starting with the first tab
    val selectedTitle = remember { mutableStateOf(tabs[0]) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (title in tabs) {
            // The selected tab gets W600, selectedFontSize and selectedColor; every other tab gets
            // Normal, fontSize and unselectedColor. With the sizes passed in test, that is 20.sp
            // against 18.sp.
            val fontWeight =
                if (title == selectedTitle.value) FontWeight.W600 else FontWeight.Normal
            val selectSize =
                if (title == selectedTitle.value) selectedFontSize else fontSize
            val color =
                if (title == selectedTitle.value) selectedColor else unselectedColor
            // Keyed on title and onSelected, so the same lambda instance survives recompositions
            // until either changes.
            val onclick: (() -> Unit) = remember(title, onSelected) {
                {
                    // Writing the state triggers recomposition even when onSelected does nothing,
                    // as with the empty lambda in test.
                    selectedTitle.value = title
                    onSelected(title)
                }
            }
            Text(
                text = title,
                modifier = Modifier
                    .clickable(onClick = onclick)
                    .padding(vertical = paddingVertical),
                color = color,
                fontSize = selectSize,
                fontWeight = fontWeight
            )
            // The spacer also follows the last tab, leaving a trailing 20.dp gap.
            Spacer(Modifier.width(20.dp))
        }
    }
}

@Composable
fun test() {
    // Sample call with two titles, full width and distinct selected and unselected colors.
    TabsCustomComponent(
        modifier = Modifier.fillMaxWidth(),
        tabs = arrayListOf("sdfadf", "falifsdfsd"),
        selectedColor = TEXT_2A2A2A,
        unselectedColor = TEXT_666666,
        selectedFontSize = 20.sp,
        fontSize = 18.sp
    ) {}
}
