/*
 * Stores, lists and deletes comic browsing-history rows through greenDAO, using the session
 * obtained from ApplicationHelper. Every call goes through safe calls, so when no session or DAO
 * exists each operation does nothing and searchAll returns an empty list.
 */
package com.elletra.basicmodule.db.utils

import com.elletra.basicmodule.base.app.ApplicationHelper
import com.elletra.basicmodule.db.BrowsingComicHistoryEntity
import com.elletra.basicmodule.db.BrowsingComicHistoryEntityDao

object BrowsingComicHistoryUtil {

    /**
     * 存储漫画数据
     */
    fun save(entity: BrowsingComicHistoryEntity) {
        // insertOrReplace overwrites a stored row with the same key rather than failing on a
        // duplicate.
        ApplicationHelper.getDaoSession()?.browsingComicHistoryEntityDao?.insertOrReplace(entity)
    }

    /**
     * 获取所有的漫画数据
     */
    fun searchAll(): MutableList<BrowsingComicHistoryEntity> {
        val mList = arrayListOf<BrowsingComicHistoryEntity>()
        // The rows are sorted by Times in descending order, so the row with the highest Times
        // value comes first.
        val browsingComicHistoryEntityList = ApplicationHelper.getDaoSession()
            ?.browsingComicHistoryEntityDao?.queryBuilder()
            ?.orderDesc(BrowsingComicHistoryEntityDao.Properties.Times)
            ?.build()
            ?.list()
        if (browsingComicHistoryEntityList.isNullOrEmpty().not() && browsingComicHistoryEntityList!!.size > 0) {
            mList.addAll(browsingComicHistoryEntityList)
        }
        return mList
    }

    /**
     * 删除漫画数据
     */
    fun delete(comicIdList: MutableList<Int>) {
        val dao = ApplicationHelper.getDaoSession()?.browsingComicHistoryEntityDao
        for (i in 0 until comicIdList.size) {
            dao?.queryBuilder()
                ?.where(BrowsingComicHistoryEntityDao.Properties.ComidId.eq(comicIdList[i]))
                ?.buildDelete()?.executeDeleteWithoutDetachingEntities()
        }
    }
}
