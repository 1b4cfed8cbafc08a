package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The popup's width, so that the graph can keep it inside its sides. */
val POPUP_WIDTH = 96.dp

/**
 * The bar graph's popup: [title] over [body] in a framed box; when not [visible], an empty place.
 */
@Composable
fun Popup(
    modifier: Modifier,
    visible: Boolean,
    title: String,
    body: String,
    titleColor: Color,
    bodyColor: Color,
) {
    if (!visible) {
        Box(modifier)
        return
    }
    val shape = RoundedCornerShape(4.dp)
    Column(
        modifier.width(POPUP_WIDTH).background(Color.White, shape).border(1.dp, bodyColor, shape)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(text = body, color = bodyColor, fontSize = 12.sp)
    }
}
