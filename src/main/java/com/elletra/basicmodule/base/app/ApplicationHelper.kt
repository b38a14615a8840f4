package com.elletra.basicmodule.base.app

import android.app.Application
import com.elletra.basicmodule.db.DaoMaster
import com.elletra.basicmodule.db.DaoSession

object ApplicationHelper {
    private var app: Application? = null
    private var daoSession: DaoSession? = null

    /**
     * The greenDAO session on the app's database, opened on first use for the current
     * application; null before the application has started.
     */
    @Synchronized
    fun getDaoSession(): DaoSession? {
        val current = BaseApplication.instance ?: return null
        // The session is reopened when the application instance changes, so it never outlives the
        // Context it was opened with.
        if (daoSession == null || app !== current) {
            app = current
            daoSession = DaoMaster(DaoMaster.DevOpenHelper(current, "comic_history.db").writableDb).newSession()
        }
        return daoSession
    }
}
