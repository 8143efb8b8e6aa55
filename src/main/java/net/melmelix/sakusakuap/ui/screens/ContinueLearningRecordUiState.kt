package net.melmelix.sakusakuap.ui.screens

/**
 * コンティニュー時の記録を保持しておくデータクラス
 * @param record 記録
 * @param maxRecord 記録の上限
 */
data class ContinueLearningRecordUiState(
    val record: Int = 0,
    val maxRecord: Int = 0
)
