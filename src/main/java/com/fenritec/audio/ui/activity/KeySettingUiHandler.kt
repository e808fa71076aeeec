package com.fenritec.audio.ui.activity

import model.KeySettingAction
import model.KeySettingUiFunction

// Accepts key setting UI actions without reacting to them.
val KeySettingUiHandler = { uiAction: KeySettingAction, selectUiFunction: KeySettingUiFunction -> }
