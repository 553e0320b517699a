package com.solverix.gremath.firebaseandadsutils

/**
 * One app of the remote settings' more-apps list.
 */
class MoreAppsModel(var appName: String, var appLogo: String, var appPackage: String)
