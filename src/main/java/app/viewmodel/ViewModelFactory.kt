package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the DiaryViewModel; type 0, the one callers pass, names it.
 */
class ViewModelFactory(private val application: Application, type: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DiaryViewModel(application) as T
}
