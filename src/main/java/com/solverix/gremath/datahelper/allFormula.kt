/*
 * Holds one formula row: a running number set by getFormula, its topic and its text.
 */
package com.solverix.gremath.datahelper

class allFormula {
    var fid: Int
    var topic: String
    var formula: String

    constructor(fid: Int, topic: String, formula: String) {
        this.fid = fid
        this.topic = topic
        this.formula = formula
    }
}
