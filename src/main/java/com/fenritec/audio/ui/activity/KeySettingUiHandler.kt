package com.fenritec.audio.ui.activity

import model.KeyFunction as KeySettingAction
import model.SettingItem as KeySettingUiFunction

// Accepts key setting UI actions without reacting to them.
val KeySettingUiHandler = { uiAction: KeySettingAction, selectUiFunction: KeySettingUiFunction -> }
