package activity

import activityresult.ResultRegistry

/** The result registry of the app's activity. */
class ComponentResultRegistry : ResultRegistry()
