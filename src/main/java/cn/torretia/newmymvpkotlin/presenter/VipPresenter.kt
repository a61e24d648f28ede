package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.VipModel

/**
 * Presenter over a new VipModel that uses BasePresenter's behavior unchanged.
 */
class VipPresenter : BasePresenter<VipModel>(VipModel())
