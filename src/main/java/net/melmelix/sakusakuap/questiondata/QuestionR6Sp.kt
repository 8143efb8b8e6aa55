package net.melmelix.sakusakuap.questiondata

import net.melmelix.sakusakuap.data.QuestionData

/**
 * 令和6年度春期の問題データ。ダウンロードダイアログのOKでDBに挿入される。
 */
val questionR6Sp: List<QuestionData> = listOf(
    QuestionData("R06SP01T", "2進数 0.1 を10進数で表したものはどれか。", "0.1", "0.2", "0.5", "0.25", 3, 0, 0, 0, 0),
    QuestionData("R06SP02T", "n個のデータを選択ソートで整列するときの比較回数のオーダはどれか。", "n", "n log n", "n の2乗", "2 の n 乗", 3, 0, 0, 0, 0),
    QuestionData("R06SP03T", "複数のプロセスが互いの資源の解放を待ち続ける状態はどれか。", "デッドロック", "スラッシング", "オーバフロー", "ポーリング", 1, 0, 0, 0, 0),
    QuestionData("R06SP04T", "ドメイン名から IP アドレスを求める仕組みはどれか。", "NAT", "DNS", "NTP", "SNMP", 2, 0, 0, 0, 0),
    QuestionData("R06SP05T", "SQL で集計のために行をまとめる句はどれか。", "ORDER BY", "WHERE", "GROUP BY", "JOIN", 3, 0, 0, 0, 0),
    QuestionData("R06SP06T", "ディジタル署名で確認できるものはどれか。", "通信の高速化", "送信者の真正性", "データの圧縮", "回線の冗長化", 2, 0, 0, 0, 0),
    QuestionData("R06SP07T", "同じ処理を別の形で呼び出せるオブジェクト指向の性質はどれか。", "カプセル化", "継承", "インスタンス化", "ポリモーフィズム", 4, 0, 0, 0, 0),
    QuestionData("R06SP08T", "システムの平均故障間隔を表す指標はどれか。", "MTBF", "MTTR", "RPO", "RTO", 1, 0, 0, 0, 0),
    QuestionData("R06SP09T", "作業の最短所要日数を決める経路はどれか。", "クリティカルパス", "バックアップパス", "ショートカット", "フォールバック", 1, 0, 0, 0, 0),
    QuestionData("R06SP10T", "サービスの提供者と利用者が品質について結ぶ合意はどれか。", "NDA", "SLA", "RFP", "KPI", 2, 0, 0, 0, 0)
)
