/*
 * Two-state flag with display strings, plus a string-to-constant map filled once at class load for
 * reverse lookup.
 */
package com.prinolix.qrcode.hunan_xiangtan.bigtools

enum class JPushEnum(val value:String) {
    ENABLE("可使用"), DISABLE("不可使用");

    companion object{
        private val mMap = hashMapOf<String,JPushEnum>()
        init {
            var jpes = values()
            for (jpe in jpes){
                mMap[jpe.value] = jpe
            }
        }

        /**
         * Unknown strings yield DISABLE, never null.
         */
        fun getEnum(value:String) = if(mMap.containsKey(value))(mMap[value] ?: DISABLE) else DISABLE
    }
}
