package common

/** A period of the player's timeline. */
class Period
