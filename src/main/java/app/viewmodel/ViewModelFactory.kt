package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the DiaryViewModel for any class asked for; type is not read (callers pass 0).
 */
class ViewModelFactory(private val application: Application, type: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DiaryViewModel(application) as T
}
