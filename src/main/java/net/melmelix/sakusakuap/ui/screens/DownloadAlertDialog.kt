/*
 * Builds the download confirmation dialogs for Compose screens, with every outcome handed back to
 * the caller through lambdas. DownloadAlertDialog is a fixed Material AlertDialog whose body text
 * the caller supplies. CustomDownloadAlertDialog draws a Card inside a Dialog and picks its
 * message and controls from a three-state flag: null means a download is offered, false means it
 * is running, and true means it has finished. The two small button composables are shared by those
 * branches.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * OK calls onConfirmation, while Cancel and the platform dismiss request both call
 * onDismissRequest, so the caller must hide the dialog in both lambdas.
 */
@Composable
fun DownloadAlertDialog(
                        onDismissRequest: () -> Unit,
                        onConfirmation: () -> Unit,
                        bodyText : String,
) {
    AlertDialog(


        // Dialogを閉じる際の操作
        onDismissRequest = {
        onDismissRequest() // 関数の実行
        },


        // 確認ボタン
        confirmButton = {
            TextButton(
                onClick = { onConfirmation() },
                content = { Text("OK") },
            )
        },

        // キャンセルボタン
        dismissButton = {
            TextButton(
                onClick = { onDismissRequest() },
                content = { Text("Cancel") },
            )
        },

        // アイコン
        icon = { Icon(Icons.Default.Info, contentDescription = "Example Icon") },


        // タイトル
        title = { Text("ダウンロード") },


        // 本文
        text = { Text(bodyText) }
    )
}



/**
 * The isDownloadCompleted flag is nullable on purpose, because null is the third state (before
 * download) rather than a missing value. The caller moves it from null to false to true, and the
 * dialog redraws to match each value.
 */
@Composable
fun CustomDownloadAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    isDownloadCompleted :Boolean ?
) {
    // Only the outside-tap dismissal is turned off, so other dismiss requests from the platform
    // still reach onDismissRequest.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        // デフォルト値は true
        properties = DialogProperties(
            dismissOnClickOutside = false // ダイアログの外側をクリックして閉じない
        )

    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // This single value sizes two things: how far the text is pushed down (48.dp,
                // clearing the icon above it) and the diameter of the progress spinner.
                val iconSize = 48f

                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "Example Icon",
                    modifier = Modifier.align(Alignment.TopCenter)
                )

                // Because the flag is nullable, the else branch is what catches null and shows the
                // install prompt.
                val bodyMessage = when (isDownloadCompleted){
                    true->"ダウンロードが完了しました！"
                    false->"ダウンロード中・・・"
                    else->"新しい問題データがあります。アプリに問題データをインストールして下さい。"
                }

                // The text and the icon are both aligned TopCenter, so without this offset the
                // text would be drawn over the icon.
                Text(
                    text = bodyMessage,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = iconSize.dp))


                // Comparing with == true and == false is how the nullable flag is split into its
                // three branches; null falls through to the final else.
                if(isDownloadCompleted == true) {
                    CustomAlertDialogDismissButton(
                        onDismissRequest = onDismissRequest,
                        true,
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                }else if(isDownloadCompleted == false){

                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(iconSize.dp)
                            .align(Alignment.Center))


                    // The button is passed false for buttonStatus, so Cancel is shown greyed out
                    // and cannot be pressed while the download runs.
                    CustomAlertDialogDismissButton(
                        onDismissRequest = onDismissRequest,
                        buttonStatus = false,
                        modifier = Modifier
                        .align(Alignment.BottomEnd),
                    )
                }else{
                    // Arrangement.End pushes Cancel and OK together to the right edge of the
                    // card's bottom row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.End,
                    ) {
                        CustomAlertDialogDismissButton(onDismissRequest, buttonStatus = true)
                        // OK Button
                        CustomAlertDialogConfirmButton(onConfirmation)
                    }

                }
            }
        }
    }
}

/**
 * The modifier parameter is never passed on to the TextButton, so the button's position is set
 * only by the Row that holds it.
 */
@Composable
fun CustomAlertDialogConfirmButton(
    onConfirmation: () -> Unit,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = onConfirmation,
        content = { Text("OK") },
    )
}

/**
 * The buttonStatus value is passed to the button's enabled setting, so false draws the button but
 * makes it ignore taps.
 */
@Composable
fun CustomAlertDialogDismissButton(
    onDismissRequest: () -> Unit,
    buttonStatus : Boolean,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = { onDismissRequest() },
        modifier = modifier,
        enabled = buttonStatus,
        content = { Text("Cancel") },
    )
}

// プレビュー用コンポーザブル
@Preview
@Composable
fun CustomAlertPreview() {
    // Passing false renders the in-progress state, which shows the spinner and the disabled Cancel
    // button.
    CustomDownloadAlertDialog(
        onDismissRequest = {}, // プレビュー用空ラムダ
        onConfirmation = {},   // プレビュー用空ラムダ
        isDownloadCompleted = false // プレビュー用のダウンロード状態
    )
}
