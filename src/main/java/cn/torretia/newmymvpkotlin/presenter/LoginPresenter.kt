package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.LoginModel
import com.tencent.tauth.IUiListener

/**
 * Presenter over a LoginModel that also exposes the model's QQ login listener, read from the model
 * on each access.
 */
class LoginPresenter : BasePresenter<LoginModel>(LoginModel()) {
    /**
     * QQ 登录回调（先开始登录才有）
     */
    val iUiListener: IUiListener
        get() = model.getIUiListener()
}
