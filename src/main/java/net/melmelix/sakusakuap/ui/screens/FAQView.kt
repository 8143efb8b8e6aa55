/*
 * Builds a scrollable FAQ screen in Jetpack Compose. FAQListView stacks three titled sections, and
 * each section header is followed by a list composable that emits fixed question and answer pairs
 * through FAQComponent. Each FAQComponent keeps its own remembered expanded flag, and tapping the
 * card or its arrow button flips that flag. The answer block is composed only while the flag is
 * true, and animateContentSize smooths the change in height. No state is shared between cards, so
 * opening one leaves the others as they are.
 */
package net.melmelix.sakusakuap.ui.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import net.melmelix.sakusakuap.R
import net.melmelix.sakusakuap.ui.theme.SakuSakuAPTheme

/**
 * Lists the past-exam FAQ entries, which FAQListView shows second; each entry is an independent
 * FAQComponent, so adding one means appending another call here.
 */
@Composable
fun FAQComponentListAboutQuestions(
    modifier: Modifier = Modifier,
){
    // spacedBy(16.dp) adds 16dp between children, and each FAQComponent also pads its card by 8dp
    // on every side, so neighbouring card outlines end up 8 + 16 + 8 = 32dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment =  Alignment.Start,
    ){
        FAQComponent(
            question = "このアプリは、応用情報技術者試験（午前）の直近３年間の全ての問題をカバーしていますか？",
            answer = "いいえ。図や複雑な表の掲載が必要となる問題は省いています。カバー率は年度によって多少異なりますが、およそ80％程度です。",


            )

        // The "\n" in the answer is a real line break that Text renders as a new line; later
        // entries build the same multi-line answers by joining string pieces with +.
        FAQComponent(
            question = "数式の表記がおかしくないですか？",
            answer = "文字化けや、機種によって文字が表示されない等のトラブルを未然に防ぐため、特殊な記号はなるべく使わないようにしています。\nですので、たとえば二乗は（^2）というふうに表記させて頂いています。",

            )

        FAQComponent(
            question = "問題や解答に明らかな間違いを見つけました。どうすれば良いですか？",
            answer = "お手数をおかけいたしますが、アプリのレビューコメントよりご指摘頂けましたら幸いです。できる限り迅速に修正対応いたします。\n※ただし、プライベートで個人的に開発しているアプリですので、状況により修正にお時間がかかる可能性がございます。予めご了承ください。\nまた、間違いが軽微で影響が小さいと思われる場合（ちょっとした変換ミス等）は、アプリの他の機能のアップデートに合わせて修正させて頂く場合もございます。その場合も修正にお時間がかかりますので、どうかご容赦くださいませ。",

            )

    }
}

/**
 * Lists the learning-streak FAQ entries, placed last in FAQListView, with the same spacing as the
 * other two lists.
 */
@Composable
fun FAQComponentListAboutLearningRecord(
    modifier: Modifier = Modifier
){
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment =  Alignment.Start,
    ){

        FAQComponent(
            question = "アプリで学習したのに、連続学習記録が更新されないのですが？",
            answer = "連続学習記録は、STARTボタンをタップしてランダムに出題される10問を全て解き終えて、『結果を表示』ボタンをタップした時に保存・更新される仕組みになっています。\n" +
                    "従って、出題の途中で戻るボタンをタップしてホーム画面に戻った場合や、お気に入りリストに登録した問題を見直しただけの場合などは、記録は更新されません。",

            )

        FAQComponent(
            question = "学習した時点から24時間以内に再度学習しないと、連続学習記録は途切れるのでしょうか？",
            answer = "いいえ。連続学習記録は『何時間経過したか』ではなく、『何日に学習を行ったか』で判定されます。\n" +
                    "なので、前回の学習日が学習した日にちの前日であれば、記録は更新されます。\n" +
                    "例）12日の朝8時に学習→13日の夜10時に学習をした場合：24時間以上経過しているが、日にちは連続しているので記録は更新される",

            )


    }
}

/**
 * Lists the whole-app FAQ entries, which FAQListView shows first.
 */
@Composable
fun FAQComponentListAboutApp(
    modifier: Modifier = Modifier
){
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment =  Alignment.Start,
    ){

        FAQComponent(
            question = "アプリの起動や実行時にインターネット接続は必要ですか？",
            answer = "いいえ。このアプリはインターネット通信を行わないので、オフライン環境でもご利用頂けます。\n" +
                    "ただし、アプリをインストールする際や学習の記録をSNS等に投稿する際は、インターネットの接続環境が必要となります。",

            )

        FAQComponent(
            question = "このアプリは個人情報を収集しますか？",
            answer = "いいえ。このアプリは一切の個人情報を収集しません。\n" +
                    "ユーザー登録を必要とせず、インターネット接続も行わないので、安心してご利用いただけます。",

            )

        FAQComponent(
            question = "タブレットでもこのアプリは使えますか？",
            answer = "はい。Google Playストアからアプリをインストール・実行できる端末であればご利用頂けます。\n" +
                    "ただし、一部、画面構成等がタブレットの画面サイズに最適化されていない場合がございます。\n" +
                    "今後、タブレットでもより快適にご利用頂けるように改良を重ねていきたいと思っていますので、気長にご期待頂ければ幸いです。",

            )

    }
}

