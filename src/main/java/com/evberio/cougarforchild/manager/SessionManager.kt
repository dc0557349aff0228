package com.evberio.cougarforchild.manager

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.evberio.cougarforchild.model.Children
import com.evberio.cougarforchild.model.PhoneLogs
import com.evberio.cougarforchild.model.Users
import java.util.UUID

class SessionManager(var context: Context) {
    // Shared Preferences
    lateinit var pref: SharedPreferences

    // Editor for Shared preferences
    lateinit var editor: SharedPreferences.Editor

    // Shared pref mode
    var PRIVATE_MODE = Context.MODE_PRIVATE
    val gson = GsonBuilder().create()

    fun getAppLogs(childId: UUID, processName: String): PhoneLogs {
        var lastLogs = pref.getString(APP_LOGS, "")
        var appLogs: PhoneLogs

        // An empty string is the default when nothing is stored yet; a fresh log then starts at
        // zero duration.
        if (lastLogs == "") {
            appLogs = PhoneLogs(0, processName, childId)
        } else {
            // A stored entry is returned as is, so the childId and processName arguments are
            // ignored and the result may belong to a different child or package.
            appLogs = gson.fromJson(lastLogs, PhoneLogs::class.java)
        }

        return appLogs
    }

    fun firstOpened() {
        editor.putBoolean(FIRST_OPEN, false)
        editor.commit()
    }

    fun createAppLogs(plogs: PhoneLogs, last_runtime: Long) {

        // The runtime and the log are committed together, so both update in one write.
        editor.putLong(LAST_RUNTIME, last_runtime)
        editor.putString(APP_LOGS, gson.toJson(plogs))
        editor.commit()
    }

    fun isLoggedin() : Boolean {
        return pref.getBoolean(IS_LOGIN,false)
    }

    /**
     * Membuat sesi login user
     */
    fun createLoginSession(child: Children, parent: Users) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true)
        editor.putString(CHILD_ID, child.children_id.toString())
        editor.putString(CHILD_NAME, child.name)
        // The Users object is serialized to JSON without its password.
        editor.putString(PARENT_DETAIL, gson.toJson(parent.copy(password = ""), Users::class.java))

        // commit changes
        editor.commit()

    }

    /**
     * Hapus data session, lalu log out
     */
    fun logOut() {
        // Clears every key in this file, including the stored app logs, last runtime and
        // first-open flag, not only the login fields.
        editor.clear()
        editor.commit()
    }
    companion object {
        // Sharedpref file name
        val PREF_NAME = "parentscareforchild"

        // All Shared Preferences Keys
        val FIRST_OPEN = "firstopen"
        val IS_LOGIN = "isLoggedIn"

        val CHILD_ID = "childId"
        val CHILD_NAME = "childName"
        val PARENT_DETAIL = "parent_detail"

        // Application logging
        val LAST_RUNTIME = "last_runtime"
        val APP_LOGS = "applogs"

    }

    init {
        // Private mode: only this app can read the file.
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // One editor is shared by all methods; pending puts from one call are written by the next
        // commit.
        editor = pref.edit()

    }



}
