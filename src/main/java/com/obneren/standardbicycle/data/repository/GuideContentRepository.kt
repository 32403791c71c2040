/*
 * Supplies the drawable resource ids for the guide screens through a stateless shared instance.
 */
package com.obneren.standardbicycle.data.repository

import com.obneren.standardbicycle.R

class GuideContentRepository private constructor(
) {

    /**
     * 获取引导图片
     */
    fun getGuideImages(): Array<Int> {
        // Returns a new array on each call, in the fixed order one, two, three, so a caller that
        // changes it affects no other caller.
        return arrayOf(R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three)
    }


    companion object {
        private var instance: GuideContentRepository? = null

        /**
         *单例
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: GuideContentRepository().also {
                    instance = it
                }
            }


    }
}
