/*
 * Lays out a failed load as a centred column: a bold 17 sp title, an 8 dp gap, a 14 sp message, a
 * 24 dp gap, then a text button. The ErrorType supplies both string resources. The ErrorActionType
 * supplies the button's icon, its label and the callback run on tap. The texts and the icon share
 * one colour read from LocalYappliColors, so the screen follows the design settings of an
 * enclosing YappliTheme.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * The full-screen view of a failed load: the error's title and message, centred, and below them
 * the one button of [errorActionType] (icon, 12 dp gap, label).
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    errorType: ErrorType,
    errorActionType: ErrorActionType,
) {
    // The list cell title colour comes from the nearest YappliTheme or, outside one, from the
    // default design settings.
    val color = LocalYappliColors.current.listCellTitle
    // Centres vertically only within the height the caller's modifier gives it; the 32 dp side
    // padding is applied on top of that modifier.
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = errorType.title),
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = errorType.message),
            color = color,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Each tap calls the action again, and whatever it returns is dropped.
        TextButton(onClick = { errorActionType.action() }) {
            Icon(
                painter = painterResource(id = errorActionType.icon),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = color,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = errorActionType.text),
                color = color,
                fontSize = 15.sp,
            )
        }
    }
}
