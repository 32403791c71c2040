/*
 * Builds RentViewModel instances around the given RentRepository for ViewModelProvider.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obneren.standardbicycle.data.repository.RentRepository

class RentViewModelFactory(val rentRepository: RentRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every request returns a RentViewModel cast to T.
        return RentViewModel(rentRepository) as T
    }
}
