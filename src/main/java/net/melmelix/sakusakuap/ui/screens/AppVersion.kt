package net.melmelix.sakusakuap.ui.screens

/**
 * アプリのバージョンデータクラス
 * @param appVersion バージョン
 */
data class AppVersion(
    val appVersion: String = ""
)
