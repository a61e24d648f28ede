package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.SplashModel

/**
 * Presenter over a new SplashModel that uses BasePresenter's behavior unchanged.
 */
class SplashPresenter : BasePresenter<SplashModel>(SplashModel())
