/*
 * Builds the app-wide container when the process starts, so other code can reach its repositories
 * through the Application object.
 */
package net.melmelix.sakusakuap

import android.app.Application
import net.melmelix.sakusakuap.data.SakuSakuAppContainer

class SakuSakuAPApplication: Application() {
    // アプリケーション全体で共有されるAppContainer インスタンス
    lateinit var container: AppContainer
    /**
     * Reading container before this runs throws, because it is lateinit.
     */
    override fun onCreate() {
        super.onCreate()
        // 既定の実装を使用してAppContainer をインスタンス化する
        container = SakuSakuAppContainer(this)
    }
}
