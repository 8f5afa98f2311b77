package ru.fenranor.lingo.radio_dialog

/**
 * Posted when a game screen starts, so a playing radio pauses.
 */
class TurnOffRadioEvent
