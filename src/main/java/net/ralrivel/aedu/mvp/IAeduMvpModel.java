package net.ralrivel.aedu.mvp;

/**
 * MVP中的Model层标记接口，负责数据的获取
 */
public interface IAeduMvpModel {
}
