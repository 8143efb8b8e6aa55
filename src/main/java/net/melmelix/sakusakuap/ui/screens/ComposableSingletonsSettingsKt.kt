/*
 * Holds shared composable lambdas that are each built once when the object initializes and can be
 * reused instead of being allocated again on every recomposition. Seven of them render a single
 * fixed Text, and one renders a whole Settings screen. Every field is an internal var, so code in
 * the same module reads whichever instance is stored at that moment.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.LinkedHashSet

/**
 * The cast is unchecked because composableLambdaInstance returns a ComposableLambda, which is
 * narrowed here to the plain FunctionN type each slot expects.
 * Named after its file: the Compose compiler gives Settings.kt's own singletons the JVM name
 * ComposableSingletons$SettingsKt.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsSettingsKt {
    /**
     * The Composer and Int parameters are the ones the Compose runtime passes to each composable
     * lambda. The label itself takes no input of its own.
     */
    internal var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1900307808, false, @Composable { Text(text = "試験範囲") })
            as Function2<Composer, Int, Unit>

    internal var `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(736704419, false, @Composable { Text(text = "月が選択された年度の『令和6年度国家資格介護福祉士国家試験試験案内』 を参照しています。") })
            as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver lets this fit a Row-scoped content slot, such as the content of a
     * button. The scope is ignored, and only the label is drawn.
     */
    internal var `lambda-3`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(852830904, false, @Composable { _: RowScope -> Text("OK") })
            as Function3<RowScope, Composer, Int, Unit>

    internal var `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1327155920, false, @Composable { Text("1つ以上の出題範囲が必要です。") })
            as Function2<Composer, Int, Unit>

    internal var `lambda-5`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1676662084, false, @Composable { Text("環境設定") })
            as Function2<Composer, Int, Unit>

    internal var `lambda-6`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2110873887, false, @Composable { Text("アプリの動作に関する設定です。") })
            as Function2<Composer, Int, Unit>

    internal var `lambda-7`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(200080010, false, @Composable {
            // The escapes form an ordinary string literal and render the same as literal
            // characters.
            Text("\u6b63\u89e3\u30fb\u4e0d\u6b63\u89e3\u6642\u306e\u632f\u52d5\u306eON/OFF\u8a2d\u5b9a")
        }) as Function2<Composer, Int, Unit>

    // Settings screen with fixed sample arguments and no-op callbacks
    internal var `lambda-8`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-43073529, false, @Composable {
            // The viewModel call resolves against the nearest ViewModelStoreOwner in the
            // composition, and the factory is used only when no instance exists yet. The selection
            // set starts empty, and LinkedHashSet keeps the order in which items are inserted.
            Settings(
                {},
                "test",
                true,
                {},
                viewModel<SettingsViewModel>(factory = SettingsViewModel.Factory),
                SelectingQuestionBoolean(),
                SelectingQuestionSet(LinkedHashSet())
            )
        }) as Function2<Composer, Int, Unit>
}
