/*
 * Room row for the diary table, used for normal entries and for month items that carry only a
 * title. The type field tells the two apart.
 */
package diary.daily.moods.diary.lock.tracker.free.db.entity

import android.text.format.DateFormat
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.remoteconfig.Navigator
import java.io.Serializable
import java.util.Date

@Entity(tableName = "diary")
data class DiaryEntity(
    @PrimaryKey
    var id: Long = 0,
    var title: String = "",
    var summary: String = "",
    var pics: List<String> = emptyList(),
    var json: String = "",
    var weather: Int = 0,
    var mood: Int = 0,
    var location: String = "",
    var bg: String = "",
    var font: String = "",
    var fontColor: String = "",
    var fontSize: Int = 16,
    var type: Int = DiaryEntityType.NORMAL) : Serializable {

    /**
     * For id 0 in UTC, day gives "1", MMM "Jan", MMMYYY "Jan 1970" and YYYYMMM "1970-Jan". The
     * output follows the device locale and time zone.
     */
    val day: String get() = DateFormat.format("d", Date(id)).toString()
    val MMM: String get() = DateFormat.format("MMM", Date(id)).toString()
    val MMMYYY: String get() = DateFormat.format("MMM yyyy", Date(id)).toString()
    val YYYYMMM: String get() = DateFormat.format("yyyy-MMM", Date(id)).toString()

    val moodRes get() = Navigator.moodRes(mood)
    val weatherRes get() = Navigator.weatherRes(weather)

    companion object {
        // Every other field keeps its default, including id 0.
        fun newMonth(title: String): DiaryEntity {
            return DiaryEntity(title = title).also { it.type = DiaryEntityType.MONTH }
        }
    }
}
