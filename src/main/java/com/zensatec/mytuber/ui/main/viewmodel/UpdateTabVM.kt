/*
 * Exposes update state as LiveData: one DataUpdate value pairing an update kind with a flag, and
 * three boolean flags that start false.
 */
package com.zensatec.mytuber.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UpdateTabVM : ViewModel() {
    /**
     * Holds no value until one is set, so observers receive nothing before then.
     */
    val dataUpdate = MutableLiveData<DataUpdate>()
    val updateAvailable = MutableLiveData(false)
    val updateInProgress = MutableLiveData(false)
    val updateFinished = MutableLiveData(false)

    enum class TypeUpdate {
        DataBase, BACK_PASSWORD_IN_PLAY_SCREEN
    }

    class DataUpdate(var type: TypeUpdate, var update: Boolean)
}
