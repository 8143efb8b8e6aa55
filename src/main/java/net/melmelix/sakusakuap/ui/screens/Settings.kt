/*
 * Renders the settings screen as a scrolling column: a vibration toggle, then an exam-range header
 * and one switch row for each exam year from 2021 to 2024. The year flags arrive as a
 * SelectingQuestionBoolean, and a switch change calls the matching SettingsViewModel toggle
 * method. Switches hold no local state; each row shows the flag passed in, so it only moves once
 * the caller recomposes with new values. A guard blocks switching off the last enabled year and
 * shows an alert instead. The screen itself remembers only whether that alert is open and the
 * scroll position.
 */
package net.melmelix.sakusakuap.ui.screens

import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme

/**
 * Takes the vibration flag and its updater from the caller and reads the year flags from
 * userSelectingQuestionBoolean on every recomposition.
 */
@Composable
fun Settings(
    deleteR6SPQuestionDataAndBackAppVersion:() -> Unit,
    appVersion: String,
    currentVibrationState:Boolean,
    updateVibrationState:(Boolean) -> Unit,
    settingsViewModel: SettingsViewModel,
    userSelectingQuestionBoolean: SelectingQuestionBoolean,
    testSet: SelectingQuestionSet,
) {
    // Collects the four year flags so the handlers can count how many years are enabled. The list
    // is rebuilt on each recomposition, so the count always matches the flags passed in this time.
    val checkOnBoolean = listOf(
        userSelectingQuestionBoolean.isR06,
        userSelectingQuestionBoolean.isR05,
        userSelectingQuestionBoolean.isR04,
        userSelectingQuestionBoolean.isR03,
    )
    // Kept with remember so the alert stays open across recompositions until OK is pressed.
    val isShowDialog = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    Surface (
        color = MaterialTheme.colorScheme.surface
    ){
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EnvironmentSettingComponent(
                title = "振動設定",
                currentVibrationState = currentVibrationState,
                updateVibrationState = updateVibrationState,
            )

            HorizontalDivider(modifier = Modifier
                .padding(vertical = 16.dp),
            )
            // 試験範囲
            ListItem(
                headlineContent = {
                    Text(
                        text = "試験範囲"
                    )
                },
                modifier = Modifier.height(48.dp),
                supportingContent = {
                    Text(text = "月が選択された年度の『令和6年度国家資格介護福祉士国家試験試験案内』 を参照しています。")
                },
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surface,
                )
            )

            // 選択中の年度が1つだけの場合はOFFにせず、ダイアログを表示する
            SelectQuestionSettingComponent(itemName = "2024年",
                supportText = "2024年（令和6年）の問題のON/OFF設定",
                isActive = userSelectingQuestionBoolean.isR06,
                onCheckedChange = {
                    if(checkOnBoolean.count { it } == 1 && userSelectingQuestionBoolean.isR06) {
                        // This branch runs only when this year is the single enabled one, for
                        // example when only isR06 is true. If isR06 is false and isR05 is the only
                        // true flag, the count is still 1, but the else branch calls
                        // toggleIsR06(false).
                        isShowDialog.value = true
                    } else settingsViewModel.toggleIsR06(userSelectingQuestionBoolean.isR06)
                }
            )

            // Uses the same guard as the 2024 row, checked against isR05.
            SelectQuestionSettingComponent(itemName = "2023年",
                supportText = "2023年（令和5年）の問題のON/OFF設定",
                isActive = userSelectingQuestionBoolean.isR05,
                onCheckedChange = {
                    if(checkOnBoolean.count { it } == 1 && userSelectingQuestionBoolean.isR05) {
                        isShowDialog.value = true
                    } else settingsViewModel.toggleIsR05(userSelectingQuestionBoolean.isR05)
                }
            )

            // Uses the same guard, checked against isR04.
            SelectQuestionSettingComponent(itemName = "2022年",
                supportText = "2022年（令和4年）の問題のON/OFF設定",
                isActive = userSelectingQuestionBoolean.isR04,
                onCheckedChange = {
                    if(checkOnBoolean.count { it } == 1 && userSelectingQuestionBoolean.isR04) {
                        isShowDialog.value = true
                    } else settingsViewModel.toggleIsR04(userSelectingQuestionBoolean.isR04)
                }
            )

            // Uses the same guard, checked against isR03.
            SelectQuestionSettingComponent(itemName = "2021年",
                supportText = "2021年（令和3年）の問題のON/OFF設定",
                isActive = userSelectingQuestionBoolean.isR03,
                onCheckedChange = {
                    if(checkOnBoolean.count { it } == 1 && userSelectingQuestionBoolean.isR03) {
                        isShowDialog.value = true
                    } else settingsViewModel.toggleIsR03(userSelectingQuestionBoolean.isR03)
                }
            )

            if(isShowDialog.value) {
                // onDismissRequest is empty, so tapping outside the dialog or pressing back leaves
                // it open. Only the OK button clears isShowDialog.
                AlertDialog(
                    onDismissRequest = {

                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                isShowDialog.value = false
            }
                        ) {
                            Text("OK")
                        }
                    },
                    text = {
                        Text("1つ以上の出題範囲が必要です。")
                    }
                )
            }

        }

    }

}

