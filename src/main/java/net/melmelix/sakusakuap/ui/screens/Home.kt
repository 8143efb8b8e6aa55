/*
 * Draws the home screen: a centered column with a wobbling app icon, a card showing the current
 * streak and best record, a share button and a button that calls toGamePlay, with a faded copy of
 * the icon behind everything. The wobble is driven by two pieces of state: a LaunchedEffect keyed
 * on randomInt picks a new number about once a second, and animateFloatAsState turns the values 2
 * and 4 into a springy tilt whose finish listener clears isOnAnimation. Tapping share writes a
 * bundled image into the app cache, wraps it in a FileProvider content URI and opens the system
 * chooser with the streak count in the text.
 */
package net.melmelix.sakusakuap.ui.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme
import kotlin.random.Random

/**
 * Renders the home layout from dayRecord and maxRecord; navigation and data actions come in as
 * callbacks, so this function holds no records itself, only the local animation state.
 */
@Composable
fun Home(
    modifier: Modifier = Modifier,
    dayRecord: Int,
    maxRecord: Int,
    toGamePlay: () -> Unit,
    toFavoriteList: () -> Unit,
    isRecordUpdatedState: Boolean,
    deleteAll: () -> Unit,
    resetRecord: () -> Unit
) {
    // Captured during composition because the share onClick lambda is not composable and cannot
    // read LocalContext itself.
    val context: Context = LocalContext.current

    // Serves as both the effect key and the tilt selector, with 0 meaning idle; because it is the
    // key, each new value written inside the effect makes Compose cancel the running coroutine and
    // launch a fresh one, and Random.nextInt(1, 10) yields 1 through 9, so a drawn value always
    // differs from 0.
    var randomInt by remember { mutableIntStateOf(0) }
    // Set by the effect when a tilt value is drawn and cleared by the spring's finishedListener,
    // so a tilt plays once and then returns to level.
    var isOnAnimation by remember { mutableStateOf(false) }

    // Every second pick a random number; on 2 or 4 the icon wobbles, then reset to restart the loop.
    LaunchedEffect(key1 = randomInt, block = {
        delay(1000)
        randomInt = Random.nextInt(1, 10)
        if (randomInt == 2 || randomInt == 4) isOnAnimation = true
        delay(1000)
        randomInt = 0
    })

    // A damping ratio of 0.3 makes the spring overshoot and bounce. Example: randomInt becomes 2,
    // so the target is 15 degrees; the icon swings past 15, settles, the listener sets
    // isOnAnimation to false, the target falls back to 0 and the icon springs back upright.
    val rotation: Float by animateFloatAsState(
        targetValue = when {
            // Positive degrees rotate clockwise in Compose, so 2 tilts right and 4 tilts left; any
            // other value, or a cleared flag, targets 0.
            isOnAnimation && randomInt == 2 -> 15f
            isOnAnimation && randomInt == 4 -> -15f
            else -> 0f
        },
        animationSpec = spring(
            dampingRatio = 0.3f,
            stiffness = Spring.StiffnessLow
        ),
        label = "rotateAnimation",
        finishedListener = { isOnAnimation = false }
    )

    // Fills the screen and centers the content column; it also hosts the background watermark,
    // which is aligned separately.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // widthIn caps the column at 500dp so the layout stays narrow on wide screens, and 32dp
        // side padding leaves at most 436dp for the card and button.
        Column(
            Modifier
                .widthIn(max = 500.dp)
                .fillMaxHeight()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reads rotation, so each animation frame redraws the icon at the current angle.
            Image(
                painter = painterResource(R.drawable.app_icon_3x),
                contentDescription = null,
                modifier = Modifier
                    .size(180.dp)
                    .rotate(rotation)
            )

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 3.dp
                )
            ) {
                // The header strip lays out the title and the share button, and each child sets
                // its own alignment, overriding the TopStart default.
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "連続学習記録",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The cast requires share_img to resolve to a BitmapDrawable; any other
                    // drawable type throws ClassCastException. The same cache file is overwritten
                    // on every tap, and flush and close run before sharing so the receiving app
                    // reads a complete PNG; the quality value 100 has no effect for lossless PNG.
                    IconButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        onClick = {
                            val bitmap =
                                (context.resources.getDrawable(R.drawable.share_img, null) as BitmapDrawable)
                                    .bitmap
                            val file = File(context.cacheDir, "share_img.png")
                            val fos = FileOutputStream(file)
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                fos,
                            )
                            fos.flush()
                            fos.close()
                            val uri = FileProvider
                                .getUriForFile(
                                    context,
                                    "${context.packageName}.provider",
                                    file
                                )
                            val sendIntent = Intent().apply {
                                // ACTION_SEND with EXTRA_STREAM hands the content URI to the
                                // chosen app, and the text and title both embed dayRecord, for
                                // example "現在、999日連続…" for a 999-day streak.
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_STREAM, uri)
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    "現在、${dayRecord}日連続で応用情報技術者の学習を継続中！ #サクッとAP"
                                )
                                putExtra(
                                    Intent.EXTRA_TITLE,
                                    "現在、${dayRecord}日連続で応用情報技術者の学習を継続中！ #サクッとAP"
                                )
                                data = uri
                                // Grants the receiving app read access to the content URI; without
                                // it, the target cannot open a file in this app's private cache.
                                // FileProvider.getUriForFile also needs a provider registered
                                // under "<packageName>.provider" whose paths cover cacheDir,
                                // otherwise it throws IllegalArgumentException.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            val shareIntent =
                                Intent.createChooser(sendIntent, null)

                            context.startActivity(shareIntent)
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = null
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(all = 16.dp)
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the streak in a two-colour gradient that starts at 150px down and runs
                    // toward the brush's default end; the -10dp offset pulls the large 72sp number
                    // up toward the header.
                    Text(
                        text = dayRecord.toString(),
                        modifier = Modifier.offset( y = (-10).dp),
                        fontWeight = FontWeight.ExtraBold,
                        style = TextStyle(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(66, 205, 189),
                                    Color(148, 94, 247)
                                ),
                                start = Offset(0f, 150f)
                            ),
                            fontSize = 72.sp
                        )
                    )
                    // RoundedCornerShape(50) means 50 percent corners, so the row becomes a pill
                    // with fully round ends, and the clip comes before the background so the fill
                    // takes that shape.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier,
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_emoji_events_24),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // Two spans share one Text: a small bold primary label, then maxRecord at
                        // titleLarge size, so both sit on the same baseline.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append("Best Record: ")
                                }
                                withStyle(
                                    style = SpanStyle(
                                        fontSize = MaterialTheme.typography.titleLarge.fontSize,
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append("$maxRecord")
                                }
                            },
                            modifier = Modifier
                        )
                    }
                }
            }

            // Holds the action buttons; spacedBy(32.dp) only adds gaps between children, so with a
            // single button it has no visible effect.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Passes toGamePlay straight through, so navigation happens entirely in the
                // caller.
                Button(
                    onClick = toGamePlay,
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = 400.dp)
                ) {
                    Text(
                        text = "次のステージへ",
                        modifier = Modifier.padding(vertical = 8.dp, horizontal = 4.dp)
                    )
                }
            }
        }
        // Drawn as a faint watermark: zIndex(-1f) places it behind the column even though it comes
        // later in the Box, alpha 0.25 fades it, and the 36dp offset pushes it partly past the
        // bottom-right edge.
        Image(
            painter = painterResource(R.drawable.app_icon_3x),
            contentDescription = null,
            modifier = Modifier
                .size(300.dp)
                .zIndex(-1f)
                .align(Alignment.BottomEnd)
                .alpha(0.25f)
                .offset(x = 36.dp, y = 36.dp)
        )
    }
}

/**
 * Renders Home in the IDE preview with 999 for both records, to check layout with three-digit
 * numbers, and no-op callbacks so nothing navigates.
 */
@Composable
@Preview(name = "レイアウトプレビュー")
fun StartViewPreview() {
    SakuSakuAPTheme {
        Home(
            dayRecord = 999,
            maxRecord = 999,
            toGamePlay = {},
            toFavoriteList = {},
            isRecordUpdatedState = false,
            deleteAll = {},
            resetRecord = {},
        )
    }
}
