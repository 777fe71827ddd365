/*
 * Integer codes stored in DiaryEntity.type, telling normal entries from month items.
 */
package diary.daily.moods.diary.lock.tracker.free.db.entity

object DiaryEntityType {
    const val NORMAL = 0
    const val MONTH = 1
}
