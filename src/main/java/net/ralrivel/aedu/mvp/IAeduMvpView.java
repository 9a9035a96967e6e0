package net.ralrivel.aedu.mvp;

/**
 * MVP中的View层标记接口，由Activity/Fragment实现
 */
public interface IAeduMvpView {
}
