/*
 * Inserts spaces that are only displayed into a digit string and maps cursor offsets across them.
 */
package com.elsanex.yunshu.ui.login

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a phone number as "138 0013 8000": a space after the 3rd and the 7th digit. */
class PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        text.text.forEachIndexed { i, c ->
            if (i == 3 || i == 7) out.append(' ')
            out.append(c)
        }
        val mapping = object : OffsetMapping {
            // Example: original offset 8 in 13800138000 becomes 10, past both spaces; offsets up
            // to 3 stay the same.
            override fun originalToTransformed(offset: Int) = offset + (if (offset > 3) 1 else 0) + (if (offset > 7) 1 else 0)
            // The second space sits at transformed index 8, hence the test offset > 8: transformed
            // 8 and 9 both map back to original 7.
            override fun transformedToOriginal(offset: Int) = offset - (if (offset > 3) 1 else 0) - (if (offset > 8) 1 else 0)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