/**
 * Draws the environment header and the vibration switch, and plays a haptic click when vibration
 * is turned on.
 */
@Composable
fun EnvironmentSettingComponent(
    modifier: Modifier = Modifier,
    title:String,
    currentVibrationState: Boolean,
    updateVibrationState:(Boolean)->Unit,
) {
    val context = LocalContext.current
    // getSystemService can return null, which is why the calls below use the safe-call operator.
    val vibrate = context.getSystemService(Vibrator::class.java)

    ListItem(
        headlineContent = { Text("環境設定") },
        modifier = Modifier.height(48.dp),
        supportingContent = { Text("アプリの動作に関する設定です。") },
        colors = ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surface,
        )
    )

    // The switch shows currentVibrationState. Its handler passes that current value to
    // updateVibrationState instead of the switch's new value `it`. It vibrates only when `it` is
    // true, that is, when the switch moves to ON.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text("問題中、回答時に振動させます。") },
        trailingContent = {
            Switch(
                checked = currentVibrationState,
                onCheckedChange = {
                    updateVibrationState(currentVibrationState)
                    // ONにした時だけ振動させる
                    if(it) vibrate?.vibrate(
                        VibrationEffect.createPredefined(
                            VibrationEffect.EFFECT_HEAVY_CLICK)
                    )

                }
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surface,
        )
    )
}

/**
 * Wraps Settings in the app theme with fixed sample values. Its flags (false, false, true, true)
 * enable two years, so switching off either 2022 or 2021 calls the ViewModel instead of opening
 * the alert. The ViewModel is obtained through SettingsViewModel.Factory.
 */
@Composable
fun SettingsPreview() {
    SakuSakuAPTheme {
        Settings(
            deleteR6SPQuestionDataAndBackAppVersion = {},
            appVersion = "v0.1.1",
            currentVibrationState = false,
            updateVibrationState = {},
            settingsViewModel = viewModel(factory = SettingsViewModel.Factory),
            userSelectingQuestionBoolean = SelectingQuestionBoolean(false,false,true,true),
            testSet = SelectingQuestionSet(mutableSetOf()),
        )
    }
}

/**
 * Forwards its arguments unchanged to SettingRowComponent.
 */
@Composable
fun SelectQuestionSettingComponent(
    itemName:String,
    supportText:String,
    isActive:Boolean,
    onCheckedChange:()->Unit,
) {
    SettingRowComponent(
        itemName = itemName,
        supportText = supportText,
        isActive = isActive,
        onCheckedChange = onCheckedChange,
        )
}

/**
 * Draws one labelled row with a trailing switch. The switch's new Boolean is dropped and the
 * callback takes no arguments, so the caller must work out the change from its own state.
 */
@Composable
fun SettingRowComponent(
    itemName:String,
    supportText:String,
    isActive:Boolean,
    onCheckedChange:()->Unit,
) {
    // fillMaxWidth on the headline lets the title take the row's width, with the switch sitting in
    // the trailing slot.
    ListItem(
        headlineContent = { Text(
            itemName,
            modifier = Modifier.fillMaxWidth()) },
        supportingContent = { Text(supportText) },
        trailingContent = {
            Switch(
                checked = isActive,
                onCheckedChange = {
                    onCheckedChange()
                }
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surface,
        )
    )
}
