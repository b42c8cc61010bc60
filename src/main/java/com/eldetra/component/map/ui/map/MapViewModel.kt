package com.eldetra.component.map.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.network.MapClientRepository
import kotlinx.coroutines.launch

/**
 * The map screen's model: loads the map configuration once (the parameters, then the legends, from the map server)
 * and gives it as [mapConfigurationState]: [ConfigurationState.Result], or [ConfigurationState.Error] when the
 * parameters could not be loaded or lack what the settings need (at least one overlay, group, parameter and model).
 * Missing legends are no error: the configuration then has none. Until the load ends the state holds no value.
 * The app's map model (InteractiveMapViewModel) extends it.
 */
open class MapViewModel(private val repository: MapClientRepository) : ViewModel() {

    sealed class ConfigurationState {
        object Error : ConfigurationState()
        data class Result(val config: Configuration) : ConfigurationState()
    }

    private val configurationState = MutableLiveData<ConfigurationState>()
    val mapConfigurationState: LiveData<ConfigurationState> = configurationState

    init {
        viewModelScope.launch {
            val parameters = repository.getParameters()
            configurationState.value =
                if (parameters == null || parameters.overlays.isEmpty() || parameters.groups.isEmpty() ||
                    parameters.parameters.isEmpty() || parameters.models.isEmpty()
                ) {
                    ConfigurationState.Error
                } else {
                    ConfigurationState.Result(
                        Configuration(
                            overlays = parameters.overlays,
                            groups = parameters.groups,
                            parameters = parameters.parameters,
                            models = parameters.models,
                            legendsContent = repository.getLegends(),
                        )
                    )
                }
        }
    }
}
