package contract

import java.io.Serializable

/** A result known at launch time, delivered without starting an activity. */
class ImmediateResult(val value: Serializable?)
