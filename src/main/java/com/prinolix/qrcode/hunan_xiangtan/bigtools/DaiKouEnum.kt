/*
 * Two-state flag whose constants carry a display string; the companion builds a reverse map from
 * that string to its constant when the class loads.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools

enum class DaiKouEnum(val value:String) {
    //代扣状态标识
    ENABLE("可使用"), DISABLE("不可使用");

    companion object{
        private val mMap = hashMapOf<String,DaiKouEnum>()
        init {
            var dkes = DaiKouEnum.values()
            for (dke in dkes){
                mMap[dke.value] = dke
            }
        }

        /**
         * Strings matching no constant fall back to DISABLE.
         */
        fun getEnum(value:String) = if(mMap.containsKey(value))(mMap[value] ?:DaiKouEnum.DISABLE) else DaiKouEnum.DISABLE
    }
}