/**
 * Lays out the full FAQ page: a scrollable outer column centres a width-capped inner column, which
 * holds three sections in the order app, past questions, learning streak, with a divider between
 * each pair.
 */
@Composable
fun FAQListView(
    modifier: Modifier = Modifier
){

    // Remembered so the scroll offset survives recomposition; verticalScroll below reads and
    // updates it.
    val state = rememberScrollState()

    // contentColor sets the default colour that descendant Text and Icon use unless something
    // closer overrides it, so the section headers and their icons show in the primary colour.
    Surface(
        contentColor = MaterialTheme.colorScheme.primary
    ) {

        // padding comes before verticalScroll, so the 16dp inset stays fixed around the viewport
        // instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(state = state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // widthIn caps the content at 800dp on wide screens; because the parent centres it, a
            // 1200dp-wide window minus 16dp padding on each side leaves (1168 - 800) / 2 = 184dp
            // blank on each side.
            Column(
                modifier = Modifier.widthIn(max = 800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment =  Alignment.Start,
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start,
                ){
                    // Section header with icon and title 8dp apart and vertically centred, plus
                    // 8dp of space before the entries; the same shape repeats for all three
                    // sections.
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment =  Alignment.CenterVertically,
                    ){
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services read only the title beside it.
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                        )
                        Text(
                            text = "アプリ全体について",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    FAQComponentListAboutApp()
                }


                // The vertical padding puts 16dp above and below each divider between sections.
                Divider(
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start,
                ){
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment =  Alignment.CenterVertically,
                    ){
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_menu_book_24),
                            contentDescription = null
                        )
                        Text(
                            text = "過去問について",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    FAQComponentListAboutQuestions()
                }


                Divider(
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start,
                ){
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment =  Alignment.CenterVertically,
                    ){
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.baseline_emoji_events_24),
                            contentDescription = null
                        )
                        Text(
                            text = "連続学習記録について",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    FAQComponentListAboutLearningRecord()
                }

            }

        }

    }
}

/**
 * Renders one collapsible card: the question always shows on a surfaceVariant background, and the
 * answer appears beneath it only while the card is expanded.
 */
@Composable
fun FAQComponent(
    modifier: Modifier = Modifier,
    question: String,
    answer: String,
){
    // Each card has its own flag and starts collapsed; because it is held with remember, it goes
    // back to false when the card leaves composition or the activity is recreated.
    val isExpanded = remember { mutableStateOf(false) }
    // One padding value shared by the question and answer blocks, so both texts line up at a 16dp
    // inset.
    val valuePadding = PaddingValues(16.dp)

    OutlinedCard (
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Because pointerInput is keyed on Unit, the detector starts once and keeps
                // running across recompositions; this works because isExpanded is the same
                // remembered holder every time, so a tap anywhere on the card flips the current
                // flag.
                detectTapGestures(onTap = { isExpanded.value = !isExpanded.value })
            }
    ){
        // animateContentSize is on the column whose height changes when the answer is added or
        // removed, so the card grows and shrinks with a medium-stiffness spring instead of
        // jumping.
        Column(
            modifier = Modifier
                .animateContentSize(
                    animationSpec = spring(stiffness = Spring.StiffnessMedium)
                )
                .fillMaxWidth(),
        ){

            // 質問欄
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .fillMaxWidth()
                    .padding(valuePadding)
            ){
                Text(
                    text = question
                )
                // The arrow button toggles the same flag as a tap on the card; Alignment.End
                // places it at the right edge below the question text.
                IconButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { isExpanded.value = !isExpanded.value }
                ) {
                    // The arrow points up while the answer is shown and down while it is hidden.
                    if (isExpanded.value) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowUp,
                            contentDescription = null
                        )

                    } else {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
            }

            // 回答欄
            if (isExpanded.value){
                // Composed only while expanded, so a collapsed card contains no answer Text at
                // all; the surface background sets it apart from the question block above.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(valuePadding)
                ){
                    Text(
                        text = answer,
                    )
                }
            }

        }
    }
}

/**
 * IDE preview with showBackground enabled; it draws inside the app theme.
 */
@Preview(showBackground = true)
@Composable
fun FAQComponentPreview() {
    SakuSakuAPTheme {

    }
}
