package cn.galmedex.app.push

data class  XiamiContent(
        val reviewCode:String
)
