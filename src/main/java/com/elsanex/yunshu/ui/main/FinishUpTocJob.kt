/*
 * Clears the finished update job, starts another when books are still queued, and starts book
 * caching only after an error-free run with no caching active.
 */
package com.elsanex.yunshu.ui.main

import com.elsanex.yunshu.service.CacheBookService

/**
 * 完成更新
 * @param error 出错时的异常，未出错为null
 */
internal suspend fun MainViewModel.finishUpTocJob(error: Throwable?) {
    upTocJob = null
    //如果待更新列表不为空，开始下一个更新
    if (waitUpTocBooks.isNotEmpty()) {
        startUpTocJob()
    }
    //如果没有出错，并且下载缓存任务没有正在执行且缓存服务未在运行中，直接开始下载书本缓存
    if (error == null && cacheBookJob == null && !CacheBookService.isRun()) {
        cacheBook()
    }
}
