/*
 * Shows the end-of-quiz score out of 10, then a consecutive-learning record notice, staging both
 * as a chain of Compose animations. A launched effect sets one state flag after a short pause.
 * That starts the progress bar fill and the score's fade and rise. When the rise finishes, its
 * listener sets a second flag that reveals the record section. The caller's
 * onIsHomeAndAgainButtonVisible callback is invoked from those finish listeners, so the caller
 * learns when the sequence has played. The record section takes one of two layouts, or none,
 * chosen from the record count and whether the record was already updated.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme

/**
 * The caller's modifier is applied to the progress bar track, not to the root Column, so it
 * changes only the bar. uiState.correctTimes supplies the score, while
 * continueLearningRecordUiState.record and isRecordUpdatedState.isRecordUpdated pick the record
 * layout.
 */
@Composable
fun ResultView(
    modifier: Modifier = Modifier,
    uiState: QuestionViewUiState,
    continueLearningRecordUiState: ContinueLearningRecordUiState,
    isRecordUpdatedState: IsRecordUpdatedState,
    onIsHomeAndAgainButtonVisible: () -> Unit,
) {
    // First stage flag: false on first composition so every stage-one animation starts at its
    // hidden value, then set true by the launched effect.
    var isAnimation by remember { mutableStateOf(false) }
    // Second stage flag, set only by the finish listener of resultTextOffsetY, so the record text
    // waits until the score has settled.
    var isRecordAnimation by remember { mutableStateOf(false) }

    // Fraction of the bar to fill, animated over one second from 0 to correctTimes / 10; for 7
    // correct answers the target is 0.7, so the fill ends at 70% of the track width.
    val resultBarAnimation by animateFloatAsState(
        targetValue = if (!isAnimation) 0f else uiState.correctTimes / 10f,
        animationSpec = tween(
            durationMillis = 1000, delayMillis = 0
        ),
        label = "resultBarAnimation"
    )

    // Score fade-in; the 1000 ms delay makes it begin only after the bar has filled, since both
    // start on the same flag change.
    val resultTextAlpha by animateFloatAsState(
        targetValue = if (!isAnimation) 0f else 1f,
        animationSpec = tween(
            durationMillis = 1000, delayMillis = 1000
        ),
        label = "resultTextAlpha"
    )

    // Moves the score up from 16 dp below its place to 0 during the same window as the fade. Its
    // finish listener links to stage two: it sets isRecordAnimation and, when the record was
    // already updated, calls the callback at once, because in that case neither record branch
    // below is drawn.
    val resultTextOffsetY by animateDpAsState(
        targetValue = if (!isAnimation) 16.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 1000, delayMillis = 1000
        ),
        label = "resultTextOffsetY",
        finishedListener = {
            isRecordAnimation = true
            if (isRecordUpdatedState.isRecordUpdated) {
                // ホームに戻るボタンともう一度ボタンを表示
                onIsHomeAndAgainButtonVisible()
            }
        })

    // Fade for the record heading, started by isRecordAnimation; its listener calls the callback
    // when the fade completes, so in the not-yet-updated case the buttons follow a fully visible
    // heading.
    val recordTextAlpha by animateFloatAsState(
        targetValue = if (!isRecordAnimation) 0f else 1f,
        animationSpec = tween(
            durationMillis = 1000, delayMillis = 0
        ),
        label = "recordTextAlpha",
        finishedListener = {
            // ホームに戻るボタンともう一度ボタンを表示
            onIsHomeAndAgainButtonVisible()
        }
    )

    // Keyed on a constant, so it runs once while this view stays in composition; the 200 ms pause
    // lets the first frame draw with every value at its hidden start before the animations receive
    // their end targets.
    LaunchedEffect(true) {
        delay(200)
        isAnimation = true
    }

    // Top to bottom: the score card, then at most one record section.
    Column {
        Card(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 4.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.primary
            )
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(32.dp)
            ) {
                // Header row pairs the app icon with a RESULT title; the icon has a null content
                // description, so accessibility services treat it as decorative.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.app_icon_3x),
                        contentDescription = null,
                        modifier = Modifier
                            .width(40.dp)
                    )
                    Text(
                        text = "RESULT",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displaySmall,
                    )
                }
                // Bottom-aligned so the small denominator sits beside the foot of the large score,
                // with its own extra nudge of 8 dp right and 10 dp up.
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Score digits painted with a teal-to-violet gradient brush; alpha and offset
                    // come from the stage-one animations, so the number stays invisible and 16 dp
                    // low until the bar has filled.
                    Text(
                        text = uiState.correctTimes.toString(),
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            fontSize = 64.sp,
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF42CDBD), Color(0xFF945EF7)
                                ),
                                start = Offset(0f, 150f),
                            )
                        ),
                        modifier = Modifier
                            .alpha(resultTextAlpha)
                            .offset(y = resultTextOffsetY)
                    )
                    // Static denominator, drawn at once while only the score beside it animates;
                    // it matches the bar's divisor of 10.
                    Text(
                        text = "/ 10",
                        fontSize = 36.sp,
                        color = MaterialTheme.colorScheme.secondary,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .offset(x = 8.dp, y = -(10).dp)
                    )
                }
                // Progress bar track: RoundedCornerShape(100) gives fully rounded ends on the 16
                // dp bar, and clipping here also rounds the fill drawn inside.
                Box(
                    modifier = modifier
                        .clip(RoundedCornerShape(100))
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    // Filled portion: fillMaxWidth takes resultBarAnimation as a fraction of the
                    // track width, so the fill grows from nothing to correctTimes / 10 over the
                    // first second.
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF42CDBD), Color(0xFF945EF7)
                                    ), start = Offset(0f, 150f),
                                )
                            )
                            .fillMaxHeight()
                            .fillMaxWidth(resultBarAnimation)
                    )
                }
            }
        }

        // 連続学習記録表示
        if (continueLearningRecordUiState.record != 1 && !isRecordUpdatedState.isRecordUpdated) {
            // Shown when the record was not already updated and the count is other than 1: the
            // heading announces the update, and the numbers step from record - 1 to record, so a
            // record of 5 shows 4, an arrow, then 5.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "連続学習記録更新！",
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.alpha(recordTextAlpha)
                )
                // Appears once isRecordAnimation turns true: it expands in height over 300 ms
                // while fading in, and it slides in from half its own width to the right, the
                // slide starting 250 ms later and lasting one second.
                AnimatedVisibility(
                    visible = isRecordAnimation,
                    enter = expandVertically(
                        animationSpec = tween(
                            durationMillis = 300, delayMillis = 0
                        )
                    ) + fadeIn() + slideInHorizontally(
                        animationSpec = tween(
                            durationMillis = 1000, delayMillis = 250
                        ),
                        initialOffsetX = { it / 2 })
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Previous count, derived as record - 1 and drawn at 36 sp, smaller than
                        // the new count on the right of the arrow.
                        Text(
                            text = "${continueLearningRecordUiState.record - 1}",
                            fontWeight = FontWeight.ExtraBold,
                            style = TextStyle(
                                fontSize = 36.sp,
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF42CDBD), Color(0xFF945EF7)
                                    ),
                                    start = Offset(0f, 150f)
                                )
                            )
                        )
                        Icon(
                            Icons.Filled.ArrowForward,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = "${continueLearningRecordUiState.record}",
                            fontWeight = FontWeight.ExtraBold,
                            style = TextStyle(
                                fontSize = 52.sp,
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF42CDBD), Color(0xFF945EF7)
                                    ),
                                    start = Offset(0f, 150f)
                                )
                            )
                        )
                    }
                }
            }
        } else if (continueLearningRecordUiState.record == 1 && !isRecordUpdatedState.isRecordUpdated) {
            // Shown when the record count is exactly 1 and was not already updated; with no
            // previous value to show, the arrow row is replaced by a single number.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "連続学習記録START！",
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.alpha(recordTextAlpha)
                )
                AnimatedVisibility(
                    visible = isRecordAnimation,
                    enter = expandVertically(
                        animationSpec = tween(
                            durationMillis = 300, delayMillis = 0
                        )
                    ) + fadeIn() + slideInHorizontally(
                        animationSpec = tween(
                            durationMillis = 1000, delayMillis = 250
                        ),
                        initialOffsetX = { it / 2 })
                ) {
                    // The digit is the literal 1, matching the branch condition; the fontSize
                    // argument and the style's fontSize both give 52 sp.
                    Text(
                        text = "1",
                        fontSize = 52.sp,
                        fontWeight = FontWeight.ExtraBold,
                        style = TextStyle(
                            fontSize = 52.sp,
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF42CDBD), Color(0xFF945EF7)
                                ),
                                start = Offset(0f, 150f)
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * Renders light and dark previews through PreviewLightDark, each wrapped in the app theme.
 */
@PreviewLightDark
@Composable
fun ResultViewPreview() {
    SakuSakuAPTheme {
    }
}
