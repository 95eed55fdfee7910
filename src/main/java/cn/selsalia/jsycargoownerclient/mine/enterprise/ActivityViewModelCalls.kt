package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producers in this package call these as methods; in this lifecycle version they are
 * properties of ComponentActivity.
 */
fun ComponentActivity.getViewModelStore(): ViewModelStore = viewModelStore

fun ComponentActivity.getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    defaultViewModelProviderFactory

fun ComponentActivity.getDefaultViewModelCreationExtras(): CreationExtras =
    defaultViewModelCreationExtras
