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
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SettingsKt` {
    /**
     * Each lambda is created once and held in this object, so every composition reuses the same
     * instance; the integer key must stay distinct per lambda, and false marks it untracked.
     */
    internal var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1900307808, false, `ComposableSingletons$SettingsKt$1`.INSTANCE)
            as Function2<Composer, Int, Unit>

    internal var `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(736704419, false, `ComposableSingletons$SettingsKt$2`.INSTANCE)
            as Function2<Composer, Int, Unit>

    /**
     * This lambda takes RowScope as receiver, so it can only run as Row-scoped content.
     */
    internal var `lambda-3`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(852830904, false, `ComposableSingletons$SettingsKt$3`.INSTANCE)
            as Function3<RowScope, Composer, Int, Unit>

    internal var `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1327155920, false, `ComposableSingletons$SettingsKt$4`.INSTANCE)
            as Function2<Composer, Int, Unit>

    internal var `lambda-5`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1676662084, false, `ComposableSingletons$SettingsKt$5`.INSTANCE)
            as Function2<Composer, Int, Unit>

    internal var `lambda-6`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2110873887, false, `ComposableSingletons$SettingsKt$6`.INSTANCE)
            as Function2<Composer, Int, Unit>

    internal var `lambda-7`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(200080010, false, @Composable {
            Text("\u6b63\u89e3\u30fb\u4e0d\u6b63\u89e3\u6642\u306e\u632f\u52d5\u306eON/OFF\u8a2d\u5b9a")
        }) as Function2<Composer, Int, Unit>

    // Settings screen with fixed sample arguments and no-op callbacks
    internal var `lambda-8`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-43073529, false, @Composable {
            // viewModel needs a ViewModelStoreOwner in the composition and throws without one.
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
