package cn.torretia.newmymvpkotlin.user

/**
 * 当前用户数据（token、userid 为 "0" 表示没有帐号；status "2" 为会员）
 */
class UserData(
    var token: String,
    var userid: String,
    var userName: String,
    var avatar: String,
    var mobile: String,
    var status: String,
    var isAgreement: Boolean,
    var isLogin: Boolean,
    var my_device_id: String,
    var userType: String,
    var userVipTime: String
)
