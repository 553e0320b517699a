/*
 * Reads and updates a question bank kept in a SQLite database that ships with the app, opened
 * through SQLiteAssetHelper. The Topics table lists topic names that are also table names, so most
 * methods read Topics first and then query those tables by name. Quiz and exam sets come from
 * views rebuilt from the topics flagged LastRead='1', sampled at random and renumbered from 1.
 * Progress lives in each table's User_Ans column: setUserAns writes it and resetQuestion clears
 * it.
 */
package com.solverix.gremath.datahelper

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class Data : SQLiteAssetHelper {
    lateinit var db: SQLiteDatabase

    /**
     * Opening the writable database here fills the lateinit db before any method runs; every
     * method except getQuessionData reads db without reopening it.
     */
    constructor(context: Context?) : super(context, DATABASE_NAME, null, DATABASE_VERSION) {
        db = this.writableDatabase
    }

    fun getQuessionData(tblName: String): ArrayList<SingleItem>{
        db=writableDatabase
        // abs() makes the sort numeric, so an id of 2 comes before 10 even when ids are stored as
        // text. Backticks let table names with spaces or & work.
        val cursor = db.rawQuery("SELECT * FROM `" + tblName + "` order by abs(Ques_id)", null)
        val temp= arrayListOf<SingleItem>()
        while (cursor.moveToNext()){
            // The table must have all of these columns, because getColumnIndex gives -1 for a
            // missing one and the read then fails; User_Ans carries any answer already saved.
            temp.add(SingleItem(cursor.getInt(cursor.getColumnIndex("Ques_id")),
                    cursor.getString(cursor.getColumnIndex("Question")),
                    cursor.getString(cursor.getColumnIndex("Option_1")),
                    cursor.getString(cursor.getColumnIndex("Option_2")),
                    cursor.getString(cursor.getColumnIndex("Option_3")),
                    cursor.getString(cursor.getColumnIndex("Option_4")),
                    cursor.getString(cursor.getColumnIndex("Answer")),
                    cursor.getString(cursor.getColumnIndex("Solution")),
                    cursor.getString(cursor.getColumnIndex("User_Ans"))
            ))
        }
        cursor.close()
        return temp
    }
    fun getCatList(): ArrayList<String>{
        val temp= arrayListOf<String>()
        var cursor:Cursor
        // These topic names are the same strings used as question table names by getView,
        // getResetList and resetQuestion.
        cursor = db.rawQuery("SELECT Topic FROM Topics ORDER BY Topic", null)
        while (cursor.moveToNext()){
            temp.add(cursor.getString(0))
        }
        cursor.close()
        return temp
    }

    /**
     * The view is named qType plus "view" and is dropped and built again on each call, so it
     * follows the current LastRead topics.
     */
    fun getView(qType:String,qNo:Int): ArrayList<SingleItem>{
        var viewName=qType+"view"
        var createView="CREATE VIEW IF NOT EXISTS $viewName AS "
        var cursor:Cursor
        cursor = db.rawQuery("SELECT Topic FROM Topics WHERE LastRead='1' ", null)
        while (cursor.moveToNext()){
            // Each flagged topic adds one SELECT limited to rows whose Level equals qType, ending
            // in UNION ALL so the fixed SELECTs below can follow.
            createView+="SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `"+cursor.getString(0)+"` WHERE Level='"+qType+"'UNION ALL "
        }
        cursor.close()
        // These four SELECTs are always appended, so the view is still valid when no topic is
        // flagged; they have no Level filter, and the last table name is built from qType.
        createView+="SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Algebra`"+
                "UNION ALL SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Area & Volume`"+
                "UNION ALL SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Coordinate Geometry`"+
                "UNION ALL SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Practice Test - $qType`"
        // A failure is only logged.
        try {
            // Dropping first is needed because CREATE VIEW IF NOT EXISTS alone would keep an older
            // view built from an earlier topic list.
            db.execSQL("DROP VIEW IF EXISTS $viewName")
            db.execSQL(createView)
        }catch (e: SQLException){
            e.printStackTrace()
        }
         // DISTINCT removes rows that are equal in all eight columns, and RANDOM() with LIMIT qNo
         // picks up to qNo rows, or fewer if the view holds fewer.
         cursor = db.rawQuery("SELECT DISTINCT * FROM `"+viewName+"` ORDER BY RANDOM() LIMIT "+qNo, null)
        var i=0
        var temp=arrayListOf<SingleItem>()
        while (cursor.moveToNext()){
            // Ids are replaced with draw positions 1, 2, 3 and so on, and userAns starts as null
            // because the view has no User_Ans column.
            i++
            temp.add(SingleItem(i, cursor.getString(cursor.getColumnIndex("Question")),
                    cursor.getString(cursor.getColumnIndex("Option_1")),
                    cursor.getString(cursor.getColumnIndex("Option_2")),
                    cursor.getString(cursor.getColumnIndex("Option_3")),
                    cursor.getString(cursor.getColumnIndex("Option_4")),
                    cursor.getString(cursor.getColumnIndex("Answer")),
                    cursor.getString(cursor.getColumnIndex("Solution")),
                    null
                    ))
        }
        cursor.close()
        return temp
    }

    fun getExamView(): ArrayList<SingleItem>{
        var cursor:Cursor
        cursor = db.rawQuery("SELECT Topic FROM Topics WHERE LastRead='1' ", null)
        var createView="CREATE VIEW IF NOT EXISTS `examview` AS "
        while (cursor.moveToNext()){
            // Unlike getView, topic tables are taken whole with no Level filter, and no
            // practice-test table is added.
            createView+="SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `"+cursor.getString(0)+"`UNION ALL "
        }
        cursor.close()
        createView+="SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Algebra`"+
                "UNION ALL SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Area & Volume`"+
                "UNION ALL SELECT Ques_id,Question,Option_1,Option_2,Option_3,Option_4,Answer,Solution FROM `Coordinate Geometry`"

        try {
            Log.d("CUSTOM__>>",createView)
            db.execSQL("DROP VIEW IF EXISTS `examview`")
            db.execSQL(createView)
        }catch (e: SQLException){
            e.printStackTrace()
        }
        // An exam always asks for 25 rows; if the view has fewer distinct rows, the list is
        // shorter.
        cursor = db.rawQuery("SELECT DISTINCT * FROM `examview` ORDER BY RANDOM() LIMIT 25", null)
        var i=0
        var temp=arrayListOf<SingleItem>()
        while (cursor.moveToNext()){
            i++
            temp.add(SingleItem(i, cursor.getString(cursor.getColumnIndex("Question")),
                    cursor.getString(cursor.getColumnIndex("Option_1")),
                    cursor.getString(cursor.getColumnIndex("Option_2")),
                    cursor.getString(cursor.getColumnIndex("Option_3")),
                    cursor.getString(cursor.getColumnIndex("Option_4")),
                    cursor.getString(cursor.getColumnIndex("Answer")),
                    cursor.getString(cursor.getColumnIndex("Solution")),
                    null
            ))
        }
        cursor.close()
        return temp
    }

    fun getTotalAnswer(tblName: String): Int{
        var cursor: Cursor
        cursor = db.rawQuery("SELECT * FROM `" + tblName + "` order by abs(Ques_id)", null)
        var i=0
        // Rows follow the same numeric id order as getQuessionData. For example, answers on rows
        // one and two and null on row three give i = 3 at the break and a return of 2.
        while(cursor.moveToNext()){
            i++
            if(cursor.getString(cursor.getColumnIndex("User_Ans"))==null) {
                println("__CUSTOM>>"+i)
                break
            }
        }
        cursor.close()
        return i-1
    }

    fun setUserAns(tblName: String,id:Int,userAns:String){
        // The answer is bound as a ? argument while id is written into the SQL text; an id that
        // matches no row updates nothing and raises no error.
        val query="UPDATE `"+tblName+"` SET User_Ans=? WHERE Ques_id="+id
        println("__CUSTOM >> query $query")
        try{
            db.execSQL(query, arrayOf<Any>(userAns))
        }catch (e:SQLException){
            e.printStackTrace()
        }
    }

    fun getFormula(): ArrayList<allFormula>{
        var cnt=1
        var temp=arrayListOf<allFormula>()
        var cursor: Cursor
        cursor = db.rawQuery("SELECT * FROM `Formulas` ORDER BY Topic", null)
        while (cursor.moveToNext()){
           // fid is a running count from 1 in topic order, not an id read from the table.
           temp.add(allFormula(cnt, cursor.getString(cursor.getColumnIndex("Topic")),cursor.getString(cursor.getColumnIndex("Formula"))))
            cnt++
        }
        cursor.close()
        return temp
    }

    fun getResetList():ArrayList<getResetData>{
        var temp= arrayListOf<getResetData>()
        val cursor: Cursor
        var cursor2: Cursor
        cursor=db.rawQuery("SELECT Topic FROM `Topics` ORDER BY Topic",null)
        // The first entry is the name All with count 0, which resetQuestion treats as every topic
        // table.
        temp.add(getResetData(0,"All"))
        while(cursor.moveToNext()){
            // In SQL, NULL <> '' is not true, so both NULL and empty answers are left out and
            // count is the number of saved answers.
            cursor2=db.rawQuery("SELECT User_Ans FROM `"+cursor.getString(0)+"` WHERE User_Ans<>''  ",null)
                Log.d("CUSTOM__>",cursor.getString(0)+">>>"+cursor2.count)
               temp.add(getResetData(cursor2.count,cursor.getString(0)))
            cursor2.close()
        }
        cursor.close()
        return temp
    }

    fun resetQuestion(tblName: String){
        var newQuery=""
        if(tblName=="All"){
            var topic=db.rawQuery("SELECT Topic FROM Topics",null)
            while (topic.moveToNext()){
                // Each table is cleared on its own, so a failing UPDATE is printed and the
                // remaining tables are still cleared.
                newQuery="UPDATE `"+topic.getString(0)+"` SET User_Ans=NULL"
                try{
                    db.execSQL(newQuery)
                }catch (e:SQLException){
                    e.printStackTrace()
                }
            }
            topic.close()
        }else{
            newQuery="UPDATE `"+tblName+"` set User_Ans=NULL"
            try {
                db.execSQL(newQuery)
            }catch (e:SQLException){
                e.printStackTrace()
            }
        }
    }

    fun chkAllAns(d:ArrayList<SingleItem>):Int{
        var cnt =0
        // Counts the items whose userAns is still null, that is, the unanswered ones; an empty
        // list gives 0.
        for(i in 0 until d.size){
            if (d[i].userAns==null){
                cnt++
            }
        }
        return cnt
    }

    // Maps the number of correct exam answers to a scaled score
    fun getExamResult(ans:Int):Int{
        // The count is doubled before lookup, so ans 10 becomes 20 and gives 146, and ans 25
        // becomes 50 and gives 170; a count above 25 or below 0 falls to else and gives 0.
        return when(ans*2){
            in 0..4->130
            5->132
            6->134
            7->135
            8->136
            9->137
            10->138
            11->139
            12->140
            13->141
            14->142
            in 15..16->143
            17->144
            in 18..19->145
            in 20..21->146
            22->147
            in 23..24->148
            in 25..26->149
            in 27..28->150
            29->151
            in 30..31->152
            in 32..33->153
            34->154
            in 35..36->155
            37->156
            in 38..39->157
            40->158
            41->159
            42->160
            43->161
            44->162
            45->163
            46->164
            47->165
            48->167
            49->169
            50->170
            else->0
        }
    }

    companion object{
        /**
         * SQLiteAssetHelper opens the database shipped in the app's assets under this name and
         * copies it into app storage on first use.
         */
        private const val DATABASE_NAME = "1"
        private const val DATABASE_VERSION = 1
    }

}
