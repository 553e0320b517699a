/*
 * Pairs a topic table name with its count of saved answers, as built by getResetList.
 */
package com.solverix.gremath.datahelper

class getResetData {
    var count: Int
    var tblName: String

    constructor(count: Int, tblName: String) {
        this.count = count
        this.tblName = tblName
    }
}
