/*
 * Maps one row of the ap_data_v2 table to a Room entity: the question, its four choices, the
 * answer number, and per-question favourite and answer-tracking values.
 */
package net.melmelix.sakusakuap.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The properties correctTimes and incorrectTimes are stored in the columns correctTime and
 * incorrectTime, so SQL must use the column names. A negative isFavorite marks a favourite.
 */
@Entity(tableName = "ap_data_v2")
data class QuestionData(
    @PrimaryKey
    @ColumnInfo("id")
    val id: String,
    @ColumnInfo("question")
    val question: String,
    @ColumnInfo("choice1")
    val choice1: String,
    @ColumnInfo("choice2")
    val choice2: String,
    @ColumnInfo("choice3")
    val choice3: String,
    @ColumnInfo("choice4")
    val choice4: String,
    @ColumnInfo("answer")
    val answer: Int,
    @ColumnInfo("isFavorite")
    val isFavorite: Int,
    @ColumnInfo("favoriteTime")
    val favoriteTime: Int,
    @ColumnInfo("correctTime")
    val correctTimes: Int,
    @ColumnInfo("incorrectTime")
    val incorrectTimes: Int
)
