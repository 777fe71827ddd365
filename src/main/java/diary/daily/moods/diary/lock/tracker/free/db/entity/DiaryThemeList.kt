/*
 * Wrapper that holds a list of DiaryThemeInfo as one object.
 */
package diary.daily.moods.diary.lock.tracker.free.db.entity

class DiaryThemeList(val list : List<DiaryThemeInfo>)
