package com.elsanex.yunshu.constant

object Status {
    //0 停止,1 播放,3 暂停
    const val STOP = 0
    const val PLAY = 1
    /**
     * No status uses 2; PAUSE is 3, so codes are not consecutive.
     */
    const val PAUSE = 3
}
