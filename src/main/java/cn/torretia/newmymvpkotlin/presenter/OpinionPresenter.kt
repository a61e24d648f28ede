package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.OpinionModel

/**
 * Presenter over a new OpinionModel that uses BasePresenter's behavior unchanged.
 */
class OpinionPresenter : BasePresenter<OpinionModel>(OpinionModel())
